// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();
    public int f_36079_;
    /** XP points toward the next level. */
    public int xpPoints;

    public Player(Level level) { super(level); }

    public ItemCooldowns m_36335_() { return cooldowns; }
    public FoodData m_36324_() { return foodData; }
    public Inventory m_150109_() { return inventory; }
    public ItemStack m_21120_(InteractionHand hand) { return inventory.items[inventory.selected]; }

    /**
     * Ignores includeThrowerName and places the stack at the player's feet, whereas Minecraft
     * tosses it from eye height and records the thrower when the flag is set.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        ItemEntity dropped = new ItemEntity(m_9236_(), stack);
        dropped.m_6027_(x, y, z);
        m_9236_().m_7967_(dropped);
        return dropped;
    }

    public void m_6756_(int points) {
        xpPoints += points;
        for (int needed = xpNeeded(); xpPoints >= needed; needed = xpNeeded()) {
            xpPoints -= needed;
            f_36079_++;
        }
    }

    private int xpNeeded() {
        return f_36079_ >= 30 ? 112 + (f_36079_ - 30) * 9 : f_36079_ >= 15 ? 37 + (f_36079_ - 15) * 5 : 7 + f_36079_ * 2;
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }
}
