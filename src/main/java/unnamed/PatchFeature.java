/*
 * A small block that spreads in patches and can be replaced by a larger generated feature.
 * isReplaceable decides whether a cell can hold the block. growPatch and isSideSolid both use it,
 * and growPatch spreads the block in a random walk when few copies are nearby. grow clears the
 * block and rebuilds it only if the feature cannot be placed. shouldGenerate gates generation at a
 * 40% chance.
 */
package unnamed;

import java.util.Random;

public final class PatchFeature extends SupportedBlock implements FeatureGenerator3 {

    private UserCacheEntry cacheEntry;
    private EntityState entityState;

    @Override
    public final boolean isReplaceable(World world, int x, int y, int z) {
        // Cells outside heights 0 to 255 are always rejected.
        if (y >= 0 && y < 256) {
            Block below;
            // Grass with color index 2 below is accepted at once. Any other block
            // below needs light under 13 and a full cube.
            if ((below = world.sampleTile(x, y - 1, z)) != Blocks.grass || world.getColorIndex(x, y - 1, z) != 2) {
                if (world.getSurfaceHeight(x, y, z) < 13) {
                    if (below.fullCube) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void growPatch(World world, int x, int y, int z, Random random) {
        // Spreading happens on about 1 call in 25.
        if (random.nextInt(25) == 0) {
            // remaining goes down only when the scan finds this block, so the fifth copy found in
            // the 9 by 3 by 9 box around the block stops spreading.
            int remaining = 5;

            for (int scanX = x - 4; scanX <= x + 4; ++scanX) {
                for (int scanZ = z - 4; scanZ <= z + 4; ++scanZ) {
                    for (int scanY = y - 1; scanY <= y + 1; ++scanY) {
                        if (world.sampleTile(scanX, scanY, scanZ) == this && --remaining <= 0) {
                            return;
                        }
                    }
                }
            }

            // x and z move by -1, 0 or 1 with equal odds; y is 0 half the time and -1 or +1 a
            // quarter each.
            int nextX = x + random.nextInt(3) - 1;
            int nextY = y + random.nextInt(2) - random.nextInt(2);
            int nextZ = z + random.nextInt(3) - 1;

            // The walk starts from the block itself and moves only onto candidates that are solid
            // and replaceable; the candidate drawn in the last pass is tested once more below.
            for (int attempt = 0; attempt < 4; ++attempt) {
                if (world.isSolid(nextX, nextY, nextZ) && this.isReplaceable(world, nextX, nextY, nextZ)) {
                    x = nextX;
                    y = nextY;
                    z = nextZ;
                }

                nextX = x + random.nextInt(3) - 1;
                nextY = y + random.nextInt(2) - random.nextInt(2);
                nextZ = z + random.nextInt(3) - 1;
            }

            if (world.isSolid(nextX, nextY, nextZ) && this.isReplaceable(world, nextX, nextY, nextZ)) {
                // Placed with metadata 0 and flag 2.
                world.setBlockStateFlags(nextX, nextY, nextZ, this, 0, 2);
            }
        }
    }

    // removes this block and tries to place the larger feature; restores the block if that fails
    @Override
    public final void grow(World world, Random random, int x, int y, int z) {
        // The metadata is read before the cell is cleared so that the restore below can put it
        // back.
        int meta = world.getColorIndex(x, y, z);
        world.clearBlock(x, y, z);
        BigTreeGenerator feature = null;
        // Only the two mushroom instances map to a feature type, 0 for brown and 1 for red; any
        // other instance is always restored.
        if (this == Blocks.brownMushroom) {
            feature = new BigTreeGenerator(0);
        } else if (this == Blocks.redMushroom) {
            feature = new BigTreeGenerator(1);
        }

        if (feature == null || !feature.generate(world, random, x, y, z)) {
            world.setBlockStateFlags(x, y, z, this, meta, 3);
        }
    }

    // The name FeatureGenerator3 gives grow.
    @Override
    public final void generate(World world, Random random, int x, int y, int z) {
        this.grow(world, random, x, y, z);
    }

    @Override
    public final boolean shouldGenerate(World world, Random random) {
        if ((double) random.nextFloat() < 0.4D) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean isSideSolid(World world, int x, int y, int z) {
        // Requires both the parent's check and isReplaceable.
        if (super.isSideSolid(world, x, y, z) && this.isReplaceable(world, x, y, z)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean canPlace(World world, int x, int y, int z) {
        // Returns true for any position; placement checks are left to isSideSolid.
        return true;
    }

    public PatchFeature() {
        // The box spans 0.3 to 0.7 horizontally and 0.4 in height.
        this.setBlockBounds(0.3F, 0.0F, 0.3F, 0.7F, 0.4F, 0.7F);
        boolean flag = true;
        this.flipY = flag;
    }

    @Override
    public final boolean isSupportBlock(Block block) {
        // Any full cube counts as support.
        return block.fullCube;
    }

}
