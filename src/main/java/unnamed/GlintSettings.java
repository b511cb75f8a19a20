package unnamed;

/** The module that draws the held item's enchantment glint in a custom colour. */
public final class GlintSettings extends LayoutElement {
   public ConfigOption customColor;
   /** The glint colour that the held item is drawn with while customColor is on; unset, as customColor is. */
   public ConfigOption color;
   /** customColor and color under the names that the held item renderer reads them by; unset, as they are. */
   public ConfigOption isFixed, dragSource;

   public GlintSettings(String name) {
      super(name);
   }
}
