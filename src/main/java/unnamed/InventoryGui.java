/*
 * Screen for an InventoryContainer4 built from both constructor arguments. It draws the background
 * texture centred and draws each inventory's name as a title: raw when isSolid is true, otherwise
 * through I18n.translate.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class InventoryGui extends ContainerScreen2
{
	private IntUniform helper;
	private FilteredSlot container2;
	private StateSource playerInventory;
	private StateSource player;
	private static ResourceLocation backgroundTexture2 = new ResourceLocation(StringTable6.strings[772]);

	public InventoryGui(Evaluator inventory, StateSource stateSource)
	{
		super(new InventoryContainer4(inventory, stateSource));

		this.player = inventory;
		this.playerInventory = stateSource;
		this.needsRedraw = false;
		// A height of 133 puts the lower title at y 39 (133 - 96 + 2).
		this.ySize = 133;
	}

	@Override
	public final void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GameClient client = gameClient;
		client.textureManager.bindTexture(backgroundTexture2);
		// The left edge is half the spare width; for example, a 320-wide screen and a 176-wide
		// panel give x 72.
		drawTexturedRect((width - xSize) / 2, (height - ySize) / 2, 0.0F, 0.0F, xSize, ySize);
	}

	@Override
	public final void packFlags(int mouseX, int mouseY)
	{
		// The top title uses the second constructor argument, and the lower title uses the first.
		fontRenderer.drawString(playerInventory.isSolid() ? playerInventory.getName() : I18n.translate(playerInventory.getName()), 8, 6, 4210752);
		fontRenderer.drawString(player.isSolid() ? player.getName() : I18n.translate(player.getName()), 8, ySize - 96 + 2, 4210752);
	}
}
