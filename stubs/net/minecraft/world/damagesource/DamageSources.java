// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.world.damagesource;

public class DamageSources {
    private final DamageSource generic = new DamageSource("generic");
    private final DamageSource fall = new DamageSource("fall");

    public DamageSource m_269264_() { return generic; }
    public DamageSource m_268989_() { return fall; }
}
