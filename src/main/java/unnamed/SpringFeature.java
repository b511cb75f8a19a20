/*
 * Grows a branching cluster downward from a start block. The start must be solid, with the base
 * block directly above. The cluster block is placed there, then 1500 random tries each pick a spot
 * and fill it when it is open and touches exactly one cluster block. If either start check fails,
 * it returns false and changes nothing.
 */
package unnamed;

import java.util.Random;

public final class SpringFeature extends FeatureGenerator2
{

	@Override
	public final boolean generate(World world, Random random, int x, int y, int z) {
		if (!world.isSolid(x, y, z)) {
			return false;
		} else if (world.sampleTile(x, y + 1, z) != Blocks.baseBlock) {
			return false;
		} else {
			world.setBlockStateFlags(x, y, z, Blocks.clusterBlock, 0, 2);

			for (int attempt = 0; attempt < 1500; ++attempt) {
				// The difference of two nextInt(8) draws spans -7..7 and leans toward 0; for
				// example 5 - 2 gives +3.
				int px = x + random.nextInt(8) - random.nextInt(8);
				int py = y - random.nextInt(12);
				int pz = z + random.nextInt(8) - random.nextInt(8);
				Block block;

				if ((block = world.sampleTile(px, py, pz)).material == Material3.openMaterial) {
					// only grow into spots that touch exactly one existing cluster block
					int neighbours = 0;

					for (int side = 0; side < 6; ++side) {
						Block neighbour = null;

						if (side == 0) {
							neighbour = world.sampleTile(px - 1, py, pz);
						}

						if (side == 1) {
							neighbour = world.sampleTile(px + 1, py, pz);
						}

						if (side == 2) {
							neighbour = world.sampleTile(px, py - 1, pz);
						}

						if (side == 3) {
							neighbour = world.sampleTile(px, py + 1, pz);
						}

						if (side == 4) {
							neighbour = world.sampleTile(px, py, pz - 1);
						}

						if (side == 5) {
							neighbour = world.sampleTile(px, py, pz + 1);
						}

						if (neighbour == Blocks.clusterBlock) {
							++neighbours;
						}
					}

					// Spots touching two or more cluster blocks are skipped, so new blocks only
					// extend a branch.
					if (neighbours == 1) {
						world.setBlockStateFlags(px, py, pz, Blocks.clusterBlock, 0, 2);
					}
				}
			}

			return true;
		}
	}
}
