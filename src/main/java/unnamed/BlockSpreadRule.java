/*
 * Item that, used on the top face of a block matching targetBlock, sets fillBlock in the cell
 * above and spends one item. canPlaceAt makes every check before it touches the world, and the
 * constructor fixes both blocks.
 */
package unnamed;

public final class BlockSpreadRule extends Item {
	private ButtonFactory replaceBlock;
	private Block targetBlock;
	private OptionRegistry sourceMaterial;
	private ClusterFeature2 spreadRate;
	private Block fillBlock;

	@Override
	public final boolean canPlaceAt(ItemStack stack, Entity entity, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {

		// Side 1 is the only face accepted; any other side returns false before the entity or
		// world is queried.
		if (side != 1) {
			return false;
		}
		else if(!entity.isChunkLoaded(stack) || !entity.isChunkLoaded(stack)) {
			return false;
		}

		else if (world.sampleTile(x, y, z) == targetBlock && world.isSolid(x, y + 1, z)) {

			// State changes only on this path: fillBlock goes one above the target, then
			// stack.stackSize drops by one.
			world.setBlockStateIfChanged(x, y+1, z, fillBlock);
			stack.stackSize--;
			return true;
		}

		else return false;

	}

	public BlockSpreadRule(Block fillBlockParam, Block targetBlockParam) {
		this.fillBlock = fillBlockParam;
		this.targetBlock = targetBlockParam;
		itemProperties = GameObjectType.resourceType;
	}

}
