/*
 * A TileState that accepts as a valid target only a non-null stack of one of four specific items,
 * and reports a fixed spawn weight of 1.
 */
package unnamed;

public final class PathableBlock extends TileState {

	@Override
	public final boolean isValidTarget(ItemStack stack) {
		if (stack == null || (stack.item != GameItems.itemA && stack.item != GameItems.itemB && stack.item != GameItems.itemC && stack.item != GameItems.itemD))
			return false;
		return true;
	}

	@SuppressWarnings({"unused"})
	public PathableBlock(InventoryContainer container, StateSource source, int x, int y, int z) {
		super(source, x, y, z);
	}

	@Override
	public final int getSpawnWeight() {
		return 1;
	}
}
