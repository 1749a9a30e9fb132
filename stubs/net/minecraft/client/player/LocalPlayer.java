// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
    /** The action-bar lines this client was shown, in order. */
    public final List<Component> actionBar = new ArrayList<>();

    public void m_5661_(Component message, boolean actionBar) {
        if (actionBar) this.actionBar.add(message);
    }
}
