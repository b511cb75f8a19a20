package unnamed;

/**
 * The options of the game's settings that the option screens show. A button's id is its option's
 * ordinal, and fromId maps it back. Each screen lists its options under its own names, so each
 * name stands here once, grouped by the screen that lists it. The code gives no option a slider
 * range, so every option is an on/off switch until one is given; slider marks the ones drawn as a
 * slider (isSlider, hidden, positioned, isToggle and plain are the same mark under the names the screens
 * read).
 */
public enum FlagKind {
   flagOne,
   flagTwo,
   flagThree,
   flagFour,
   flagFive,
   flagSix,
   flagSeven,
   flagEight,
   flagNine,
   sentinelFlag,
   ROW1_LEFT,
   ROW1_RIGHT,
   ROW2_LEFT,
   ROW2_RIGHT,
   ROW3_LEFT,
   ROW3_RIGHT,
   ROW4_LEFT,
   ROW4_RIGHT,
   ROW5_LEFT,
   ROW5_RIGHT,
   ROW6_LEFT,
   ROW6_RIGHT,
   ROW7_LEFT,
   ROW7_RIGHT,
   ROW8_LEFT,
   ROW8_RIGHT,
   ROW9_LEFT,
   ROW9_RIGHT,
   DONE,
   OPTION_A,
   OPTION_B,
   OPTION_C,
   FIRST,
   SECOND,
   THIRD,
   FOURTH,
   FIFTH,
   SIXTH,
   SEVENTH,
   EIGHTH,
   NINTH,
   TENTH,
   ELEVENTH,
   TWELFTH,
   THIRTEENTH,
   FOURTEENTH,
   FIFTEENTH,
   SIXTEENTH,
   FLAG_0,
   FLAG_1,
   FLAG_2,
   FLAG_3,
   FLAG_4,
   FLAG_5,
   FLAG_6,
   FLAG_7,
   FLAG_8,
   FLAG_9,
   FLAG_10,
   FLAG_11,
   FLAG_12,
   FLAG_13,
   FLAG_14,
   GRAPHICS,
   RENDER_DISTANCE,
   SMOOTH_LIGHTING,
   GUI_SCALE,
   BRIGHTNESS,
   VIEW_BOBBING,
   CLOUDS,
   PARTICLES,
   VSYNC,
   SeedSource,
   TOGGLE_OPTION,
   FONT_FLAG,
   head,
   textureOption,
   selfReference,
   pendingOption,
   snowOption,
   lightOption,
   tempoOption,
   wheelOption,
   ambientVolume,
   cloudSetting,
   nightOption,
   antialiasLevel,
   connectionHandler;

   /**
    * Translation key of the option's name; the tooltip lines are numbered after it. The code names
    * no key, so each option's key is its constant name.
    */
   public final String key;
   public final boolean slider;
   public final boolean isSlider;
   public final boolean hidden;
   public final boolean positioned;
   public final boolean isToggle;
   public final boolean plain;
   public final float valueMin;
   /** The top of the slider; GlCapabilities sets it for the option limited by the driver. */
   public float value;
   /** Slider values snap to multiples of this; 0 leaves them unsnapped. */
   public final float valueStep;

   private FlagKind() {
      this.key = this.name();
      this.slider = false;
      this.isSlider = this.slider;
      this.hidden = this.slider;
      this.positioned = this.slider;
      this.isToggle = this.slider;
      this.plain = this.slider;
      this.valueMin = 0.0F;
      this.value = 1.0F;
      this.valueStep = 0.0F;
   }

   public static FlagKind fromId(int id) {
      for (FlagKind kind : values()) {
         if (kind.ordinal() == id) {
            return kind;
         }
      }

      return null;
   }

   public static FlagKind getById(int id) {
      return fromId(id);
   }

   /** Keeps a value inside the option's range, snapped to its step. */
   public float clamp(float v) {
      if (this.valueStep > 0.0F) {
         v = this.valueStep * (float)Math.round(v / this.valueStep);
      }

      return Math.max(this.valueMin, Math.min(this.value, v));
   }

   /** Maps a value onto 0..1 along the slider. */
   public float valueToSlider(float v) {
      return this.value <= this.valueMin ? 0.0F : (this.clamp(v) - this.valueMin) / (this.value - this.valueMin);
   }

   /** Maps a slider position in 0..1 back to a value of the option. */
   public float sliderToValue(float position) {
      return this.clamp(this.valueMin + (this.value - this.valueMin) * Math.max(0.0F, Math.min(1.0F, position)));
   }
}
