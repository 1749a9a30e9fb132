// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    public double x, y, z;
    public int fireTicks;

    public Entity(Level level) { this.level = level; }

    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public void m_7311_(int ticks) { fireTicks = ticks; }
    /**
     * Here the two rotation arguments are ignored, unlike Minecraft, which also sets the entity's
     * yaw and pitch.
     */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6027_(x, y, z); }
    public void m_6027_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
}
