/*
 * Biome that picks its tree generator at random and adds seven tall-plant placement attempts
 * before running the inherited decoration. It also derives a TreeSpawner layer whose parameters
 * are scaled from its own.
 */
package unnamed;

import java.util.Random;

public final class ForestBiome extends Biome {

   private static TreeGenerator2 plainsBiome = new TreeGenerator2(false);
   private MapLabelRenderer mushroomGenerator;
   private RedstoneWire2 treeGenerator;
   private RedstoneWire2 flowerGenerator;

   @Override
   public final AbstractTorchBlock pickSubBiome(Random random) {
      // nextInt(5) gives 0 to 4, so the shared plainsBiome generator is chosen four times in five
      // and shrubBiome only on 0.
      return random.nextInt(5) > 0 ? plainsBiome : shrubBiome;
   }

   @Override
   public final void decorate(World world, Random random, int chunkX, int chunkZ) {
      tallPlantFeature.plantType = 2;

      for(int attempt = 0; attempt < 7; ++attempt) {
         // The +8 puts each position 8 to 23 blocks past the chunk origin.
         int x = chunkX + random.nextInt(16) + 8;
         int z = chunkZ + random.nextInt(16) + 8;
         // y falls between 0 and 31 above the chunk height reported for this column.
         int y = random.nextInt(world.getChunkHeight(x, z) + 32);
         tallPlantFeature.generate(world, random, x, y, z);
      }

      super.decorate(world, random, chunkX, chunkZ);
   }

   public ForestBiome(int id) {
      super(id);
      this.spawnList.add(new SpawnEntry(FlaggedTag.class, 1, 2, 6));
      this.leftFoot.minHeight = 1;
      this.leftFoot.maxHeight = 4;
      this.leftFoot.density = 20;
   }

   @Override
   public final Biome createLayer() {
      TreeSpawner layer;
      (layer = new TreeSpawner(this.seed + 128, this)).sizeFactor = (this.sizeFactor + 1.0F) * 0.5F;
      layer.rarity = this.rarity * 0.5F + 0.3F;
      layer.spread = this.spread * 0.5F + 1.2F;
      return layer;
   }
}
