package unnamed;

/**
 * The container of a brewing stand: the stand's four slots and the player's inventory. The code
 * gives no position for the stand's slots, so they sit at 0, 0; the player's rows use the layout
 * of the other 166-pixel containers.
 */
public class BrewingContainer extends SlotContainer {

	private BrewingStand stand;

	/**
	 * Slot indices: 0-3 are the stand's (0-2 potions, 3 the ingredient), 4-30 the main player
	 * inventory and 31-39 the hotbar.
	 */
	public BrewingContainer(Evaluator playerInventory, BrewingStand stand) {
		this.stand = stand;
		for (int slot = 0; slot < 4; slot++) {
			this.addSlot(new TileState(stand, slot, 0, 0));
		}
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				this.addSlot(new TileState(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
			}
		}
		for (int slot = 0; slot < 9; slot++) {
			this.addSlot(new TileState(playerInventory, slot, 8 + slot * 18, 142));
		}
	}

	@Override
	public boolean canInteractWith(AbstractLivingEntity player) {
		return this.stand.isUsableByPlayer(player);
	}
}
