package unnamed;

/**
 * An item that stands for a block: using it on a face places that block in the empty space next
 * to the face and takes one from the stack.
 */
public final class ItemReed extends Item {
	private Block block;

	public ItemReed(Block block) {
		this.block = block;
	}

	@Override
	public final boolean canPlaceAt(ItemStack stack, Entity entity, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		if (side == 0) {
			--y;
		}
		if (side == 1) {
			++y;
		}
		if (side == 2) {
			--z;
		}
		if (side == 3) {
			++z;
		}
		if (side == 4) {
			--x;
		}
		if (side == 5) {
			++x;
		}
		if (!entity.isChunkLoaded(stack) || stack.stackSize == 0) {
			return false;
		}
		// Only empty space is filled, and only where the block can stand.
		if (world.sampleTile(x, y, z).material != Material3.AIR || !this.block.canPlaceBlockAt(world, x, y, z)) {
			return false;
		}
		world.setBlockStateIfChanged(x, y, z, this.block);
		// the placed block's own hook runs, as a block item runs it: a repeater or comparator faces its placer
		this.block.onBlockPlaced(world, x, y, z, entity, stack);
		--stack.stackSize;
		return true;
	}
}
