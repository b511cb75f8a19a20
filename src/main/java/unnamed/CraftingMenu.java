/*
 * A 3x3 crafting menu tied to a block position. The constructor lays out 46 slots: output, grid,
 * main inventory, then hotbar. Each grid change recomputes the output through the recipe registry.
 * Shift-click transfers route stacks between these ranges, and closing the menu drops the grid
 * contents.
 */
package unnamed;

public final class CraftingMenu extends SlotContainer {

	private int posZ;
	private World world;
	private ItemContainer2 craftingGrid = new ItemContainer2(this, 3, 3);
	private StateSource inventory;
	private int posY;
	private int posX;
	private StateHolder8 recipeHolder;
	private AmbientEffectEntity ambientEffect;

	@Override
	public final boolean canAccept(final ItemStack itemStack, final TileState slot) {
		// Only the output slot uses the inventory container, so nothing can be placed into it.
		if(slot.container != inventory && super.canAccept(itemStack, slot)) {
			return true;
		}
		return false;
	}

	public CraftingMenu(final Evaluator playerInventory, final World world, final int x, final int y, final int z) {
		inventory = new SingleStackStateSource();
		this.world = world;
		posX = x;
		posY = y;
		posZ = z;
		// Index 0 is the crafted-result slot, which reads from the grid and holds its output.
		addSlot(new InventoryHopper(playerInventory.world, craftingGrid, inventory, 0, 124, 35));
		
		int row;
		int column;
		for(row = 0; row < 3; row++) {
			for(column = 0; column < 3; column++) {
				// Grid cells become menu indices 1 to 9, grid index column + row * 3.
				addSlot(new TileState(craftingGrid, column + row * 3, 30 + column * 18, 17 + row * 18));
			}
		}

		for(row = 0; row < 3; row++) {
			for(column = 0; column < 9; column++) {
				// Main inventory rows take player indices 9 to 35 and menu indices 10 to 36.
				addSlot(
						new TileState(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
			}
		}

		for(int slot = 0; slot < 9; slot++) {
			// Hotbar slots take player indices 0 to 8 and menu indices 37 to 45.
			addSlot(new TileState(playerInventory, slot, 8 + slot * 18, 142));
		}
		// Fills the output slot from whatever the grid holds at start.
		onInventoryChanged(craftingGrid);
	}

	@Override
	public final ItemStack getSlotStack(final AbstractLivingEntity player, final int index) {
		final CraftingMenu craftingContainer = this;
		ItemStack result = null;
		TileState slot;
		// Returns a copy of the original stack, or null when nothing was moved.
		if((slot = (TileState) craftingContainer.slots.get(index)) != null && slot.hasStack()) {
			final ItemStack stack;
			result = (stack = slot.getStack()).copy();
			if(index == 0) {
				// Output goes anywhere in the player's slots, 10 to 45, with the final flag set,
				// then the slot is told what was crafted.
				if(!craftingContainer.mergeItemStack(stack, 10, 46, true)) {
					return null;
				}
				slot.onCraftedFrom(stack, result);
			} else if(index >= 10 && index < 37) {
				if(!craftingContainer.mergeItemStack(stack, 37, 46, false)) {
					return null;
				}
			} else if(index >= 37 && index < 46) {
				if(!craftingContainer.mergeItemStack(stack, 10, 37, false)) {
					return null;
				}
			} else if(!craftingContainer.mergeItemStack(stack, 10, 46, false)) {
				return null;
			}
			if(stack.stackSize == 0) {
				slot.setStack(null);
			} else {
				slot.onSlotChanged();
			}
			// If the count did not change, nothing moved, so null is returned.
			if(stack.stackSize == result.stackSize) {
				return null;
			}
			slot.setStackFor(player, stack);
		}
		return result;
	}

	@Override
	public final boolean canInteract(final AbstractLivingEntity player) {
		if(world.sampleTile(posX, posY, posZ) == ResourceTable.SUCCESS 
				&& player.distanceSq((double)posX + 0.5D, (double)posY + 0.5D, (double)posZ + 0.5D) <= 64.0D) {
			return true;
		}
		return false;
	}

	@Override
	public final void onInventoryChanged(final StateSource sourceInventory) {
		inventory.setState(0, RecipeRegistry2.getInstance().findMatchingRecipe(
				craftingGrid, world));
	}

	@Override
	public final void clearDragItem(final AbstractLivingEntity player) {
		final CraftingMenu container = this;
		super.clearDragItem(player);
		// The grid is left undropped when the world disables spawns.
		if(!container.world.disableSpawns) {
			for(int slot = 0; slot < 9; slot++) {
				final ItemStack itemStack;
				if((itemStack = container.craftingGrid.getStateOf(slot)) != null) {
					player.dropItem(itemStack);
				}
			}
		}
	}
}
