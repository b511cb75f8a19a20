package unnamed;

import java.util.Random;

public final class TreeSpawner extends BiomeWrapper {
   private KeyedIntMapTag sourceConfig;
   private ModelBipedStructure featureConfig;
   private ConfigHolder biomeSlot;
   private ReferenceIndex mixer;

   @Override
   public final void generateTerrain(World var1, Random var2, Block[] var3, byte[] var4, int var5, int var6, double var7) {
      // These fields persist on the instance, so they are reset each call and the previous
      // column's choice never carries over.
      this.topBlock = Blocks.GRASS;
      this.topMeta = 0;
      this.fillerBlock = Blocks.DIRT;
      // Above 1.75 gives sand throughout; above -0.5 gives a dirt top; anything lower keeps grass
      // over dirt.
      if (var7 > 1.75D) {
         this.topBlock = Blocks.SAND;
         this.fillerBlock = Blocks.SAND;
      } else if (var7 > -0.5D) {
         this.topBlock = Blocks.DIRT;
         this.topMeta = 1;
      }

      super.spawn(var2, var3, var4, var5, var6, var7);
   }

   public TreeSpawner(int var1, Biome var2) {
      super(var1, var2);
      this.decorator.minHeight = 2;
      this.decorator.maxHeight = 2;
      this.decorator.heightVariation = 5;
   }

   @Override
   public final void decorate(World var1, Random var2, int var3, int var4) {
      this.decorator.decorate(var1, var2, this, var3, var4);
   }
}
