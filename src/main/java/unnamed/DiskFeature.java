/*
 * Places a disk of the configured block around a point whose tile has the expected material.
 * Within a random horizontal radius and over five layers from y-2 to y+2, it replaces only tiles
 * that are one of two replaceable blocks and leaves all others alone.
 */
package unnamed;

import java.util.Random;

public final class DiskFeature extends FeatureGenerator2 {

    private Block block;
    private int radius;
    public DiskFeature(Block block, int radius) {
        this.block = block;
        this.radius = radius;
    }

    @Override
    public final boolean generate(World world, Random random, int x, int y, int z) {
        Block block;

        int schedule;
        if ((block = world.sampleTile(x, y, z)).material != Material3.expected) {
            return false;
        } else {
            // random disk radius, at least 2
            schedule = random.nextInt(radius - 2) + 2;
            for (int diskX = x - schedule; diskX <= x + schedule; ++diskX) {
                for (int diskZ = z - schedule; diskZ <= z + schedule; ++diskZ) {
                    int dx = diskX - x;
                    int dz = diskZ - z;

                    // Circle test on squared distances: with radius 2, offset (1, 2) gives 1+4=5 >
                    // 4 and is skipped, so the square's corners stay untouched.
                    if (dx * dx + dz * dz <= schedule * schedule) {
                        for (int diskY = y - 2; diskY <= y + 2; ++diskY) {
                            Block blockToReplace = world.sampleTile(diskX, diskY, diskZ);

                            if (blockToReplace == Blocks.diskReplaceable || blockToReplace == Blocks.diskReplaceableAlt) {
                                world.setBlockStateFlags(diskX, diskY, diskZ, this.block, 0, 2);
                            }
                        }
                    }
                }
            }
            return true;
        }
    }

    private ExperienceOrb spawnOrb;
}
