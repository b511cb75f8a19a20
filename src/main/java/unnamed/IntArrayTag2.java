/*
 * Pairs an index with an optional int array. A single value is wrapped in a one-element array, and
 * the index-only constructor leaves values null.
 */
package unnamed;

public class IntArrayTag2 {

   private ItemEntityRenderer renderer;
   public int[] values;
   private ClassResolver resolver;
   public int index;

   public IntArrayTag2(int index, int value) {
      this(index, new int[] {value});
   }

   public IntArrayTag2(int index) {
      this(index, (int[])null);
   }

   public IntArrayTag2(int index, int[] values) {
      this.index = index;
      this.values = values;
   }

   @Override
   public String toString() {
      // With null values only the prefix and index are printed; otherwise a separator and
      // Config2.openStream of the array follow.
      return this.values == null?LiteralStrings.strings[139] + this.index:LiteralStrings.strings[139] + this.index + LiteralStrings.strings[90] + Config2.openStream(this.values);
   }
}
