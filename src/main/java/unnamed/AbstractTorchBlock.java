package unnamed;

import java.util.Random;

public abstract class AbstractTorchBlock extends FeatureGenerator2
{
	private CreatureEntity mob;
	private AbstractItemOverlay flameState;
	private TrackCommand stateRef;
	private StateHolder lightState;

	public AbstractTorchBlock(boolean notifyBlocks)
	{
		super(notifyBlocks);
	}

	public void animateTick(World world, Random random, int x, int y, int z) {}

	public final void placeAt(World world, Random random, int x, int y, int z) {
		this.animateTick(world, random, x, y, z);
	}

	/**
	 * Checks whether the block is of air or leaves material or one of a fixed set of natural blocks.
	 */
	public static boolean isValidTorchBlock(Block block)
	{
		// Any air or leaves material qualifies, as do grass, dirt, both log kinds, sapling and
		// vine; every other block is rejected.
		return block.material == Material3.air ? true : (block.material == Material3.leaves ? true : (block == Blocks.grass ? true : (block == Blocks.dirt ? true : (block == Blocks.log ? true : (block == Blocks.log2 ? true : (block == Blocks.sapling ? true : block == Blocks.vine))))));
	}

	public static boolean canGrowThrough(Block block)
	{
		return isValidTorchBlock(block);
	}

	public static boolean canReplace(Block block)
	{
		return isValidTorchBlock(block);
	}

	// the same clearance test, under the name that the leafy tree checks its space by
	public static boolean isReplaceable(Block block)
	{
		return isValidTorchBlock(block);
	}
}
