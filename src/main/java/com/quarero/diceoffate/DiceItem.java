package com.quarero.diceoffate;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The Fate Die, or the Devil Die when devil is set. Using it starts a throw on the server; the die
 * is not used up, the cooldown in startThrow is what limits it.
 */
public class DiceItem extends Item {
    private final boolean devil;

    public DiceItem(boolean devil) {
        super(new Item.Properties());
        this.devil = devil;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (!level.m_5776_()) DiceEvents.startThrow((ServerPlayer) player, devil);
        return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
    }
}
