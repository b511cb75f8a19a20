/*
 * Screen row widget whose click handling hit-tests a fixed area to the right of its position,
 * shifted by the scroll offset and scaled by GuiTable.scale5.
 */
package unnamed;

public final class ClickableRegion extends Widget3
{
    private float   posX5;

    private ConfigOption texture;

    private float   posY4;

    private InventoryContainer2 font;

    private FixedTerrainGenerator icon;

    private boolean enabled;

    @Override
    public final void drawText(int x, int y, float partialTicks)
    {
        GlyphFontRenderer fontRenderer = ClientMain.getInstance().connection;
        throw null;
    }

    @Override
    public final void drawTextColor(int mouseX, int mouseY, int button)
    {
        // Hit test against the scaled region to the right of the label
        boolean flag = mouseX > (this.posX + 170) * GuiTable.scale5 && mouseX < (this.posX + 170 + 170 - 2) * GuiTable.scale5 && mouseY > (this.posY + 4 + this.scrollOffset) * GuiTable.scale5 && mouseY < (this.posY + 10 + this.scrollOffset) * GuiTable.scale5;
        // Bounds in unscaled units: x runs from posX + 170 to posX + 338 and y from posY + 4 to
        // posY + 10 plus scrollOffset, with every edge exclusive. Only button 0 counts.
        if (button == 0 && flag)
        {
            throw null;
        }
    }
}
