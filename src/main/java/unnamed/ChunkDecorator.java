/*
 * Wraps a biome and hands decoration straight to the inherited delegate, passing the world, random
 * source and both integer arguments through unchanged.
 */
package unnamed;

import java.util.Random;

public final class ChunkDecorator extends BiomeWrapper
{
    public ChunkDecorator(final BiomeForest biomeForest, final int n, final Biome biome) {
        super(n, biome);
    }
    
    @Override
    public final void decorate(final World abstractWorld, final Random random, final int n, final int n2) {
        this.delegate.decorate(abstractWorld, random, n, n2);
    }
}
