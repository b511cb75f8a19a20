package unnamed;

import java.util.Random;

/**
 * The tall plant the forests and plains place, shared through Biome; plantType is set before each
 * use and goes to the plant block as its type. It places one plant where the block allows it, as
 * the vegetation block grows one.
 */
public final class TallPlantFeature extends FeatureGenerator2 {
    public int plantType;

    @Override
    public final boolean generate(World world, Random random, int x, int y, int z) {
        if (world.sampleTile(x, y, z).material != Material3.air || !Blocks.tallPlant.canPlaceAt(world, x, y, z)) {
            return false;
        }
        Blocks.tallPlant.setBlock(world, x, y, z, this.plantType, 2);
        return true;
    }
}
