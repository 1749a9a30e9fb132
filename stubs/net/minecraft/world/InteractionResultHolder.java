// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.world;

/** Whether a use did something; the held stack is not kept. */
public class InteractionResultHolder<T> {
    public final boolean success;

    private InteractionResultHolder(boolean success) { this.success = success; }

    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) { return new InteractionResultHolder<>(true); }
    public static <T> InteractionResultHolder<T> m_19098_(T object) { return new InteractionResultHolder<>(false); }
}
