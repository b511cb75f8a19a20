/*
 * Contract for placing a feature: a random check, a position check, and generation.
 */
package unnamed;

import java.util.Random;

public interface FeatureGenerator3 {
   void generate(World world, Random random, int x, int y, int z);

   boolean canPlace(World world, int x, int y, int z);

   boolean shouldGenerate(World world, Random random);
}
