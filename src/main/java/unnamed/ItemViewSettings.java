package unnamed;

/** The module whose options turn the held item's swing translation and rotation on or off. */
public final class ItemViewSettings extends LayoutElement {
   public ConfigOption translateSetting, rotateSetting;
   /** The held item's scale while the module is on. */
   public ConfigOption scaleSetting;

   /**
    * The switches start where the held item moves as it does with the module off (swing translated
    * and rotated); the scale starts at 0.4, the scale the item renderer draws with while the module is off.
    */
   public ItemViewSettings(String name) {
      super(name);
      this.translateSetting = new ConfigOption(this, "translateSetting").setValue(false);
      this.rotateSetting = new ConfigOption(this, "rotateSetting").setValue(true);
      this.scaleSetting = new ConfigOption(this, "scaleSetting").setValue(Float.valueOf(0.4F)).setRange(-Float.MAX_VALUE, Float.MAX_VALUE);
   }
}
