/*
 * Biome surface rule that picks top and filler blocks from a noise value before the base spawn;
 * the constructor sets the decorator's heights, and decorate hands off to the decorator.
 */
package unnamed;

import java.util.Random;

public final class TreeSpawner extends BiomeWrapper {
   private KeyedIntMapTag sourceConfig;
   private ModelBipedStructure featureConfig;
   private ConfigHolder biomeSlot;
   private ReferenceIndex mixer;

   @Override
   public final void generateTerrain(World world, Random random, Block[] blocks, byte[] metadata, int x, int z, double noise) {
      // Defaults are set again on every call because these fields keep their last values; noise
      // 2.0 gives sand over sand, 0.0 gives dirt with meta 1 over dirt, and -1.0 keeps grass over
      // dirt.
      this.topBlock = Blocks.GRASS;
      this.topMeta = 0;
      this.fillerBlock = Blocks.DIRT;
      if (noise > 1.75D) {
         this.topBlock = Blocks.SAND;
         this.fillerBlock = Blocks.SAND;
      } else if (noise > -0.5D) {
         this.topBlock = Blocks.DIRT;
         this.topMeta = 1;
      }

      super.spawn(random, blocks, metadata, x, z, noise);
   }

   public TreeSpawner(int id, Biome delegate) {
      super(id, delegate);
      this.decorator.minHeight = 2;
      this.decorator.maxHeight = 2;
      this.decorator.heightVariation = 5;
   }

   @Override
   public final void decorate(World world, Random random, int chunkX, int chunkZ) {
      this.decorator.decorate(world, random, this, chunkX, chunkZ);
   }
}
