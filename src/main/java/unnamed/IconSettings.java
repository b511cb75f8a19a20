package unnamed;

import java.awt.Color;

/**
 * Turns a packed ARGB value back into the colour that the entity renderer draws hitboxes with.
 */
public final class IconSettings {

   public static Color getColor(int argb) {
      return new Color(argb, true);
   }
}
