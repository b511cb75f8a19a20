/*
 * Ignores the providers passed to merge and returns the array given to the constructor, the same
 * reference every time.
 */
package unnamed;

public final class Font2 implements ArrayTransformer {

   private MaterialBlockBase source;
   private ParseMode[] values;
   private WrapperHolder cache;

   public Font2(ParseMode[] values) {
      this.values = values;
   }

   @Override
   public final ParseMode[] merge(ModelProvider[] providers) {
      return this.values;
   }

}
