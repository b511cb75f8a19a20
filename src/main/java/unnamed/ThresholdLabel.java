/*
 * Pairs an integer threshold with a label, orders entries by threshold, and maps a value to the
 * label of its band.
 */
package unnamed;

import java.util.List;

public final class ThresholdLabel implements Comparable {
   private ModelPartConfig partConfig;
   private int threshold;
   private String label;

   @Override
   public final int compareTo(Object obj) {
      ThresholdLabel other = (ThresholdLabel)obj;
      ThresholdLabel self = this;
      return Integer.compare(this.threshold, other.threshold);
   }

   @Override
   public final String toString() {
      return this.threshold + LiteralStrings.strings[310] + this.label;
   }

   // returns the label of the first entry whose threshold is at least the given value
   public static String labelFor(List<ThresholdLabel> labels, int value) {
      // Scans in list order, so sorting first with compareTo makes the match the smallest
      // threshold at or above value. An empty list, or a value above every threshold, gives the
      // fallback string.
      for(ThresholdLabel entry : labels) {
         if(value <= entry.threshold) {
            return entry.label;
         }
      }

      return LiteralStrings.strings[873];
   }

   public ThresholdLabel(int threshold, String label) {
      this.threshold = threshold;
      this.label = label;
   }
}
