package unnamed;

/**
 * The container of an anvil: two input slots, a result slot and the player's inventory. The code
 * gives no rule for the result or its level cost, nor a position for the three anvil slots, so
 * levelCost stays 0, the result slot holds only what is put there, and those slots sit at 0, 0.
 * The player's rows use the layout of the other 166-pixel containers.
 */
public class AnvilContainer extends SlotContainer {

	public int levelCost;

	/**
	 * The name typed on the screen, or sent to the server, for the input item.
	 */
	public String itemName;

	private ItemContainer2 inputSlots = new ItemContainer2(this, 2, 1);

	private StateSource outputSlot = new SingleStackStateSource();

	private World world;

	/**
	 * Slot indices: 0 and 1 are the inputs, 2 the result, 3-29 the main player inventory and 30-38
	 * the hotbar.
	 */
	public AnvilContainer(Evaluator playerInventory, World world, int x, int y, int z, AbstractLivingEntity player) {
		this.world = world;
		this.addSlot(new TileState(this.inputSlots, 0, 0, 0));
		this.addSlot(new TileState(this.inputSlots, 1, 0, 0));
		this.addSlot(new TileState(this.outputSlot, 0, 0, 0));
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				this.addSlot(new TileState(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
			}
		}
		for (int slot = 0; slot < 9; slot++) {
			this.addSlot(new TileState(playerInventory, slot, 8 + slot * 18, 142));
		}
	}

	public final void updateItemName(String name) {
		this.itemName = name;
	}

	public final void renameItem(String name) {
		this.updateItemName(name);
	}

	@Override
	public void clearDragItem(Entity entity) {
		super.clearDragItem(entity);
		// As with the crafting grid, the inputs are not kept after closing; they go back to the
		// player.
		if (!this.world.disableSpawns) {
			for (int slot = 0; slot < 2; slot++) {
				ItemStack stack;
				if ((stack = this.inputSlots.getStateOf(slot)) != null) {
					((AbstractLivingEntity) entity).dropItem(stack);
				}
			}
		}
	}
}
