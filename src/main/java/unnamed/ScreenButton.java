/*
 * A button on a crafting screen that uses the screen's cache texture. Clicking it draws a
 * translated string at the cursor on the host screen.
 */
package unnamed;

public final class ScreenButton extends IconButton {
	private CraftingScreen hostWorld;
	private ResourceKey2 screen;
	private JsonResponseHandler clickHandler;
	
	public ScreenButton(final CraftingScreen host, final int id, final int x, final int y) {
		super(id, x, y, CraftingScreen.getCacheTexture(), 90, 220);
		this.hostWorld = host;
	}
	
	@Override
	public final void onClick(final int cursorX, final int cursorY) {
		// The host screen stored at construction is the one drawn on.
		CraftingScreen.drawStringOnScreenBoth(this.hostWorld, I18n.translate(LiteralStrings.strings[45]), cursorX, cursorY);
	}
}
