/*
 * Grows a tall tree with a two-by-two trunk on grass or dirt, and returns false without changing
 * the world when the space or ground is unsuitable. generate first checks a clearance column, then
 * turns the four ground blocks under the trunk into dirt. It stacks log blocks that may shift
 * sideways near the top, and builds a layered leaf crown around the highest log placed. It then
 * adds random short hanging log branches with their own leaf clumps. Every leaf goes through
 * placeLeaves, so leaves never replace logs or other solid blocks.
 */
package unnamed;

import java.util.Random;

public final class TextureIcon extends AbstractTorchBlock {
	private StringValueCallable2 blockState;

	// Places a leaf block only where the position is still empty.
	private void placeLeaves(World world, int x, int y, int z) {
		Block block;
		if ((block = world.sampleTile(x, y, z)).material == Material3.air) {
			this.setBlockAndMetadata(world, x, y, z, Blocks.leaves, 1);
		}
	}

	@Override
	public final boolean generate(World world, Random random, int x, int y, int z) {
		// Height is 6 to 9: 0..2 plus 0..1 plus 6.
		int i = random.nextInt(3) + random.nextInt(2) + 6;
		boolean flag = true;
		// For example, height 9 at y=247 needs y+10=257, which is above 256, so generation is
		// refused.
		if (y < 1 || y + i + 1 > 256) {
			return false;
		} else {
			int l;
			// Clearance radius is 0 at the base layer, 1 through the middle and 2 for the top
			// three layers (y+i-1 to y+i+1).
			for (l = y; l <= y + 1 + i && flag; ++l) {
				int k1 = 1;
				if (l == y) {
					k1 = 0;
				}

				if (l >= y + 1 + i - 2) {
					k1 = 2;
				}

				for (int l1 = x - k1; l1 <= x + k1 && flag; ++l1) {
					for (int i2 = z - k1; i2 <= z + k1 && flag; ++i2) {
						if (l >= 0 && l < 256) {
							if (!this.isReplaceable(world.sampleTile(l1, l, i2))) {
								flag = false;
							}
						} else {
							flag = false;
						}
					}
				}
			}

			Block below;
			if (!flag) {
				return false;
			} else if (!((below = world.sampleTile(x, y - 1, z)) == Blocks.grass || below == Blocks.dirt) || y >= 256 - i - 1) {
				return false;
			} else {
				Block block;
				this.setBlock(world, x, y - 1, z, Blocks.dirt);
				this.setBlock(world, x + 1, y - 1, z, Blocks.dirt);
				this.setBlock(world, x + 1, y - 1, z + 1, Blocks.dirt);
				this.setBlock(world, x, y - 1, z + 1, Blocks.dirt);
				// i1 picks one of four directions, j1 is the trunk height where bending may start
				// and k is the number of one-block bends, 0 to 2. For example, i=8, j1=6, k=2
				// shifts the trunk at heights 6 and 7.
				int i1 = random.nextInt(4);
				int j1 = i - random.nextInt(4);
				int k = 2 - random.nextInt(3);
				int i3 =
						z;
				l = x;
				int j2 = 0;

				for (int k2 = 0; k2 < i; ++k2) {
					int l2 = y + k2;
					if (k2 >= j1 && k > 0) {
						l += DirectionTables.dx[i1];
						i3 += DirectionTables.dz[i1];
						--k;
					}

					// Trunk blocks go only into air or leaves, and j2 records the last height
					// placed, which becomes the crown centre.
					if ((block = world.sampleTile(l, l2, i3)).material == Material3.air || block.material == Material3.leaves) {
						this.setBlockAndMetadata(world, l, l2, i3, Blocks.log, 1);
						this.setBlockAndMetadata(world, l + 1, l2, i3, Blocks.log, 1);
						this.setBlockAndMetadata(world, l, l2, i3 + 1, Blocks.log, 1);
						this.setBlockAndMetadata(world, l + 1, l2, i3 + 1, Blocks.log, 1);
						j2 = l2;
					}
				}

				int l3;
				// The pairs l+l3 and l+1-l3 mirror each offset around the two-wide trunk, covering
				// columns l-2 to l+3. The layer above skips the outer corner cells.
				for (l3 = -2; l3 <= 0; ++l3) {
					for (i1 = -2; i1 <= 0; ++i1) {
						this.placeLeaves(world, l + l3, j2 - 1, i3 + i1);
						this.placeLeaves(world, l + 1 - l3, j2 - 1, i3 + i1);
						this.placeLeaves(world, l + l3, j2 - 1, i3 + 1 - i1);
						this.placeLeaves(world, l + 1 - l3, j2 - 1, i3 + 1 - i1);
						if ((l3 > -2 || i1 >= 0) && (l3 != -1 || i1 != -2)) {
							this.placeLeaves(world, l + l3, j2 + 1, i3 + i1);
							this.placeLeaves(world, l + 1 - l3, j2 + 1, i3 + i1);
							this.placeLeaves(world, l + l3, j2 + 1, i3 + 1 - i1);
							this.placeLeaves(world, l + 1 - l3, j2 + 1, i3 + 1 - i1);
						}
					}
				}

				// A four-leaf cap one layer higher appears half the time.
				if (random.nextBoolean()) {
					this.placeLeaves(world, l, j2 + 2, i3);
					this.placeLeaves(world, l + 1, j2 + 2, i3);
					this.placeLeaves(world, l + 1, j2 + 2, i3 + 1);
					this.placeLeaves(world, l, j2 + 2, i3 + 1);
				}

				// The eight-by-eight crown layer skips every cell whose offsets are both at least
				// 3 away, the four corners included.
				for (l3 = -3; l3 <= 4; ++l3) {
					for (i1 = -3; i1 <= 4; ++i1) {
						if ((l3 != -3 || i1 != -3) && (l3 != -3 || i1 != 4) && (l3 != 4 || i1 != -3) && (l3 != 4 || i1 != 4) && (Math.abs(l3) < 3 || Math.abs(i1) < 3)) {
							this.placeLeaves(world, l + l3, j2, i3 + i1);
						}
					}
				}

				// Only the ring around the trunk square is tried, each cell with a one-in-three
				// chance. Each hit makes a hanging log 2 to 4 blocks long and leaf patches at j2
				// and j2-1. k is reused here as a counter.
				for (l3 = -1; l3 <= 2; ++l3) {
					for (i1 = -1; i1 <= 2; ++i1) {
						if ((l3 < 0 || l3 > 1 || i1 < 0 || i1 > 1) && random.nextInt(3) <= 0) {
							k = random.nextInt(3) + 2;

							for (int i4 = 0; i4 < k; ++i4) {
								this.setBlockAndMetadata(world, x + l3, j2 - i4 - 1, z + i1, Blocks.log, 1);
							}

							for (k = -1; k <= 1; ++k) {
								for (int i4 = -1; i4 <= 1; ++i4) {
									this.placeLeaves(world, l + l3 + k, j2, i3 + i1 + i4);
								}
							}

							for (k = -2; k <= 2; ++k) {
								for (int i4 = -2; i4 <= 2; ++i4) {
									if (Math.abs(k) != 2 || Math.abs(i4) != 2) {
										this.placeLeaves(world, l + l3 + k, j2 - 1, i3 + i1 + i4);
									}
								}
							}
						}
					}
				}

				return true;
			}
		}
	}

	public TextureIcon(boolean flag) {
		super(flag);
	}

	/** The form the sapling grows it with; the tree has one shape, so the second argument is not read. */
	public TextureIcon(boolean flag, boolean variant) {
		this(flag);
	}
}
