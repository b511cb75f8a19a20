/*
 * Grows a tall 2x2 trunk in one call to generate. It takes a height from getTreeHeight and returns
 * false if place rejects the spot. Otherwise it builds three canopy layers at the top, then side
 * branches down to half height that each end in a small leaf clump, and finally the trunk logs
 * with vines. Every block goes through placeWithFlags, and trunk and clump blocks replace only air
 * or water.
 */
package unnamed;

import java.util.Random;

/**
 * Builds a 2x2 column with a layered top, sloping side branches and randomly placed vines
 * on its faces.
 */
public final class LakeGenerator extends AbstractTreeGenerator {
	
    private TimeStep fillBlock;

    @Override
    public final boolean generate(World world, Random random, int i, int j, int k) {
        int l = getTreeHeight(random);
        // On false nothing below runs and the generator reports failure.
        if(!place(world, random, i, j, k, l)) {
            return false;
        }
        Random random1 = random;
		int l1 = 2;
        int i2 = j + l;
		int k2 = k;
		int j2 = i;
		World world2 = world;
		LakeGenerator trees4 = this;
		// Three layers run from two below the top up to the top, with radius 3 minus the offset
		// from the top: 5, then 4, then 3.
		for(int l2 = i2 - l1; l2 <= i2; l2++) {
			int k3 = l2 - i2;
			int j3 = 3 - k3;
			trees4.placeLeafCanopy(world2, j2, l2, k2, j3);
		}
        // Branch heights start 2 to 5 below the top and step down 2 to 5 each time while they stay
        // above j + l/2; for example, j = 64 and l = 20 keeps them above 74.
        for(int j1 = ((j + l) - 2) - random.nextInt(4); j1 > j + l / 2; j1 -= 2 + random.nextInt(4)) {
            // A random direction in radians for this branch.
            float f = random.nextFloat() * 3.1415927F * 2.0F;
            int i3 = i + (int)(0.5F + MathHelper2.fastCos(f) * 4F);
            int k1 = k + (int)(0.5F + MathHelper2.fastSin(f) * 4F);
            for(int l3 = 0; l3 < 5; l3++) {
                // Five logs step out along the angle, with the 1.5 offset centring them on the 2x2
                // trunk. They rise one block every two steps, from j1 - 3 to j1 - 1.
                i3 = i + (int)(1.5F + MathHelper2.fastCos(f) * (float)l3);
                k1 = k + (int)(1.5F + MathHelper2.fastSin(f) * (float)l3);
                placeWithFlags(world, i3, (j1 - 3) + l3 / 2, k1, Blocks.log, leafRadius);
            }
            // The clump is 2 or 3 layers thick, ends at j1 and is centred on the last branch log's
            // column.
            int i4 = 1 + random.nextInt(2);
			int l2 = j1 - i4;
			int k3 = j1;
			for (int l7 = l2; l7 <= k3; l7++) {
				int j4 = l7 - k3;
				// The radius grows going down: 1 at j1, 2 one below and 3 two below.
				int l4 = 1 - j4;
				int j3 = k1;
				int k5 = l7;
				int j5 = i3;
				World world3 = world;
				AbstractTreeGenerator trees5 = this;
				int l5 = l4 * l4;
				Block block1;
				for (int l6 = j5 - l4; l6 <= j5 + l4; l6++) {
					int i5 = l6 - j5;
					int i7 = i5 * i5;
					for (int j6 = j3 - l4; j6 <= j3 + l4; j6++) {
						int k6 = j6 - j3;
						// Keeps only cells inside the circle, so radius 2 gives 13 cells.
						if (i7 + k6 * k6 <= l5) {
							block1 = world3.sampleTile(l6, k5, j6);
							// Only air or water is replaced, so existing solid blocks stay.
							if (block1.material == Material3.air || block1.material == Material3.water) {
								trees5.placeWithFlags(world3, l6, k5, j6, Blocks.LIQUID, trees5.leafHeight);
							}
						}
					}
				}
			}
		}
        // Trunk levels run from the base to l - 1.
        for(int k1 = 0; k1 < l; k1++) {
            Block block = world.sampleTile(i, j + k1, k);
            // The double negation is true when the block is air or water.
            if(!(block.material != Material3.air && block.material != Material3.water)) {
                placeWithFlags(world, i, j + k1, k, Blocks.log, leafRadius);
                if(k1 > 0) {
                    // Above the base, each outward face gets a vine with a 2 in 3 chance if the
                    // neighbour is solid. The side code is 8 for -x, 1 for -z, 2 for +x and 4 for
                    // +z.
                    if(random.nextInt(3) > 0 && world.isSolid(i - 1, j + k1, k)) {
                        placeWithFlags(world, i - 1, j + k1, k, Blocks.vine, 8);
                    }
                    if(random.nextInt(3) > 0 && world.isSolid(i, j + k1, k - 1)) {
                        placeWithFlags(world, i, j + k1, k - 1, Blocks.vine, 1);
                    }
                }
            }
            // The other three columns stop one level below the top of column (i, k).
            if(k1 < l - 1) {
                Block block1 = world.sampleTile(i + 1, j + k1, k);
                if(!(block1.material != Material3.air && block1.material != Material3.water)) {
                    placeWithFlags(world, i + 1, j + k1, k, Blocks.log, leafRadius);
                    if(k1 > 0) {
                        if(random.nextInt(3) > 0 && world.isSolid(i + 2, j + k1, k)) {
                            placeWithFlags(world, i + 2, j + k1, k, Blocks.vine, 2);
                        }
                        if(random.nextInt(3) > 0 && world.isSolid(i + 1, j + k1, k - 1)) {
                            placeWithFlags(world, i + 1, j + k1, k - 1, Blocks.vine, 1);
                        }
                    }
                }
                Block block2 = world.sampleTile(i + 1, j + k1, k + 1);
                if(!(block2.material != Material3.air && block2.material != Material3.water)) {
                    placeWithFlags(world, i + 1, j + k1, k + 1, Blocks.log, leafRadius);
                    if(k1 > 0) {
                        if(random.nextInt(3) > 0 && world.isSolid(i + 2, j + k1, k + 1)) {
                            placeWithFlags(world, i + 2, j + k1, k + 1, Blocks.vine, 2);
                        }
                        if(random.nextInt(3) > 0 && world.isSolid(i + 1, j + k1, k + 2)) {
                            placeWithFlags(world, i + 1, j + k1, k + 2, Blocks.vine, 4);
                        }
                    }
                }
                Block block3 = world.sampleTile(i, j + k1, k + 1);
                if(!(block3.material != Material3.air && block3.material != Material3.water)) {
                    placeWithFlags(world, i, j + k1, k + 1, Blocks.log, leafRadius);
                    if(k1 > 0) {
                        if(random.nextInt(3) > 0 && world.isSolid(i - 1, j + k1, k + 1)) {
                            placeWithFlags(world, i - 1, j + k1, k + 1, Blocks.vine, 8);
                        }
                        if(random.nextInt(3) > 0 && world.isSolid(i, j + k1, k + 2)) {
                            placeWithFlags(world, i, j + k1, k + 2, Blocks.vine, 4);
                            continue;
                        }
                    }
                }
            }
        }

        return true;
    }

    public LakeGenerator(boolean flag, int i, int j, int k, int l) {
        super(flag, i, j, k, l);
    }
}
