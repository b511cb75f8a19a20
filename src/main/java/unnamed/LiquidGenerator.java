package unnamed;

import java.util.Random;

/** The liquid placement under the name the biome decorator uses; NeighborCheckFeature does the work. */
public final class LiquidGenerator extends FeatureGenerator2 {
    private final NeighborCheckFeature feature;

    public LiquidGenerator(Block liquid) {
        this.feature = new NeighborCheckFeature(liquid, false);
    }

    @Override
    public final boolean generate(World world, Random random, int x, int y, int z) {
        return this.feature.generate(world, random, x, y, z);
    }
}
