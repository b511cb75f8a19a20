package unnamed;

/**
 * A food that can also be planted: used on the top of its soil block, it puts its crop one above.
 */
public final class ItemSeedFood extends PoisonItem {
	private Block cropBlock;
	private Block soilBlock;

	public ItemSeedFood(int foodAmount, float saturation, Block cropBlock, Block soilBlock) {
		super(foodAmount, saturation, false);
		this.cropBlock = cropBlock;
		this.soilBlock = soilBlock;
	}

	@Override
	public final boolean canPlaceAt(ItemStack stack, Entity entity, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		if (side != 1 || !entity.isChunkLoaded(stack)) {
			return false;
		}
		if (world.sampleTile(x, y, z) == this.soilBlock && world.sampleTile(x, y + 1, z).material == Material3.AIR) {
			world.setBlockStateIfChanged(x, y + 1, z, this.cropBlock);
			--stack.stackSize;
			return true;
		}
		return false;
	}
}
