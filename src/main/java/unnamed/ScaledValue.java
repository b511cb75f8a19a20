/*
 * Pairs an integer with a float scale and reports twice their product. For example, value 3 with
 * scale 0.5 gives 3.0.
 */
package unnamed;

public final class ScaledValue {
   public int value;
   private float scale;

   @Override
   public final int hashCode() {
      int hash = this.value;
      float scaleValue = this.scale;
      // Zero scale adds 0 to the hash, so value 2 with scale 0 hashes to 62. Negative zero also
      // adds 0.
      hash = hash * 31 + (this.scale != 0.0F ? Float.floatToIntBits(scaleValue) : 0);
      return hash;
   }

   public final float getValue() {
      return this.getScaledValue();
   }

   public final float getScaledValue() {
      return (float)this.value * this.scale * 2.0F;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScaledValue)) {
         return false;
      } else {
         ScaledValue that = (ScaledValue)other;
         if (this.value != that.value) {
            return false;
         } else {
            // Float.compare treats NaN as equal to NaN, so a NaN-scaled value still equals itself.
            return Float.compare(that.scale, this.scale) == 0;
         }
      }
   }

   public ScaledValue(int value, float scale) {
      this.value = value;
      this.scale = scale;
   }
}
