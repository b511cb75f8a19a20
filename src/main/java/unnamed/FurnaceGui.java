/*
 * Screen for a FurnaceMenu over one furnace tile entity. The constructor keeps the tile entity so
 * each draw can read its current burn and cook counters. The background pass draws the centred
 * base texture. While the furnace burns, it also draws two progress overlays, both cut from the
 * texture at u 176. packFlags draws the furnace name centred, plus a translated label.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class FurnaceGui extends ContainerScreen2
{
    private SwingAnimation furnaceHolder;
    private FurnaceEntity tileData;
    private SoundEvents layout;
    private static ResourceLocation texture;
    
    static {
        FurnaceGui.texture = new ResourceLocation(ConstantStrings.stringPool[690]);
    }
    
    public FurnaceGui(final Evaluator inventory, final FurnaceEntity tileEntityFurnace) {
        super(new FurnaceMenu(inventory, tileEntityFurnace));
        this.tileData = tileEntityFurnace;
    }
    
    @Override
    public final void drawGuiContainerBackgroundLayer(final float partialTicks, final int mouseX, final int mouseY) {
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.gameClient.textureManager.bindTexture(FurnaceGui.texture);
        final int left = (this.width - this.xSize) / 2;
        final int top = (this.height - this.ySize) / 2;
        this.drawTexturedRect(left, top, 0.0f, 0.0f, this.xSize, this.ySize);
        // When the furnace is not burning, both overlays are skipped, so cook progress is hidden
        // as well.
        if (this.tileData.isBurning()) {
            // a fuel time of zero is replaced by 200 before scaling
            if (this.tileData.fuelBurnTime == 0) {
                // The value is written into the tile entity itself, so it stays after this frame.
                this.tileData.fuelBurnTime = 200;
            }
            // The flame height runs from 0 to 13 as burn time falls: burnTime 100 over 200 gives
            // 6, which is drawn 7 pixels tall from texture row 6, so the flame shrinks from the
            // top.
            int scaled = this.tileData.burnTime * 13 / this.tileData.fuelBurnTime;
            this.drawTexturedRect(left + 56, top + 36 + 12 - scaled, 176.0f, 12 - scaled, 14, scaled + 1);
            // The arrow width scales cookTime against a fixed 200: cookTime 100 gives 12, drawn 13
            // wide, and the +1 keeps one column visible at zero.
            scaled = this.tileData.cookTime * 24 / 200;
            this.drawTexturedRect(left + 79, top + 34, 176.0f, 14.0f, scaled + 1, 16);
        }
    }
    
    @Override
    public final void packFlags(final int mouseX, final int mouseY) {
        // A custom name is shown as it is; otherwise getName is treated as a translation key.
        final String name = this.tileData.hasCustomName() ? this.tileData.getName() : I18n.translate(this.tileData.getName());
        // Both xSize and the text width are halved with integer division, so odd widths round
        // down.
        this.fontRenderer.drawString(name, this.xSize / 2 - this.fontRenderer.getStringWidth(name) / 2, 6, 4210752);
        this.fontRenderer.drawString(I18n.translate(ConstantStrings.stringPool[689]), 8, this.ySize - 96 + 2, 4210752);
    }
}
