package unnamed;

/** The module whose options turn the held item's swing translation and rotation on or off. */
public final class ItemViewSettings extends LayoutElement {
   public ConfigOption translateSetting, rotateSetting;
   /** The held item's scale while the module is on; unset, as the other two are. */
   public ConfigOption scaleSetting;

   public ItemViewSettings(String name) {
      super(name);
   }
}
