package unnamed;

/**
 * The kinds of cosmetic that a profile packet carries.
 */
public enum ButtonStyle {
   EMOTE,
   CAPE,
   BLINK,
   STATIC7;

   /** The kind with this name, or null when there is none. */
   public static ButtonStyle fromName(String name) {
      for (ButtonStyle style : values()) {
         if (style.name().equals(name)) {
            return style;
         }
      }

      return null;
   }
}
