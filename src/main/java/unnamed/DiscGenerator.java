/*
 * Turns blockK, blockL and blockM tiles into Blocks.blockJ within a disc three layers tall. The
 * disc is centred on the level where a downward scan past solid tiles stops, no lower than y 2,
 * and is painted only if the tile there is blockL.
 */
package unnamed;

import java.util.Random;

public final class DiscGenerator extends FeatureGenerator2 {

	private Block block;
	private int height;
	private ColorEntry filterState;

	public DiscGenerator(int height) {
		this.block = Blocks.blockJ;
		this.height = height;
	}

	@Override
	public final boolean generate(World world, Random rand, int x1, int y1, int z1) {
		while(world.isSolid(x1, y1, z1) && y1 > 2)
			--y1;

		if (world.sampleTile(x1, y1, z1) != Blocks.blockL)
			return false;

		// The radius runs from 2 to height-1: height 5 gives nextInt(3)+2, so 2, 3 or 4.
		int i = rand.nextInt(height - 2) + 2;

		for(int x2 = x1 - i; x2 <= x1 + i; ++x2)
			for(int z2 = z1 - i; z2 <= z1 + i; ++z2) {
				int i1 = x2 - x1;
				int j1 = z2 - z1;
				if (i1 * i1 + j1 * j1 <= i * i)
					for(int y2 = y1 - 1; y2 <= y1 + 1; ++y2) {
						Block block1 = world.sampleTile(x2, y2, z2);
						if (block1 == Blocks.blockK || block1 == Blocks.blockL || block1 == Blocks.blockM)
							world.setBlockStateFlags(x2, y2, z2, block, 0, 2);
					}
			}

		return true;
	}
}
