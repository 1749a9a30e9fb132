// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** A literal text; formats are not rendered by the stand-in, so none are kept. */
public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) { this.text = text; }

    public MutableComponent m_130944_(ChatFormatting... formats) { return this; }

    @Override
    public String getString() { return text; }
}
