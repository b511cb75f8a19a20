package unnamed;

/** The module that draws the held item's enchantment glint in a custom colour. */
public final class GlintSettings extends LayoutElement {
   public ConfigOption customColor;
   /** The glint colour that the held item is drawn with while customColor is on. */
   public ConfigOption color;
   /** customColor and color under the names that the held item renderer reads them by. */
   public ConfigOption isFixed, dragSource;

   /** The code pins no values: the switch starts off and the colour at zero, over the full int span as the client's other colour options. */
   public GlintSettings(String name) {
      super(name);
      this.customColor = this.isFixed = new ConfigOption(this, "customColor").setValue(false);
      this.color = this.dragSource = new ConfigOption(this, "color").setValue(Integer.valueOf(0))
            .setRange(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE));
   }
}
