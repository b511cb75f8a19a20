package unnamed;

import java.util.Random;

/**
 * Implementations place a feature at x, y, z, drawing choices from the supplied Random.
 */
public interface FeatureGenerator3 {
   void generate(AbstractWorld world, Random random, int x, int y, int z);

   boolean canPlace(AbstractWorld world, int x, int y, int z);

   boolean shouldGenerate(AbstractWorld world, Random random);
}
