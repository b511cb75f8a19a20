/*
 * Holds a target entity and smoothing state.
 */
package unnamed;

public final class ValueSmoother {
   public LivingEntity target;
   public int steps;
   private ScreenComponents velocity;
   public float current;

   public ValueSmoother(LivingEntity target) {
      this.target = target;
   }

   /**
    * Steps value toward goal by at most maxStep along the wrapped angle: value 10, goal 350,
    * maxStep 5 returns 5.
    */
   public static float approach(float value, float goal, float maxStep) {
      float delta;
      if ((delta = MathHelper2.wrapDegreesFloat(value - goal)) < -maxStep) {
         delta = -maxStep;
      }

      if (delta >= maxStep) {
         delta = maxStep;
      }

      return value - delta;
   }
}
