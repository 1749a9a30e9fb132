package com.quarero.diceoffate;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;

/** The client's side: loaded only when a roll arrives, so a server never touches Minecraft's client. */
final class DiceClient {
    private DiceClient() {}

    static void showRoll(DiceNetwork.RollResultMessage message) {
        Minecraft.m_91087_().f_91074_.m_5661_(message.devil()
                ? DiceEvents.ComponentUtil.msg("🩸", ChatFormatting.DARK_RED)
                : DiceEvents.ComponentUtil.msg("🎲 " + message.roll(), ChatFormatting.GOLD), true);
    }
}
