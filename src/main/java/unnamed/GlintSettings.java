package unnamed;

/** The module that draws the held item's enchantment glint in a custom colour. */
public final class GlintSettings extends LayoutElement {
   public ConfigOption customColor;

   public GlintSettings(String name) {
      super(name);
   }
}
