/*
 * Forest-style biome: when built with the extras flag it uses a variant surface block and scatters
 * three tree and two disc placements per chunk before running the base decoration.
 */
package unnamed;

import java.util.Random;

public final class ForestBiome3 extends Biome {

   private TreeGenerator treeGenerator = new TreeGenerator();
   private StateHolder5 biomeConfig;
   private boolean generateExtras;
   private DiscGenerator flowerGenerator = new DiscGenerator(4);


   @Override
   public final Biome buildBiome() {
      Biome biome;
      (biome = (new ForestBiome3(this.biomeId + 128, true)).setColor(13828095, true)).name = this.name + StringTable4.strings[1003];
      biome.variant = true;
      Biome result;
      (result = biome.setClimate(0.0F, 0.5F).setHeight(new Colour(this.heightBase + 0.1F, this.heightVariation + 0.1F))).heightBase = this.heightBase + 0.3F;
      result.heightVariation = this.heightVariation + 0.4F;
      return result;
   }

   @Override
   public final void decorate(World world, Random random, int chunkX, int chunkZ) {
      if(this.generateExtras) {
         for(int i = 0; i < 3; ++i) {
            // Adding 8 places each feature 8 to 23 blocks from the chunk origin.
            int x = chunkX + random.nextInt(16) + 8;
            int z = chunkZ + random.nextInt(16) + 8;
            this.treeGenerator.generate(world, random, x, world.getChunkHeight(x, z), z);
         }

         for(int i = 0; i < 2; ++i) {
            int x = chunkX + random.nextInt(16) + 8;
            int z = chunkZ + random.nextInt(16) + 8;
            this.flowerGenerator.generate(world, random, x, world.getChunkHeight(x, z), z);
         }
      }

      super.decorate(world, random, chunkX, chunkZ);
   }


   public ForestBiome3(int id, boolean generateExtras) {
      super(id);
      this.generateExtras = generateExtras;
      if(generateExtras) {
         this.topBlock = Blocks.variantSurfaceBlock;
      }

      // Clearing biomeEntries leaves this biome with no entries inherited from the superclass.
      this.biomeEntries.clear();
   }

   @Override
   public final AbstractTorchBlock pickSubBiome(Random random) {
      // The random source is ignored; each call returns a fresh TallTreeGenerator.
      return new TallTreeGenerator(false);
   }

}
