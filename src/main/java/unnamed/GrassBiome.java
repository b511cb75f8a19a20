/*
 * A clay-material block in the blocks tab that drops four clay balls every time, whatever the
 * metadata or fortune.
 */
package unnamed;

import java.util.Random;

public final class GrassBiome extends Block {

   public GrassBiome() {
      super(Material3.CLAY);
      this.blockPathway = GameObjectType.BLOCKS;
   }

   @Override
   public final Item getItemDrop(int metadata, Random random, int fortune) {
      return GameItems.CLAY_BALL;
   }

   @Override
   public final int quantityDropped(Random random) {
      return 4;
   }
}
