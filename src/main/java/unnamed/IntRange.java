/*
 * Closed integer interval. The constructor orders its bounds, so IntRange(5, 2) and IntRange(2, 5)
 * both cover 2 to 5.
 */
package unnamed;

public class IntRange {
   private int min;
   private int max;

   @Override
   public String toString() {
      return ConstantStrings.stringPool[862] + this.min + ConstantStrings.stringPool[863] + this.max;
   }

   public final boolean containsValue(int value) {
      return this.contains(value);
   }

   public final boolean contains(int value) {
      // Both ends are inclusive, so a range built from two equal values holds just that value.
      if(value >= this.min && value <= this.max) {
         return true;
      }

      return false;
   }

   public IntRange(int first, int second) {
      this.min = Math.min(first, second);
      this.max = Math.max(first, second);
   }
}
