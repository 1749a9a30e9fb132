/*
 * The mod's entry point: Forge constructs it, and the constructor attaches the deferred item
 * register to the mod event bus and registers the network message. The register holds the two
 * dice, which differ only in the devil flag.
 */
package com.quarero.diceoffate;

import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(DiceOfFateMod.MODID)
public final class DiceOfFateMod {
    public static final String MODID = "diceoffate";
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    /**
     * The suppliers run only when registration fires, so get() on these works only after that.
     */
    public static final RegistryObject<Item> FATE_DIE = ITEMS.register("fate_die", () -> new DiceItem(false));
    public static final RegistryObject<Item> DEVIL_DIE = ITEMS.register("devil_die", () -> new DiceItem(true));

    public DiceOfFateMod() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        DiceNetwork.register();
    }
}
