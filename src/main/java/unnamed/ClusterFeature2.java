/*
 * Scatters a fixed block around a column: it first sinks the start point through air and water,
 * then makes four random placement tries near that point.
 */
package unnamed;

import java.util.Random;

public final class ClusterFeature2 extends FeatureGenerator2 {
   private ClickSound clickSound;
   private Block block;

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      // move down through air and the second material until something else is found
      while(true) {
         Block block = world.sampleTile(x, y, z);
         if (block.material != Material3.air && block.material != Material3.water) {
            break;
         }

         // Stops at height 0 so a column holding only air or water still ends the loop.
         if (y <= 0) {
            break;
         }

         --y;
      }

      for(int attempt = 0; attempt < 4; ++attempt) {
         // Each offset is the difference of two draws, so x and z span -7 to 7 and y spans -3 to
         // 3, weighted toward zero.
         int nextX = x + random.nextInt(8) - random.nextInt(8);
         int nextY = y + random.nextInt(4) - random.nextInt(4);
         int nextZ = z + random.nextInt(8) - random.nextInt(8);
         if (world.isSolid(nextX, nextY, nextZ) && this.block.isReplaceable(world, nextX, nextY, nextZ)) {
            world.setBlockStateFlags(nextX, nextY, nextZ, this.block, 0, 2);
         }
      }

      // Reports success even when no try placed a block.
      return true;
   }

   public ClusterFeature2(Block block) {
      this.block = block;
   }
}
