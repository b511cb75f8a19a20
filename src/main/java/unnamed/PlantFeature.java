/*
 * Places one plant block in a world-generation pass, but only in a narrow gap: air above and
 * below, and a spot that is empty or replaceable. The spot's four side neighbours are then counted
 * twice, once for air and once for solid blocks. The plant is set and grown only when exactly
 * three sides are air and one is solid.
 */
package unnamed;

import java.util.Random;

public final class PlantFeature extends FeatureGenerator2 {
    private DirectoryResolver targetBlock;
    private RandomWorld placementRule;
    private Block plantGenerator;

    @Override
    public final boolean generate(final World world, final Random random, final int posX, final int posY, final int posZ) {
        if (world.sampleTile(posX, posY + 1, posZ) == ResourceTable.AIR) {
            // Below must be air too; any other block stops the placement here.
            if (world.sampleTile(posX, posY - 1, posZ) != ResourceTable.AIR) {
                return false;
            }
            final Block block;
            // A tile whose material is REPLACEABLE passes even when it is not air.
            if ((block = world.sampleTile(posX, posY, posZ)).material == Material3.REPLACEABLE || world.sampleTile(posX, posY, posZ) == ResourceTable.AIR) {
                int count = 0;
                int count2 = 0;

                if (world.sampleTile(posX - 1, posY, posZ) == ResourceTable.AIR) {
                    ++count;
                }
                if (world.sampleTile(posX + 1, posY, posZ) == ResourceTable.AIR) {
                    ++count;
                }
                if (world.sampleTile(posX, posY, posZ - 1) == ResourceTable.AIR) {
                    ++count;
                }
                if (world.sampleTile(posX, posY, posZ + 1) == ResourceTable.AIR) {
                    ++count;
                }

                if (world.isSolid(posX - 1, posY, posZ)) {
                    ++count2;
                }
                if (world.isSolid(posX + 1, posY, posZ)) {
                    ++count2;
                }
                if (world.isSolid(posX, posY, posZ - 1)) {
                    ++count2;
                }
                if (world.isSolid(posX, posY, posZ + 1)) {
                    ++count2;
                }

                // For example, a wall on the west with air on the other three sides gives count 3
                // and count2 1, so the plant is placed; two walls give count2 2 and nothing is
                // placed.
                if (count == 3 && count2 == 1) {
                    world.setBlockStateFlags(posX, posY, posZ, this.plantGenerator, 0, 2);
                    // The changed flag is set only while grow runs and is cleared right after.
                    world.changed = true;
                    this.plantGenerator.grow(world, posX, posY, posZ, random);
                    world.changed = false;
                }

                // True is returned once the spot qualified, even when the neighbour test blocked
                // placement.
                return true;
            }
        }
        return false;
    }

    public PlantFeature(final Block plantGenerator) {
        this.plantGenerator = plantGenerator;
    }

}
