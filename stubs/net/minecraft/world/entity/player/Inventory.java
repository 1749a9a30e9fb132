// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    /** 36 slots; null is an empty slot. */
    public final ItemStack[] items = new ItemStack[36];
    public int selected;

    /** Fills stacks of the same item first, then empty slots; false when some of it did not fit. */
    public boolean m_36054_(ItemStack stack) {
        for (boolean emptySlots : new boolean[] {false, true}) {
            for (int i = 0; i < items.length && stack.count > 0; i++) {
                if (emptySlots ? items[i] != null : items[i] == null || items[i].item != stack.item) continue;
                if (emptySlots) items[i] = new ItemStack(stack.item, 0);
                int moved = Math.min(stack.count, ItemStack.MAX_COUNT - items[i].count);
                items[i].count += moved;
                stack.count -= moved;
            }
        }
        return stack.count == 0;
    }
}
