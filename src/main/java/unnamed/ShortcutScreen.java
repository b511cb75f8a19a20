package unnamed;

/** The placing overlay under the name that the menu's slots open it by. */
public final class ShortcutScreen extends GridOverlayScreen {
   public ShortcutScreen(ItemListScreen context, LayoutElement gridView) {
      super(context, gridView);
   }
}
