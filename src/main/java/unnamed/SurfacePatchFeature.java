/*
 * Runs only when the block is solid and grass sits directly above it; otherwise it returns false.
 * It turns the start block into stone, then takes 1500 random samples around it. Each sample that
 * is air and touches exactly one stone block on its six faces becomes stone, so later samples can
 * grow from earlier ones.
 */
package unnamed;

import java.util.Random;

public final class SurfacePatchFeature extends FeatureGenerator2 {
	private ButtonGroupScreen topBlock;
	private ModelSheepHead patchBlock;
	private SpawnEntry spreadBlock;
	private ModeSwitchMap3 targetBlock;
	private SpringFeature replaceRule;

	@Override
	public final boolean generate(World world, Random random, int x, int y, int z) {
		if (!world.isSolid(x, y, z)) {
			return false;
		}
		else if (world.sampleTile(x, y + 1, z) != Blocks.grass) {
			return false;
		}
		else {
			world.setBlockStateFlags(x, y, z, Blocks.stone, 0, 2);

			for (int i = 0; i < 1500; ++i)
			{
				final int j = x + random.nextInt(8) - random.nextInt(8);
				// Samples run from y down to y-11, never above the start. Horizontal offsets reach
				// ±7.
				final int k = y - random.nextInt(12);
				final int l = z + random.nextInt(8) - random.nextInt(8);
				final Block block;
				if ((block = world.sampleTile(j, k, l)).material == Material3.AIR) {
					int i1 = 0;

					// Count neighbouring stone blocks on all six sides
					for (int j1 = 0; j1 < 6; ++j1) {
						Block block1 = null;
						if (j1 == 0) {
							block1 = world.sampleTile(j - 1, k, l);
						}

						if (j1 == 1) {
							block1 = world.sampleTile(j + 1, k, l);
						}

						if (j1 == 2) {
							block1 = world.sampleTile(j, k - 1, l);
						}

						if (j1 == 3) {
							block1 = world.sampleTile(j, k + 1, l);
						}

						if (j1 == 4) {
							block1 = world.sampleTile(j, k, l - 1);
						}

						if (j1 == 5) {
							block1 = world.sampleTile(j, k, l + 1);
						}

						if (block1 == Blocks.stone) {
							++i1;
						}
					}

					// The count must be exactly one: air with two or more stone neighbours stays
					// air.
					if (i1 == 1) {
						world.setBlockStateFlags(j, k, l, Blocks.stone, 0, 2);
					}
				}
			}

			return true;
		}
	}
}
