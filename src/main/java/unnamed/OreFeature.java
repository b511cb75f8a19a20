/*
 * Walks y upward from the given value to 127. At each solid position it places a vine on the first
 * of sides 2 to 5 that accepts one; otherwise it moves x and z randomly near the start. Always
 * returns true.
 */
package unnamed;

import java.util.Random;

public final class OreFeature extends FeatureGenerator2 {
	private RareStructureGenerator replaceBlock;
	private RuntimeInfo oreBlock;

	@Override
	public final boolean generate(World world, Random random, int x, int y, int z) {
		int x2 = x;
		int z2 = z;

		for (; y < 128; ++y) {
			if (world.isSolid(x, y, z)) {
				for (int side = 2; side <= 5; ++side) {
					if (Blocks.vine.canPlaceBlockOnSide(world, x, y, z, side)) {
						world.setBlockStateFlags(x, y, z, Blocks.vine,
								1 << SideDirections.directionBySide[DirectionOffsets.oppositeFace[side]], 2);
						break;
					}
				}
			}
			else
			{
				// Wander around the starting column
				x = x2 + random.nextInt(4) - random.nextInt(4);
				// Each offset is the difference of two nextInt(4) draws, so it runs from -3 to +3
				// and is weighted toward 0.
				z = z2 + random.nextInt(4) - random.nextInt(4);
			}

		}

		return true;
	}
}
