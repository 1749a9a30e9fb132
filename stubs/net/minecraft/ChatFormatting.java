// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft;

public enum ChatFormatting { GRAY, GOLD, BOLD, YELLOW, DARK_RED, RED, GREEN, AQUA }
