package unnamed;

import java.util.Random;

/**
 * The vine scatter under the name the dense forest uses; OreFeature does the work.
 */
public final class ScatterGenerator extends FeatureGenerator2 {
    private final OreFeature vines = new OreFeature();

    @Override
    public final boolean generate(World world, Random random, int x, int y, int z) {
        return this.vines.generate(world, random, x, y, z);
    }
}
