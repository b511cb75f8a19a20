/*
 * An instant status effect that counts as ready to apply while its duration is above zero.
 */
package unnamed;

public final class PositiveRangeSlot extends StatusEffect {

   public PositiveRangeSlot(int id, boolean harmful, int color) {
      super(id, harmful, color);
   }

   @Override
   public final boolean isInstant() {
      return true;
   }

   @Override
   public final boolean isReadyToApply(int duration, int amplifier) {
      return duration > 0;
   }
}
