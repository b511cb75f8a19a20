/*
 * Furnace menu that lays out three furnace slots and 36 player slots, moves stacks between them on
 * shift-click, and keeps the furnace's cook, burn and fuel times in step with listeners.
 * detectChanges and addListener send the three times as progress properties 0, 1 and 2, and
 * onClickHook writes incoming values back under the same ids. getSlotStack relies on the slot
 * order the constructor builds: 0 input, 1 fuel, 2 output, 3 to 29 main inventory, 30 to 38
 * hotbar.
 */
package unnamed;

public final class FurnaceMenu extends SlotContainer {
	private BiomeForest container;
	private StateSource storage;
	/**
	 * This field and the two other last-prefixed fields hold the values last sent to listeners, so
	 * detectChanges sends only changes.
	 */
	private int lastBurnTime;
	private PairedStateHolder inputSlots;
	private int lastCookTime;
	private RedstoneWireBlock recipeHolder;
	private int lastLitDuration;
	private FurnaceEntity furnaceData;

	@Override
	public final void detectChanges() {
		super.detectChanges();

		for (int i = 0; i < this.listeners2.size(); ++i) {
			final BlockPlacementListener listener = (BlockPlacementListener) this.listeners2.get(i);

			if (this.lastCookTime != this.furnaceData.cookTime) {
				listener.sendProgressBarUpdate(this, 0, this.furnaceData.cookTime);
			}

			if (this.lastBurnTime != this.furnaceData.burnTime) {
				listener.sendProgressBarUpdate(this, 1, this.furnaceData.burnTime);
			}

			if (this.lastLitDuration != this.furnaceData.fuelBurnTime) {
				listener.sendProgressBarUpdate(this, 2, this.furnaceData.fuelBurnTime);
			}
		}

		// These are updated only after every listener has been served; updating them inside the
		// loop would hide the change from every listener after the first.
		this.lastCookTime = this.furnaceData.cookTime;
		this.lastBurnTime = this.furnaceData.burnTime;
		this.lastLitDuration = this.furnaceData.fuelBurnTime;
	}

	@Override
	public final ItemStack getSlotStack(final AbstractLivingEntity player, final int index) {
		ItemStack result = null;
		TileState slot;

		if ((slot = (TileState) super.slots.get(index)) != null && slot.hasStack()) {
			final ItemStack stack = slot.getStack();
			result = (stack.copy());

			// For the output slot, the whole stack goes to player slots 3 to 38, and a failed
			// merge returns null.
			if (index == 2) {
				if (!this.mergeItemStack(stack, 3, 39, true))
					return null;

				slot.onCraftedFrom(stack, result);
			} else if (index != 1 && index != 0) {
				if (PathCostTable.getInstance().getReplacement(stack) != null) {
					if (!this.mergeItemStack(stack, 0, 1, false))
						return null;
				} else if (FurnaceEntity.isItemFuel(stack)) {
					if (!this.mergeItemStack(stack, 1, 2, false))
						return null;
				} else if (index >= 3 && index < 30) {
					if (!this.mergeItemStack(stack, 30, 39, false))
						return null;
				} else if (index >= 30 && index < 39 && !this.mergeItemStack(stack, 3, 30, false))
					return null;
			} else if (!this.mergeItemStack(stack, 3, 39, false))
				return null;

			if (stack.stackSize == 0) {
				slot.setStack(null);
			} else {
				slot.onSlotChanged();
			}

			// The same count before and after means nothing moved, so null is returned.
			if (stack.stackSize == result.stackSize)
				return null;

			slot.setStackFor(player, stack);
		}

		return result;
	}

	@Override
	public final void addListener(final BlockPlacementListener listener) {
		super.addListener(listener);
		listener.sendProgressBarUpdate(this, 0, this.furnaceData.cookTime);
		listener.sendProgressBarUpdate(this, 1, this.furnaceData.burnTime);
		listener.sendProgressBarUpdate(this, 2, this.furnaceData.fuelBurnTime);
	}

	public FurnaceMenu(final Evaluator playerInventory, final FurnaceEntity furnace) {
		this.furnaceData = furnace;
		this.addSlot(new TileState(furnace, 0, 56, 17));
		this.addSlot(new TileState(furnace, 1, 56, 53));
		this.addSlot(new XpOrbDropper(playerInventory.world, furnace, 2, 116, 35));

		int i;
		int j;

		for (i = 0; i < 3; ++i) {
			for (j = 0; j < 9; ++j) {
				// These are player inventory indices 9 to 35; for example, i=1 and j=2 give index
				// 20 at x 44, y 102.
				this.addSlot(new TileState(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}

		for (i = 0; i < 9; ++i) {
			this.addSlot(new TileState(playerInventory, i, 8 + i * 18, 142));
		}
	}

	@Override
	public final boolean canInteract(final AbstractLivingEntity player) {
		return this.furnaceData.isUsableByPlayer(player);
	}

	@Override
	public final void onClickHook(final int property, final int value) {

		if (property == 0) {
			this.furnaceData.cookTime = value;
		}

		if (property == 1) {
			this.furnaceData.burnTime = value;
		}

		if (property == 2) {
			this.furnaceData.fuelBurnTime = value;
		}
	}
}
