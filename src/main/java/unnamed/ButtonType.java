package unnamed;

/**
 * The options that option screens show as buttons. A button's id is its option's ordinal, and
 * fromId, byId and byOrdinal map it back.
 */
public enum ButtonType {
   MODE_0(false, true, true),
   MODE_1(false, true, true),
   MODE_2(false, true, true),
   MODE_3(false, true, true),
   MODE_4(false, true, true),
   MODE_5(false, true, true),
   MODE_6(false, true, true),
   MODE_7(false, true, true),
   MODE_8(false, true, true),
   MODE_9(false, true, true),
   FIRST_LEFT(false, true, false),
   FIRST_RIGHT(false, true, false),
   SECOND_LEFT(false, true, false),
   SECOND_RIGHT(false, true, false),
   THIRD_LEFT(false, true, false),
   THIRD_RIGHT(false, true, false),
   FOURTH_LEFT(false, true, false),
   FOURTH_RIGHT(false, true, false),
   FOV(false, true, false),
   GRAPHICS(false, true, false),
   DIFFICULTY(false, true, false),
   MUSIC(false, true, false),
   SOUND(false, true, false),
   CHAT(false, true, false),
   SCROLL(false, true, false),
   BRIGHTNESS(false, true, false),
   MUSIC_VOLUME(true, false, false),
   GUI_SCALE(true, false, false),
   FIRST(false, false, false),
   SECOND(false, true, false);

   /** Settings key; key is the same value under the name OptionsFile reads. */
   public final String configKey;
   public final String key;
   public final boolean hasFloat;
   public final boolean hasBoolean;
   public final boolean hasSwitch;
   /** Kept in OptionsFile's flags. */
   public final boolean stateful;

   private ButtonType(boolean hasFloat, boolean hasBoolean, boolean stateful) {
      this.configKey = this.name().toLowerCase();
      this.key = this.configKey;
      this.hasFloat = hasFloat;
      this.hasBoolean = hasBoolean;
      this.hasSwitch = !hasFloat && !hasBoolean;
      this.stateful = stateful;
   }

   public static ButtonType fromId(int id) {
      for (ButtonType type : values()) {
         if (type.ordinal() == id) {
            return type;
         }
      }

      return null;
   }

   public static ButtonType byId(int id) {
      return fromId(id);
   }

   public static ButtonType byOrdinal(int ordinal) {
      return fromId(ordinal);
   }
}
