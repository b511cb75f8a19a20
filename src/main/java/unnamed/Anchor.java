package unnamed;

/**
 * Where a HUD element is anchored on the screen: the cells of a 3x3 grid, with the bottom middle
 * cell split into a left and a right half, in the order I18n.mapAnchor tests them. NONE is no
 * cell.
 */
public enum Anchor {
   TOP_LEFT,
   TOP_RIGHT,
   TOP_CENTER,
   CENTER_LEFT,
   CENTER_RIGHT,
   CENTER,
   BOTTOM_LEFT,
   BOTTOM_CENTER_LEFT,
   BOTTOM_CENTER_RIGHT,
   BOTTOM_RIGHT,
   NONE;

   /** The anchor that the player list sets itself to; the code pins it to no cell, so it is NONE, as the other lists' default. */
   public static Anchor values = NONE;

   /** The name that the config file writes and reads the anchor by. */
   public final String label = name();
}
