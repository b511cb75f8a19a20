package unnamed;

/**
 * The container of a brewing stand: the stand's four slots and the player's inventory. The code
 * gives no position for the stand's slots: the three bottles stand in a row above the player's
 * rows and the ingredient above the middle one; the player's rows use the layout of the other
 * 166-pixel containers.
 */
public class BrewingContainer extends SlotContainer {

	private BrewingStand stand;

	/**
	 * Slot indices: 0-3 are the stand's (0-2 potions, 3 the ingredient), 4-30 the main player
	 * inventory and 31-39 the hotbar.
	 */
	public BrewingContainer(Evaluator playerInventory, BrewingStand stand) {
		this.stand = stand;
		for (int slot = 0; slot < 3; slot++) {
			this.addSlot(new TileState(stand, slot, 44 + slot * 35, 55));
		}
		this.addSlot(new TileState(stand, 3, 79, 17));
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				this.addSlot(new TileState(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
			}
		}
		for (int slot = 0; slot < 9; slot++) {
			this.addSlot(new TileState(playerInventory, slot, 8 + slot * 18, 142));
		}
	}

	/**
	 * A shift-click moves a stand's stack to the player, an ingredient or a bottle of the player's
	 * to its stand slots, anything else between the main rows and the hotbar; null when nothing
	 * moved.
	 */
	@Override
	public ItemStack getSlotStack(AbstractLivingEntity player, int index) {
		TileState slot = this.getSlot(index);
		if (slot == null || !slot.hasStack()) {
			return null;
		}
		ItemStack stack = slot.getStack();
		ItemStack result = stack.copy();
		if (index < 4) {
			this.mergeItemStack(stack, 4, 40, true);
		} else if (this.stand.acceptsItem(3, stack)) {
			this.mergeItemStack(stack, 3, 4, false);
		} else if (this.stand.acceptsItem(0, stack)) {
			this.mergeItemStack(stack, 0, 3, false);
		} else if (index < 31) {
			this.mergeItemStack(stack, 31, 40, false);
		} else {
			this.mergeItemStack(stack, 4, 31, false);
		}
		if (stack.stackSize == 0) {
			slot.setStack(null);
		} else {
			slot.onSlotChanged();
		}
		if (stack.stackSize == result.stackSize) {
			return null;
		}
		slot.setStackFor(player, stack);
		return result;
	}

	@Override
	public boolean canInteractWith(AbstractLivingEntity player) {
		return this.stand.isUsableByPlayer(player);
	}
}
