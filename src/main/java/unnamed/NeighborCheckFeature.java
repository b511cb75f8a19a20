/*
 * Places a fixed block at a spot that has air above it, holds only air or plant material now, and
 * has a given number of air and solid neighbours, then runs one tick of that block there.
 */
package unnamed;

import java.util.Random;

public final class NeighborCheckFeature extends FeatureGenerator2 {
	private Block placedBlock;
	private HeldItemRenderer2 blockState;
	private RenderState3 pattern;
	private boolean isolatedOnly;

	@Override
	public final boolean generate(World world, Random rng, int x, int y, int z) {
		// Returns false with nothing changed when the space above is not air.
		if (world.sampleTile(x, y + 1, z) != Blocks.air) {
			return false;
		}

		Block block;
		if ((block = world.sampleTile(x, y, z)).material != Material3.plant && world.sampleTile(x, y, z) != Blocks.air) {
			return false;
		}

		// Five neighbours are counted: the four horizontal ones and the one below; the block above
		// was already checked.
		int airCount = 0;
		if (world.sampleTile(x - 1, y, z) == Blocks.air) {
			++airCount;
		}

		if (world.sampleTile(x + 1, y, z) == Blocks.air) {
			++airCount;
		}

		if (world.sampleTile(x, y, z - 1) == Blocks.air) {
			++airCount;
		}

		if (world.sampleTile(x, y, z + 1) == Blocks.air) {
			++airCount;
		}

		if (world.sampleTile(x, y - 1, z) == Blocks.air) {
			++airCount;
		}

		int solidCount = 0;
		if (world.isSolid(x - 1, y, z)) {
			++solidCount;
		}

		if (world.isSolid(x + 1, y, z)) {
			++solidCount;
		}

		if (world.isSolid(x, y, z - 1)) {
			++solidCount;
		}

		if (world.isSolid(x, y, z + 1)) {
			++solidCount;
		}

		if (world.isSolid(x, y - 1, z)) {
			++solidCount;
		}

		// Because && binds before ||, this reads as (not isolatedOnly, 4 air and 1 solid) or 5
		// air, so with isolatedOnly set only a spot with all five neighbours air qualifies.
		if (!this.isolatedOnly && airCount == 4 && solidCount == 1 || airCount == 5) {
			world.setBlockStateFlags(x, y, z, this.placedBlock, 0, 2);
			// the world flag stays raised only while the placed block is ticked
			world.changed = true;
			this.placedBlock.updateTick(world, x, y, z, rng);
			world.changed = false;
		}

		// Returns true whenever the first two checks pass, even if no block was placed.
		return true;
	}

	public NeighborCheckFeature(Block placedBlock, boolean isolatedOnly) {
		this.placedBlock = placedBlock;
		this.isolatedOnly = isolatedOnly;
	}
}
