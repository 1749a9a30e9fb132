// Stand-in for Minecraft 1.20.1 (see README).
package net.minecraft.world.food;

/**
 * Exhaustion grows without a cap here, unlike Minecraft, which caps it at 40.
 */
public class FoodData {
    private int foodLevel = 20;
    public float saturation = 5;
    public float exhaustion;

    public int m_38702_() { return foodLevel; }
    public void m_38705_(int foodLevel) { this.foodLevel = foodLevel; }

    public void m_38707_(int food, float saturationModifier) {
        foodLevel = Math.min(foodLevel + food, 20);
        saturation = Math.min(saturation + food * saturationModifier * 2, foodLevel);
    }

    public void m_150378_(float amount) { exhaustion += amount; }
}
