/*
 * An icon button owned by a CraftingScreen and drawn with that screen's cached texture. A click
 * draws a translated string at the mouse position through the screen.
 */
package unnamed;

public final class PressableWidget extends IconButton {
    private CraftingScreen screen;

    public PressableWidget(final CraftingScreen screen, final int id, final int x, final int y) {
            super(id, x, y, CraftingScreen.getCacheTexture(), 112, 220);
            this.screen = screen;
    }

    @Override
    public final void onClick(int mouseX, int mouseY) {
        CraftingScreen.drawStringOnScreenAlt(this.screen, I18n.translate(LiteralStrings.strings[585]), mouseX, mouseY);
    }
}
