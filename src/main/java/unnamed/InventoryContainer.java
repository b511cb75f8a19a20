/*
 * Backs an inventory screen for a TileEntityBeacon. Slot 0 is one PathableBlock on the block,
 * slots 1-27 hold player indices 9-35, and slots 28-36 hold the hotbar indices 0-8. Three block
 * values are copied at construction and sent to each new listener under ids 0-2, and onClickHook
 * writes incoming values back under the same ids. getSlotStack moves a clicked stack between these
 * ranges and reports what moved.
 */
package unnamed;

public class InventoryContainer extends SlotContainer {

	/**
	 * furnace and beacon point to the same object, both set from the one constructor argument.
	 */
	public TileEntityBeacon furnace;
	public TileEntityBeacon beacon;

	private Pair	furnaceData;
	private int trackedFirst;
	private int trackedSecond;
	private int trackedThird;

	private PathableBlock resultSlot;

	public InventoryContainer(Evaluator player, TileEntityBeacon furnace) {
		this.furnace = furnace;
		this.beacon = furnace;

		this.addSlot(this.resultSlot = new PathableBlock(this, furnace, 0, 136, 110));

		int i;
		// main inventory
		for (i = 0; i < 3; ++i) {
			for (int j = 0; j < 9; ++j) {
				// AbstractLivingEntity indices 9-35. For example, row 2, column 8 gives index 8+18+9=35, drawn
				// at x=180, y=173.
				this.addSlot(new TileState(player, j + i * 9 + 9, 36 + j * 18, 137 + i * 18));
			}
		}

		// hotbar
		for (i = 0; i < 9; ++i) {
			// Hotbar slots keep player indices 0-8 on one row. For example, i=8 lands at
			// x=36+144=180, y=195.
			this.addSlot(new TileState(player, i, 36 + i * 18, 195));
		}

		// This snapshot is taken once, so addListener sends these values and not the block's
		// current ones.
		this.trackedThird = furnace.levels;
		this.trackedSecond = furnace.primaryEffect;
		this.trackedFirst = furnace.secondaryEffect;

	}

	@Override
	public final void onClickHook(int param, int value) {
		if (param == 0) {
			this.furnace.levels = value;
		}

		if (param == 1) {
			this.furnace.setPrimaryEffect(value);
		}

		if (param == 2) {
			this.furnace.setSecondaryEffect(value);
		}

	}

	@Override
	public final void addListener(BlockPlacementListener listener) {
		super.addListener(listener);
		// Ids 0, 1 and 2 match the params onClickHook handles: levels, primary effect and
		// secondary effect.
		listener.sendProgressBarUpdate(this, 0, this.trackedThird);
		listener.sendProgressBarUpdate(this, 1, this.trackedSecond);
		listener.sendProgressBarUpdate(this, 2, this.trackedFirst);
	}

	@Override
	public final boolean canInteract(Entity player) {
		return this.furnace.matches(player);
	}

	@Override
	public final ItemStack getSlotStack(Entity player, int slot) {
		ItemStack copy = null;
		TileState clickedSlot = (TileState) this.slots.get(slot);

		if (clickedSlot != null && clickedSlot.hasStack()) {
			ItemStack stack = clickedSlot.getStack();
			copy = stack.copy();

			// From slot 0 the stack may go anywhere in 1-36, since the end index is exclusive.
			// Otherwise a single item goes to slot 0 first when the resultSlot checks pass, and
			// after that main inventory feeds the hotbar and the hotbar feeds main inventory.
			if (slot == 0) {
				if (!this.mergeItemStack(stack, 1, 37, true)) {
					return null;
				}

				clickedSlot.onCraftedFrom(stack, copy);
			} else if (!this.resultSlot.hasSpace() && this.resultSlot.isValidTarget(stack) && stack.stackSize == 1) {
				if (!this.mergeItemStack(stack, 0, 1, false)) {
					return null;
				}
			} else if (slot >= 1 && slot < 28) {
				if (!this.mergeItemStack(stack, 28, 37, false)) {
					return null;
				}
			} else if (slot >= 28 && slot < 37) {
				if (!this.mergeItemStack(stack, 1, 28, false)) {
					return null;
				}
			} else if (!this.mergeItemStack(stack, 1, 37, false)) {
				return null;
			}

			if (stack.stackSize == 0) {
				clickedSlot.setStack((ItemStack) null);
			} else {
				clickedSlot.onSlotChanged();
			}

			// If the count is unchanged, nothing moved, so null is returned.
			if (stack.stackSize == copy.stackSize) {
				return null;
			}

			clickedSlot.onPickup(player, stack);
		}

		return copy;
	}
}
