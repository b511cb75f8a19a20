package unnamed;

/** The module that draws the held item's enchantment glint in a custom colour. */
public final class GlintSettings extends LayoutElement {
   public ConfigOption customColor;
   /** The glint colour that the held item is drawn with while customColor is on; unset, as customColor is. */
   public ConfigOption color;

   public GlintSettings(String name) {
      super(name);
   }
}
