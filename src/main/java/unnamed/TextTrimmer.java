/*
 * Fits a string to a pixel width: it strips four characters from a given ending, then cuts
 * overlong text and adds a marker.
 */
package unnamed;

public final class TextTrimmer {
   private ProfileLookupCollector owner;
   private static GameClient fontRenderer = GameClient.getInstance();
   private ListEntry entry;

   public static String trimToWidth(String text, int maxWidth) {
      if(text.endsWith(LangStrings.strings[747])) {
         text = text.substring(0, text.length() - 4);
      }

      if(fontRenderer.fontRenderer.getStringWidth(text) > maxWidth) {
         // The marker's width is taken off first, so the cut text plus the marker still fits
         // within maxWidth.
         text = fontRenderer.fontRenderer.trimStringToWidth(text, maxWidth - fontRenderer.fontRenderer.getStringWidth(LiteralStrings.strings[131])) + LiteralStrings.strings[131];
      }

      return text;
   }
}
