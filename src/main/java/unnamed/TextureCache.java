/*
 * Button that forwards its events to the owning ButtonEntry: hover state, extra drawing and
 * dragging go to the host, and a successful placement removes the host entry whose id equals the x
 * argument. Both constructors copy x into value.
 */
package unnamed;

public final class TextureCache extends ButtonWidget3 {
    private RedstoneRepeater config;
    private Level source;
    public ButtonEntry host;
    /** The button id under the name that the pages test a pressed button by; set beside buttonId. */
    public int value;
    private MenuButton placement;
    private ProfileGroup random;

    @Override
    public final int getWidth() {
        return super.getWidth();
    }

    @Override
    public final boolean placeAt(GameClient gameClient, int x, int y) {
        // The superclass placeAt runs twice, once for this test and again for the returned result,
        // so any side effect it has happens twice.
        if (super.placeAt(gameClient, x, y)) {
            host.removeEntryWithId(x);
        }
        return super.placeAt(gameClient, x, y);
    }

    @Override
    public final int getHoverState(boolean hovered) {
        return host.getHoverState(hovered);
    }

    @Override
    public final void drawExtra(GameClient gameClient, int x, int y) {
        host.refreshEntry(x);
    }

    @Override
    public final void onDrag(int x, int y) {
        host.resetEntries();
    }

    public TextureCache(ButtonEntry button, int x, int y, int id, String label, int width, int height) {
        super(x, y, id, width, height, label);
        host = button;
        value = x;
    }

    public TextureCache(ButtonEntry button, int x, int y, int id, String label) {
        super(x, y, id, label);
        host = button;
        value = x;
    }

	/**
	 * Gives access to the inherited hover state, because getHoverState is overridden to ask the
	 * host instead.
	 */
	public final int superHoverState(boolean hovered) {
		return super.getHoverState(hovered);
	}
}
