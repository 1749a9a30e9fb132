// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/** Writes through to a netty buffer, as the real one does. */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public ByteBuf writeInt(int value) { return source.writeInt(value); }
    public ByteBuf writeBoolean(boolean value) { return source.writeBoolean(value); }
    public int readInt() { return source.readInt(); }
    public boolean readBoolean() { return source.readBoolean(); }
}
