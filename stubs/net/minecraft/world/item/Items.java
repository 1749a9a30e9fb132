// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42416_ = register("iron_ingot");
    public static final Item f_42417_ = register("gold_ingot");
    public static final Item f_42587_ = register("gold_nugget");
    public static final Item f_42415_ = register("diamond");
    public static final Item f_42616_ = register("emerald");
    public static final Item f_42406_ = register("bread");
    public static final Item f_42413_ = register("coal");
    public static final Item f_42412_ = register("arrow");
    public static final Item f_42584_ = register("ender_pearl");
    public static final Item f_42451_ = register("redstone");
    public static final Item f_42405_ = register("wheat");
    public static final Item f_42674_ = register("small_gift");
    public static final Item f_41912_ = register("rare_loot");
    public static final Item f_42110_ = register("huge_gift");

    private static Item register(String name) {
        // Every item gets plain properties here, so none is edible or limited to a smaller stack,
        // unlike Minecraft's bread or ender pearl.
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }
}
