/*
 * Builds a fixed set of configuration options on construction, each with a default value and most
 * with a numeric range, and stores them in static fields shared by every instance, so those fields
 * point to the options of the last instance constructed. The static hasConflict reads the client's
 * cursor settings object.
 */
package unnamed;

public final class ClickGuiSettings extends AbstractOverlay {
   public static ConfigOption sensitivity;
   public static ConfigOption smoothing;
   public static ConfigOption thickness;
   public static ConfigOption maxLength;
   public static ConfigOption showLabels;
   public static ConfigOption scale2;
   public static ConfigOption brightness;
   public static ConfigOption visible3;
   public static ConfigOption radius;
   public static ConfigOption enabled6;
   public static ConfigOption lineWidth;
   public static ConfigOption opacity;
   public boolean showBackground;


   /**
    * True only when the client's cursor settings instance has both its active and its enabled flag
    * set; the local variable just holds that instance.
    */
   public static boolean hasConflict() {
      ClickGuiSettings settings;
      return (settings = ClientMain.getInstance().client.cursor).active && ClientMain.getInstance().client.cursor.enabled;
   }

   public ClickGuiSettings(String name) {
      super(name);
      this.showBackground = true;
      this.enabled6 = (new ConfigOption(this, StringTable7.strings[297])).setValue(Boolean.valueOf(true));
      // Float options take Float bounds and double options take Double bounds, matching the type
      // of their default, e.g. 1.4 here within 1.0 to 4.0.
      this.scale2 = (new ConfigOption(this, StringTable7.strings[298])).setValue(Float.valueOf(1.4F)).setRange(Float.valueOf(1.0F), Float.valueOf(4.0F));
      this.lineWidth = (new ConfigOption(this, StringTable7.strings[299])).setValue(Float.valueOf(2.0F)).setRange(Float.valueOf(1.0F), Float.valueOf(4.0F));
      this.brightness = (new ConfigOption(this, StringTable7.strings[300])).setValue(Float.valueOf(1.4F)).setRange(Float.valueOf(1.0F), Float.valueOf(4.0F));
      // Thickness allows values below 1, down to 0.1, with a default of 0.65.
      this.thickness = (new ConfigOption(this, StringTable7.strings[301])).setValue(Float.valueOf(0.65F)).setRange(Float.valueOf(0.1F), Float.valueOf(4.0F));
      this.visible3 = (new ConfigOption(this, StringTable7.strings[302])).setValue(Boolean.valueOf(true));
      this.smoothing = (new ConfigOption(this, StringTable7.strings[303])).setValue(Double.valueOf(0.2D)).setRange(Double.valueOf(0.0D), Double.valueOf(1.0D));
      this.sensitivity = (new ConfigOption(this, StringTable7.strings[304])).setValue(Double.valueOf(0.1D)).setRange(Double.valueOf(0.0D), Double.valueOf(1.0D));
      // Its name comes from a different string pool than the other options; default 20 within 5 to
      // 100.
      this.maxLength = (new ConfigOption(this, ConstantStrings.stringPool[701])).setValue(Double.valueOf(20.0D)).setRange(Double.valueOf(5.0D), Double.valueOf(100.0D));
      this.radius = (new ConfigOption(this, StringTable7.strings[305])).setValue(Double.valueOf(28.0D)).setRange(Double.valueOf(5.0D), Double.valueOf(150.0D));
      this.opacity = (new ConfigOption(this, StringTable7.strings[306])).setValue(Double.valueOf(0.095D)).setRange(Double.valueOf(0.0D), Double.valueOf(1.0D));
      this.showLabels = (new ConfigOption(this, StringTable7.strings[307])).setValue(Boolean.valueOf(true));
      (new ConfigOption(this, StringTable7.strings[308])).setValue(Double.valueOf(0.0D)).setRange(Double.valueOf(0.0D), Double.valueOf(10.0D));
   }
}
