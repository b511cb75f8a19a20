/*
 * Shows every registered block that has an item as a grid of 20-pixel cells, 15 per row, and
 * toggles item ids in a caller-owned list on left click. drawText and drawTextColor walk
 * Block.blockRegistry in the same order with the same layout arithmetic. That shared order and
 * arithmetic is what makes a click land on the cell that was drawn there. The selectedIds list is
 * changed in place, so the caller sees the selection directly.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class InventoryGridPanel extends Widget3 {


    private String title;
    private List<Integer> selectedIds;
    private TypeKey typeKey;
    private ExpressionParser2 parser;
    private DrawContext drawContext = new DrawContext();
    private ScreenSlot slot;
    private TypeHolder typeHolder;


    public InventoryGridPanel(List<Integer> selectedIds, String title, float scale) {
        super(scale);
        this.height = 220;
        this.selectedIds = selectedIds;
        this.title = title;
    }


    @Override
    public final void drawText(int mouseX, int mouseY, float partialTicks) {
        ClientMain.getInstance().textRenderer.drawString(this.title.toUpperCase(), this.posX + 10, this.posY + 2, OptionRegistry.selectedIndex.isEnabled() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27);
        GameClient client = GameClient.getInstance();
        // Resets the colour to white and turns on normal rescaling and lighting before item
        // rendering. These are turned off again after the loop.
        GL11.glColor4f((float) 1, (float) 1, (float) 1, (float) 1);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        RenderState.enableLighting();
        RenderState.renderWithLighting();
        int column = 0;
        int row = 0;
        for (Block block : (Iterable<Block>) Block.blockRegistry) {
            Item item = null;
            if ((item = Item.itemForBlock(block)) == null) continue;
            // Wraps to a new row after 15 cells. Blocks without an item are skipped before this
            // step and take no cell.
            if (column >= 15) {
                column = 0;
                ++row;
            }
            // Cell origin example: column 3, row 1 gives x = posX + 72 and y = posY + 34.
            int x = this.posX + 12 + column * 20;
            int y = this.posY + 14 + row * 20;
            // The cell box extends 2 pixels around the 16-pixel icon. Its bounds are shifted by
            // scrollOffset on y and multiplied by scale, then compared with the raw mouse
            // position.
            boolean hovered = mouseX > (x - 2) * this.scale && mouseX < (x + 18) * this.scale && mouseY > (y - 2 + this.scrollOffset) * this.scale && mouseY < (y + 18 + this.scrollOffset) * this.scale;
            // A selected cell gets its tint even when hovered. The hover tint shows only on
            // unselected cells.
            if (this.selectedIds.contains(Item.getItemId(item))) ScreenDrawer.drawRect(x - 2, y - 2, x + 18, y + 18, 2130771712);
             else if (hovered) ScreenDrawer.drawRect(x - 2, y - 2, x + 18, y + 18, 1325400319);
            DrawContext context = this.drawContext;
            UnicodeFontRenderer2 fontRenderer = client.fontRenderer;
            context.renderItemInGui(fontRenderer, client.textureManager, new ItemStack(item), x, y);
            ++column;
        }
        RenderState.disableLighting();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glDisable(GL11.GL_BLEND);
    }


    @Override
    public final void drawTextColor(int mouseX, int mouseY, int button) {
        try {
            int column = 0;
            int row = 0;
            for (Block block : (Iterable<Block>) Block.blockRegistry) {
                Item item = null;
                if ((item = Item.itemForBlock(block)) == null) continue;
                // This layout must stay identical to drawText, or clicks toggle a different item
                // than the one under the cursor.
                if (column >= 15) {
                    column = 0;
                    ++row;
                }
                int x = this.posX + 12 + column * 20;
                int y = this.posY + 14 + row * 20;
                boolean hovered = mouseX > (x - 2) * this.scale && mouseX < (x + 18) * this.scale && mouseY > (y - 2 + this.scrollOffset) * this.scale && mouseY < (y + 18 + this.scrollOffset) * this.scale;
                // Only button 0 toggles.
                if (hovered && button == 0) {
                    int itemId = Item.getItemId(item);
                    // Removes every entry equal to the id, so duplicates in the list are cleared
                    // together.
                    if (this.selectedIds.contains(itemId)) this.selectedIds.removeIf(id -> {
                        if (id == itemId) return true;
                        return false;
                    });
                     else this.selectedIds.add(itemId);
                    // A render refresh runs only when the client setting armSwing is true.
                    if (ClientMain.getInstance().clientSettings.lookAnimator.armSwing) GameClient.getInstance().renderGlobal.refreshTiles();
                    GameClient client = GameClient.getInstance();
                    // Posts a sound event on each toggle.
                    Sound event = StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), (float) 1);
                    client.eventLoop.post(event);
                }
                ++column;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
