// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    /** The chat lines sent to this player, in order. */
    public final List<Component> chat = new ArrayList<>();

    public ServerPlayer(Level level) { super(level); }

    public void m_213846_(Component message) { chat.add(message); }

    public void m_8985_(int level) { f_36079_ = level; }
}
