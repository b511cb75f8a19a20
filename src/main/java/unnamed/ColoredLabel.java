/*
 * A LabelPoint whose description is always one fixed string table entry.
 */
package unnamed;

public final class ColoredLabel extends LabelPoint {

   @Override
   public final String getDescription() {
      return StringTable4.strings[43];
   }

   public ColoredLabel(String text, float x, float y) {
      super(text, x, y);
   }
}
