/*
 * Holds food level, saturation and exhaustion, each clamped whenever it is increased.
 */
package unnamed;

public final class FoodStats {
   public int foodLevel = 20;
   public int prevFoodLevel;
   public int foodTimer;
   public float saturationLevel = 5.0F;
   public float exhaustionLevel;
   private ScreenOverlay player;
   public int maxFoodLevel = 20;

   public final boolean needsFood() {
      return this.foodLevel < 20;
   }

   public final void addStats(int amount, float saturationModifier) {
      this.foodLevel = Math.min(amount + this.foodLevel, 20);
      // Food level is updated first, so saturation is capped by the new level: with level 16,
      // saturation 15, amount 2 and modifier 1.0, the level becomes 18 and 15 + 4 = 19 is cut to
      // 18.
      this.saturationLevel = Math.min(this.saturationLevel + (float)amount * saturationModifier * 2.0F, (float)this.foodLevel);
   }

   public final boolean getTitle() {
      return this.needsFood();
   }

   public final void addExhaustion(float exhaustion) {
      this.exhaustionLevel = Math.min(this.exhaustionLevel + exhaustion, 40.0F);
   }
}
