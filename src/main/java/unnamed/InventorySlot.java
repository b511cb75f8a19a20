/*
 * A button showing a status effect's icon from the container texture, labelled with the effect's
 * translated name.
 */
package unnamed;

public final class InventorySlot extends IconButton {
	private ButtonOverlay slotItem;
	private CraftingScreen owner2;
	private StateRecord slotRenderer;
	private int columnIndex;

	public InventorySlot(CraftingScreen screen, int x, int y, int width, int id, int slot) {
		// Icons sit eight to a row in 18-pixel cells starting at v = 198: iconIndex 10 gives u = 2
		// * 18 = 36 and v = 198 + 18 = 216.
		super(x, y, width, ContainerScreen2.texture, 0 + StatusEffect.registry[id].iconIndex % 8 * 18, 198 + StatusEffect.registry[id].iconIndex / 8 * 18);
		this.owner2 = screen;
		this.slotIndex = id;
		this.columnIndex = slot;
	}

	@Override
	public final void drawSlotLabel(int x, int y) {
		String s = I18n.translate(StatusEffect.registry[slotIndex].name);
		if (columnIndex >= 3 && slotIndex != StatusEffect.regeneration.id) {
			s = s + StringTable8.strings[536];
		}
		CraftingScreen.drawStringOnScreen(owner2, s, x, y);
	}

	private StatusOverlay slotStyle;
	private int slotIndex;
	private CollisionMover2 slotState;
}
