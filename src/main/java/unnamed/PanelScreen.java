/*
 * Container screen for a slot inventory. The background pass binds one fixed texture, tinted
 * white, and draws it centred. The foreground pass draws the inventory title centred at the top
 * and a translated label near the bottom.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class PanelScreen extends ContainerScreen2 {
    private static ResourceLocation texture = new ResourceLocation(StringTable11.strings[534]);
    private SlotInventory inventory;

    public PanelScreen(Evaluator Evaluator, SlotInventory inventory) {
        super(new InventoryContainer6(Evaluator, inventory));
        this.inventory = inventory;
    }

    @Override
    public final void drawGuiContainerBackgroundLayer(float f, int i, int i1) {
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.gameClient.textureManager.bindTexture(texture);
        // Centring offset: a 400-wide screen and 176-wide panel give x 112.
        int k = (this.width - this.xSize) / 2;
        int l = (this.height - this.ySize) / 2;
        this.drawTexturedRect(k, l, 0.0f, 0.0f, this.xSize, this.ySize);
    }

    @Override
    public final void packFlags(int i, int i1) {
        // Custom names are shown unchanged, while default names are treated as translation keys.
        String s = this.inventory.hasCustomName() ? this.inventory.getName() : I18n.translate(this.inventory.getName());
        this.fontRenderer.drawString(s, this.xSize / 2 - this.fontRenderer.getStringWidth(s) / 2, 6, 4210752);
        // ySize - 96 + 2 puts this label 94 pixels above the panel's bottom edge.
        this.fontRenderer.drawString(I18n.translate(ConstantStrings.stringPool[689]), 8, this.ySize - 96 + 2, 4210752);
    }
}
