/*
 * Supplies label lines and a screen rectangle for widgets; the lines are translation entries
 * numbered 1 to 10 under the key of the widget's result.
 */
package unnamed;

import java.awt.Rectangle;
import java.util.ArrayList;

public class StringArrayReader implements LabelSource {

   @Override
   public final boolean isEnabled() {
      return false;
   }

   @Override
   public String[] getLines(ButtonWidget3 widget, int index) {
      // The index argument is not used; widgets that are not ResultProviders get no lines.
      if (!(widget instanceof ResultProvider)) {
         return null;
      } else {
         FlagKind result = ((ResultProvider)widget).getResult();
         return collectNumberedStrings(result.key);
      }
   }

   private MipmapTexture tracker;

   @Override
   public final Rectangle getBounds(ScreenOverlay overlay, int y) {
      int left = overlay.width / 2 - 150;
      int top = overlay.height / 6 - 7;
      if (y <= top + 98) {
         top += 105;
      }

      // Rectangle takes x, y, width and height, so the box is always 300 wide and 94 tall. For a
      // 400 by 300 overlay, left is 50 and top is 43; a y of 100 is at most 141, so top becomes
      // 148.
      return new Rectangle(left, top, left + 150 + 150 - left, top + 84 + 10 - top);
   }

   public static String[] collectNumberedStrings(String prefix) {
      ArrayList list = new ArrayList();

      // stops at the first missing numbered entry
      for(int i = 0; i < 10; ++i) {
         String key = prefix + StringConstants2.strings[143] + (i + 1);
         String value = TranslationLoader.getOrDefault(key, (String)null);
         if (value == null) {
            break;
         }
         list.add(value);
      }

      // With no first entry the result is null, not an empty array.
      if (list.size() > 0) {
         return (String[])list.toArray(new String[list.size()]);
      } else {
         return null;
      }
   }
}
