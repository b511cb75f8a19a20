/*
 * Grows a column feature. If the start block is solid and sits on the configured soil, it checks
 * that soil lies under the whole disc-shaped footprint, fills a cylinder with
 * Blocks.ConfigTypeIndex, then spawns a HoppingMob above it and sets Blocks.topBlock there.
 */
package unnamed;

import java.util.Random;

public final class TrunkTreeFeature extends FeatureGenerator2
{
    private TileEntityBase logBlock;
    private Block soilBlock;
    
    @Override
    public final boolean generate(final World world, final Random random, final int x, int y, final int z) {
        if (world.isSolid(x, y, z) && world.sampleTile(x, y - 1, z) == this.soilBlock) {
            // Height ranges from 6 to 37 blocks and radius from 1 to 4.
            final int height = random.nextInt(32) + 6;
            final int radius = random.nextInt(4) + 1;
            for (int i = x - radius; i <= x + radius; ++i) {
                for (int j = z - radius; j <= z + radius; ++j) {
                    final int dx = i - x;
                    final int dz = j - z;
                    // A cell belongs to the disc when dx²+dz² ≤ r²+1. For radius 2, offset (2,1)
                    // gives 5 and is included, while (2,2) gives 8 and is not. Any disc cell not
                    // on soil aborts before a block is placed.
                    if (dx * dx + dz * dz <= radius * radius + 1 && world.sampleTile(i, y - 1, j) != this.soilBlock) {
                        return false;
                    }
                }
            }
            // Layers stop below y 256 even when the height would reach further.
            for (int blockY = y; blockY < y + height && blockY < 256; ++blockY) {
                for (int blockX = x - radius; blockX <= x + radius; ++blockX) {
                    for (int blockZ = z - radius; blockZ <= z + radius; ++blockZ) {
                        final int dx = blockX - x;
                        final int dz = blockZ - z;
                        if (dx * dx + dz * dz <= radius * radius + 1) {
                            world.setBlockStateFlags(blockX, blockY, blockZ, Blocks.ConfigTypeIndex, 0, 2);
                        }
                    }
                }
            }
            final HoppingMob hoppingMob;
            (hoppingMob = new HoppingMob(world)).setPositionAndRotation(x + 0.5f, y += height, z + 0.5f, random.nextFloat() * 360.0f, 0.0f);
            world.spawnEntity(hoppingMob);
            world.setBlockStateFlags(x, y, z, Blocks.topBlock, 0, 2);
            return true;
        }
        return false;
    }
    
    public TrunkTreeFeature(final Block soilBlock) {
        this.soilBlock = soilBlock;
    }
}
