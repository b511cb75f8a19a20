/*
 * Scrolling list of the owner's PatternSpec parts shown in reverse order. Each row draws an
 * 18-pixel frame, the item icon, the item name and a translated kind label. Clicking a row stores
 * its index and clears the owner's cache.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class SlotListView extends ScrollableList{
	private WorldSettingsScreen owner;
	private ConfigOption option;
	private StorageHolder storage;
	
	/**
	 * -1 means nothing is selected, and isSelected compares against this value.
	 */
	public int selectedIndex = -1;

	@Override
	public final int getScrollbarX() {
		return width - 70;
	}
	
	@Override
	public final void drawSlot(int index, int mx, int my, int slotHeight, Tessellator tessellator, int ssl, int sst) {
		PatternSpec spec = WorldSettingsScreen.getSpec(owner);
		// Rows are reversed: with 5 parts, index 0 reads parts.get(4) and index 4 reads
		// parts.get(0).
		StackEntry2 piece = (StackEntry2) spec.parts.get(WorldSettingsScreen.getSpec(owner).parts.size() - index - 1);
		Item item = Item.getById(piece.item);
		// Air gives no stack, and then the name falls back to a table string.
		ItemStack itemStack = piece.item == Blocks.air ? null : new ItemStack(item, 1, piece.damage);
		String itemName = itemStack != null && item != null ? item.describe(itemStack) : StringTable10.strings[212];
		
		GL11.glColor4f(1F, 1F, 1F, 1F);
		this.owner.gameClient.textureManager.bindTexture(ScreenDrawer.borderTexture);
		Tessellator tes = Tessellator.instance;
		tes.startDrawing(GL11.GL_QUADS);
		// An 18x18 quad whose UVs, 18/128, take the top-left 18 pixels of a 128-pixel texture.
		tes.addVertexWithUV(mx + 1, my + 1 + 18, ScreenDrawer.zLevel, 0, 18D / 128D);
		tes.addVertexWithUV(mx + 1 + 18, my + 1 + 18, ScreenDrawer.zLevel, 18D / 128D, 18D / 128D);
		tes.addVertexWithUV(mx + 1 + 18, my + 1, ScreenDrawer.zLevel, 18D / 128D, 0);
		tes.addVertexWithUV(mx + 1, my + 1, ScreenDrawer.zLevel, 0, 0);
		tes.draw();
		
		// Lighting is only switched on around the item render, and only when a stack exists.
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		if(itemStack != null) {
			RenderState.renderWithLighting();
			WorldSettingsScreen.getInstance().renderItemIntoGui(this.owner.gameClient.textureManager, itemStack, mx + 2, my + 2);
			RenderState.disableLighting();
		}
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		
		this.owner.fontRenderer.drawString(itemName, mx + 2 + 18 + 3, my + 3, 0xFFFFFF);
		
		String kind;
		
		// The top row (last part), the bottom row (first part) and middle rows use different keys,
		// and with one part only the first branch applies.
		if(index == 0) kind = I18n.translate(StringTable14.strings[538], piece.kind);
		else if(index == WorldSettingsScreen.getSpec(owner).parts.size() - 1) kind = I18n.translate(StringTable14.strings[539], piece.kind);
		else kind = I18n.translate(StringTable14.strings[540], piece.kind);
		// Right-aligned so the text ends at mx + 215.
		this.owner.fontRenderer.drawString(kind, mx + 2 + 213 - this.owner.fontRenderer.getStringWidth(kind), my + 3, 0xFFFFFF);
	}
	
	@Override
	public final void drawSlotOverlay(int index, boolean doubleClick, int mouseX, int mouseY) {
		this.selectedIndex = index;
		this.owner.clearCache();
	}

	public SlotListView(WorldSettingsScreen owner) {
		// Slots are 24 pixels high in a band from y 43 to 60 pixels above the bottom.
		super(owner.gameClient, owner.width, owner.height, 43, owner.height - 60, 24);
		this.owner = owner;
	}
	
	@Override
	public final int getSlotCount() {
		return WorldSettingsScreen.getSpec(owner).parts.size();
	}

	@Override
	public final boolean isSelected(int index) {
		return index == this.selectedIndex;
	}

	@Override
	public final void drawBackground() {
		
	}
}
