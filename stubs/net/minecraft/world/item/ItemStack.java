// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class ItemStack {
    /**
     * This limit is fixed here, while Minecraft takes it from each item.
     */
    public static final int MAX_COUNT = 64;
    public final Item item;
    public int count;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    @Override
    public String toString() { return count + " " + item; }
}
