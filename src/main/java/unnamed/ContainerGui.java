/*
 * Screen for a CraftingMenu built from an inventory, a world and block coordinates: the
 * constructor hands the menu to ContainerScreen2, packFlags draws two translated labels, and
 * drawGuiContainerBackgroundLayer draws one shared texture centred on the screen.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ContainerGui extends ContainerScreen2
{
    private GameProfileAdapter inventoryHolder;
    private static ResourceLocation textureLocation;
    private DirectoryResolver layout;
    
    static {
        // Built once when the class loads and shared by every instance.
        ContainerGui.textureLocation = new ResourceLocation(StringTable7.strings[250]);
    }
    
    @Override
    public final void packFlags(final int mouseX, final int mouseY) {
        this.fontRenderer.drawString(I18n.translate(StringTable7.strings[249]), 28, 6, 4210752);
        // The label sits 94 pixels above the bottom edge of the area (ySize - 96 + 2), so a ySize
        // of 166 puts it at y 72.
        this.fontRenderer.drawString(I18n.translate(ConstantStrings.stringPool[689]), 8, this.ySize - 96 + 2, 4210752);
    }
    
    public ContainerGui(final Evaluator inventory, final World world, final int x, final int y, final int z) {
        super(new CraftingMenu(inventory, world, x, y, z));
    }
    
    @Override
    public final void drawGuiContainerBackgroundLayer(final float partialTicks, final int mouseX, final int mouseY) {
        // Resets the colour to opaque white so the texture is not tinted by colour state left over
        // from earlier drawing.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.gameClient.textureManager.bindTexture(ContainerGui.textureLocation);
        // Centres the xSize by ySize area: a width of 320 with an xSize of 176 gives a left edge
        // of 72.
        this.drawTexturedRect((this.width - this.xSize) / 2, (this.height - this.ySize) / 2, 0.0f, 0.0f, this.xSize, this.ySize);
    }
}
