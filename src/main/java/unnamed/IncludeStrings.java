package unnamed;

/**
 * The strings that the config reader's include handling looks for: the line directive that marks
 * where a section line came from, the include keyword and the separators that split an include
 * line. The code gives no values for them, so they stay unset.
 */
public final class IncludeStrings {
   public static String lineDirective;
   public static String includeKeyword;
   public static String[] separators;

   public static String lineDirective() {
      return lineDirective;
   }

   public static String includeKeyword() {
      return includeKeyword;
   }

   public static String[] separators() {
      return separators;
   }
}
