/*
 * Configures a block with material DEFAULT, scaleY 0.98 and pathway PRIMARY. Breaking it drops
 * nothing, since quantityDropped always returns 0.
 */
package unnamed;

import java.util.Random;

public final class StubFeature extends Block {
   private NamedBlob featureRandom;
   private ForestBiome featureConfig;

   public StubFeature() {
      super(Material3.DEFAULT);
      super.scaleY = 0.98F;
      GameObjectType pathway = GameObjectType.PRIMARY;
      super.blockPathway = pathway;
   }

   @Override
   public final int quantityDropped(Random random) {
      return 0;
   }
}
