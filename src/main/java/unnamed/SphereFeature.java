/*
 * Generates a flat disk that turns dirt and clay into clay, three layers thick, centred on a water
 * block. A random size inside the configured radius sets the disk's reach.
 */
package unnamed;

import java.util.Random;

public final class SphereFeature extends FeatureGenerator2 {
   private SlotContainer blockRegistry;
   private AABB fillBlock;
   private Block stateToPlace = Blocks.clay;
   private int radius;

   public SphereFeature(int radius) {
      this.radius = radius;
   }

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      Block origin;
      if ((origin = world.sampleTile(x, y, z)).material != Material3.water) {
         return false;
      } else {
         // The result is 2 to radius - 1, so radius must exceed 2 or nextInt rejects the bound.
         // For example, radius 6 gives 2 to 5.
         int size = random.nextInt(this.radius - 2) + 2;

         for (int blockX = x - size; blockX <= x + size; blockX++) {
            for (int blockZ = z - size; blockZ <= z + size; blockZ++) {
               int dx = blockX - x;
               int dz = blockZ - z;
               // Keeps only columns within a circle of the chosen size; corners of the square are
               // skipped.
               if (dx * dx + dz * dz <= size * size) {
                  for (int blockY = y - 1; blockY <= y + 1; blockY++) {
                     Block existing;
                     if ((existing = world.sampleTile(blockX, blockY, blockZ)) == Blocks.dirt || existing == Blocks.clay) {
                        world.setBlock(blockX, blockY, blockZ, this.stateToPlace, 0, 2);
                     }
                  }
               }
            }
         }

         return true;
      }
   }
}
