package unnamed;

/**
 * Both fields are private and are never read or written here.
 */
public class SettingsHolder
{
    private StatusTableModel primaryStyle;
    private StatusWindow secondaryStyle;
    private final DrawContext itemRenderer = new DrawContext();

    /** Draws a stack's icon for the preset list; the list hands in the HUD, and the icon binds with the client's texture manager. */
    public final void renderItem(InGameHud hud, ItemStack stack, int x, int y) {
        this.itemRenderer.renderItemIntoGui(GameClient.getInstance().textureManager, stack, x, y);
    }
}
