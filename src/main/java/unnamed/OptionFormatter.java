package unnamed;

/**
 * Turns an option's value into the text that its button shows after the option's name. The code
 * names no words for the values, so each shows in its plain form.
 */
public final class OptionFormatter {

   public static String formatValue(Object value) {
      return String.valueOf(value);
   }

   /** A value that the button shows as a level rather than as a mode. */
   public static String formatLevel(Object level) {
      return String.valueOf(level);
   }
}
