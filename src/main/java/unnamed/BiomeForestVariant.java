/*
 * Biome wrapper whose random tree choice is an even coin flip between the forest's oak and pine
 * features.
 */
package unnamed;

import java.util.Random;

public final class BiomeForestVariant extends BiomeWrapper
{
    @Override
    public final AbstractTorchBlock createRandomState(final Random random)
    {
        return (random.nextBoolean()) ? BiomeForest.oakTreeFeature : BiomeForest.pineTreeFeature;
    }

    public BiomeForestVariant(final BiomeForest forest, final int id, final Biome biome)
    {
        super(id, biome);
    }
}
