package unnamed;

/** The module whose options turn the held item's swing translation and rotation on or off. */
public final class ItemViewSettings extends LayoutElement {
   public ConfigOption translateSetting, rotateSetting;

   public ItemViewSettings(String name) {
      super(name);
   }
}
