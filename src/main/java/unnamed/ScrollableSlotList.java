/*
 * Lists the entries returned by OptionsMenuScreen2.getEntries, drawing each row as a framed item
 * icon followed by its name. Clicking a row stores it in selectedIndex, asks the parent screen to
 * update its enabled state, and copies an entry's label into the screen's text field.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class ScrollableSlotList extends ScrollableList {
	private OptionsMenuScreen2 parentScreen;
	/**
	 * -1 means no row is selected, so isSelected returns false for every index.
	 */
	public int selectedIndex = -1;
	@Override
	public final int getSlotCount() {
		return OptionsMenuScreen2.getEntries().size();
	}
	@Override
	public final void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
		ResourceEntry entry = (ResourceEntry)OptionsMenuScreen2.getEntries().get(index);
		Item item = entry.item;
		ScrollableSlotList list = this;
		// The frame sits one pixel inside the slot, and the item icon drawn at x+2, y+2 falls
		// inside the frame.
		int top = y + 1;
		int left = x + 1;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GameClient client = list.parentScreen.gameClient;
		client.textureManager.bindTexture(ScreenDrawer.borderTexture);
		Tessellator tess = Tessellator.instance;
		// The four vertices below make one 18-pixel frame.
		tess.startDrawing(GL11.GL_QUADS);
		tess.addVertexWithUV((double)(left), (double)(top + 18), (double)ScreenDrawer.zLevel, (double)0.0F, (double)0.140625F);
		tess.addVertexWithUV((double)(left + 18), (double)(top + 18), (double)ScreenDrawer.zLevel, (double)0.140625F, (double)0.140625F);
		tess.addVertexWithUV((double)(left + 18), (double)top, (double)ScreenDrawer.zLevel, (double)0.140625F, (double)0.0F);
		tess.addVertexWithUV((double)left, (double)top, (double)ScreenDrawer.zLevel, (double)0.0F, (double)0.0F);
		tess.draw();
		// GL_RESCALE_NORMAL
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		// Lighting and normal rescaling are on only around the item render and are turned off
		// before the name is drawn.
		RenderState.renderWithLighting();
		client = list.parentScreen.gameClient;
		OptionsMenuScreen2.getInstance().renderItem(client.hud, new ItemStack(item, 1, 0), x + 2, y + 2);
		RenderState.disableLighting();
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		// The name starts 18+5 pixels right of x, clear of the icon.
		parentScreen.fontRenderer.drawString(entry.name, x + 18 + 5, y + 6, 16777215);
	}
	@Override
	public final boolean isSelected(int index) {
		if (index == selectedIndex)
			return true;
		else
			return false;
	}
	@Override
	public final void drawBackground() {}
	@Override
	public final void drawSlotOverlay(int index, boolean doubleClick, int mouseX, int mouseY) {
		selectedIndex = index;
		parentScreen.updateEnabledState();
		// The label comes from the entry at the selectedIndex of the scroll panel fetched through
		// the parent screen. It is read after selectedIndex has been set above.
		OptionsMenuScreen2.getTextField(parentScreen).setText(((ResourceEntry)OptionsMenuScreen2.getEntries().get(OptionsMenuScreen2.getScrollPanel(parentScreen).selectedIndex)).label);
	}
	public ScrollableSlotList(OptionsMenuScreen2 screen) {
		super(screen.gameClient, screen.width, screen.height, 80, screen.height - 37, 24);
		parentScreen = screen;
	}
}
