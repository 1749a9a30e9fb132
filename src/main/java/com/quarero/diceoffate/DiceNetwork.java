/*
 * Sets up the mod's one Forge network channel and its single message, which carries a throw's
 * result. encode and decode write and read the message as an int and then a boolean. handle passes
 * it to DiceClient.showRoll through the receiving side's work queue. register must run once while
 * the mod is constructed, as DiceOfFateMod does.
 */
package com.quarero.diceoffate;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class DiceNetwork {
    private static final String PROTOCOL = "1";
    /**
     * A peer whose channel reports a different PROTOCOL string fails these equality checks and is
     * not accepted.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(DiceOfFateMod.MODID, "main"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    private DiceNetwork() {}

    static void register() {
        CHANNEL.registerMessage(0, RollResultMessage.class, RollResultMessage::encode, RollResultMessage::decode, RollResultMessage::handle);
    }

    /** Server to client: the face a throw landed on, or roll 0 with devil set for the Devil Die. */
    public record RollResultMessage(int roll, boolean devil) {
        void encode(FriendlyByteBuf buf) {
            buf.writeInt(roll);
            buf.writeBoolean(devil);
        }

        static RollResultMessage decode(FriendlyByteBuf buf) {
            return new RollResultMessage(buf.readInt(), buf.readBoolean());
        }

        void handle(Supplier<NetworkEvent.Context> context) {
            context.get().enqueueWork(() -> DiceClient.showRoll(this));
            context.get().setPacketHandled(true);
        }
    }
}
