/*
 * A widget that hit-tests left-side clicks against a fixed strip offset from its position, scaled
 * and shifted by the scroll offset.
 */
package unnamed;

public final class ButtonOverlay extends Widget3 {

    private ResourceLocation gameContext;
    private boolean visible;
    private ConfigOption renderer;
    private float offsetX;
    private PagedListScreen2 texture;
    private float offsetY;
    private ResourceLocation parent;

    @Override
    public final void drawText(int mouseX, int mouseY, float partialTicks) {
        GlyphFontRenderer fontRenderer = ClientMain.getInstance().fontRenderer;
        throw null;
    }

    @Override
    public final void drawTextColor(int mouseX, int mouseY, int button) {
        // Bounds are strict; with scale 1, posX 0, posY 0 and no scroll, x must lie in 171..337
        // and y in 5..19.
        boolean over = mouseX > (posX + 170) * scale && mouseX < (posX + 170 + 170 - 2) * scale && mouseY > (posY + 4 + scrollOffset) * scale && mouseY < (posY + 20 + scrollOffset) * scale;

        // Only button 0 inside the strip is acted on.
        if (button == 0 && over) {
            throw null;
        }
    }
}
