/*
 * Screen for a container inventory shown above the player's inventory. It sizes itself from the
 * container's slot count, nine per row, draws both inventory names as labels, and builds its
 * background from two parts of one texture.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class InventoryScreen extends ContainerScreen2
{
    private static ResourceLocation backgroundTexture6 = new ResourceLocation(StringTable8.strings[31]);

    private DirectoryResources container4;
    private StateSource playerInventory;
    private StateSource inventory;
    private int rows;

    public InventoryScreen(StateSource playerInventory, StateSource inventory)
    {
        super(new InventoryContainer7(playerInventory, inventory));
        this.playerInventory = playerInventory;
        this.inventory = inventory;
        this.needsRedraw = false;
        // Integer division drops a partial row, e.g. 27 slots and 28 slots both give 3 rows.
        this.rows = inventory.getSlotCount() / 9;
        // Each row adds 18 pixels to a fixed 114, so 3 rows give 168.
        this.ySize = 114 + this.rows * 18;
    }

    @Override
    public final void packFlags(int mouseX, int mouseY)
    {
        // A custom name is drawn as it is, and any other name is passed through I18n first.
        this.fontRenderer.drawString(
                this.inventory.hasCustomName() ? this.inventory.getName() : I18n.translate(this.inventory.getName()),
                8, 6, 4210752);
        // The player label sits at ySize - 94, a fixed distance above the bottom of the screen.
        this.fontRenderer.drawString(this.playerInventory.hasCustomName() ? this.playerInventory.getName() : I18n.translate(this.playerInventory.getName()),
                8, this.ySize - 96 + 2, 4210752);
    }

    @Override
    public final void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.gameClient.textureManager.bindTexture(backgroundTexture6);
        // k and l center the screen within the window.
        int k = (width - xSize) / 2;
        int l = (height - ySize) / 2;
        // The top part of the texture covers the container rows plus a 17-pixel header.
        this.drawTexturedRect(k, l, 0.0F, 0.0F, xSize, this.rows * 18 + 17);
        // The lower 96 pixels come from texture row 126 and are placed directly under the rows, so
        // any row count fits together without a gap.
        this.drawTexturedRect(k, l + this.rows * 18 + 17, 0.0F, 126.0F, xSize, 96);
    }
}
