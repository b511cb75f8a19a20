package unnamed;

/**
 * The chat formatting codes under the names that screens and renderers give them for their role.
 * The code pins none of these roles to one of ChatColor's codes, so they stay unset.
 */
public final class FormatCodes {
   public static ChatColor highlight, dim, hint, label, colorCode, marker, prefix, HIGH, MEDIUM, LOW, NONE,
      BASE_PATH, BASE_PATH_2, BASE_PATH_3, ROOT_PATH;

   /**
    * The text with its own codes removed, so that a drawing colour applies to all of it.
    */
   public static String format(String text) {
      return ChatColor.stripFormatting(text);
   }

   /**
    * The colour and style codes in force at the end of the text.
    */
   public static String getLastColors(String text) {
      return UnicodeFontRenderer2.getActiveFormatting(text);
   }
}
