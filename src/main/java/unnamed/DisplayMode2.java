package unnamed;

/**
 * The display mode that the client options store by index (modeIndex, 0 to 2) and the title menu
 * cycles through, going back to DEFAULT after the third. The code names only DEFAULT; the other
 * two hold placeholder names after their index.
 */
public enum DisplayMode2 {
   DEFAULT, MODE_1, MODE_2;

   /** The index that the client options store this mode by. */
   public static int toKey(DisplayMode2 mode) {
      return mode.ordinal();
   }
}
