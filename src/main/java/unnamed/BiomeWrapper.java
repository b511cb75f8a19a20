/*
 * Wraps another biome as a variant. The constructor copies the delegate's appearance, climate,
 * blocks and spawn lists, then raises the height base and variation. Almost every query and
 * terrain call is forwarded to the delegate. Decoration runs the delegate's decorator with this
 * wrapper as the biome, so later calls that check the biome see the variant rather than the
 * delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Random;

public class BiomeWrapper extends Biome {
   public Biome delegate;

   @Override
   public AbstractTorchBlock getRandomTree(Random random) {
      return this.delegate.getRandomTree(random);
   }

   @Override
   public final int getSampleHeight(int x, int y, int z) {
      // y is passed again in place of z
      return this.delegate.getSampleHeight(x, y, y);
   }

   public BiomeWrapper(int id, Biome delegate) {
      super(id);
      this.delegate = delegate;
      setColor(delegate.color, true);
      this.name = delegate.name + LiteralStrings.strings[263];
      this.topBlock = delegate.topBlock;
      this.fillerBlock = delegate.fillerBlock;
      this.fillerMeta = delegate.fillerMeta;
      this.heightBase = delegate.heightBase;
      this.heightVariation = delegate.heightVariation;
      this.temperature = delegate.temperature;
      this.downfall = delegate.downfall;
      this.waterColor = delegate.waterColor;
      this.frozen = delegate.frozen;
      this.canRain = delegate.canRain;
      // Each spawn list is a new ArrayList copied from the delegate's list, so adding or removing
      // entries here leaves the delegate's lists unchanged.
      this.creatureSpawns = new ArrayList(delegate.creatureSpawns);
      this.monsterSpawns = new ArrayList(delegate.monsterSpawns);
      this.ambientSpawns = new ArrayList(delegate.ambientSpawns);
      this.waterSpawns = new ArrayList(delegate.waterSpawns);
      this.temperature = delegate.temperature;
      this.downfall = delegate.downfall;
      // The offsets are applied after the copies above, so a delegate with base 0.2 and variation
      // 0.3 gives 0.3 and 0.5.
      this.heightBase = delegate.heightBase + 0.1F;
      this.heightVariation = delegate.heightVariation + 0.2F;
      // Weight takes the temperature and hidden takes the downfall, read from the values copied
      // just above.
      this.weight = this.temperature;
      this.hidden = this.downfall;
   }

   @Override
   public final Class getBiomeClass() {
      return this.delegate.getBiomeClass();
   }

   @Override
   public final TempCategory getTemperatureCategory() {
      return this.delegate.getTemperatureCategory();
   }

   @Override
   public void generateTerrain(World world, Random random, Block[] blocks, byte[] metadata, int x, int z, double noise) {
      this.delegate.generateTerrain(world, random, blocks, metadata, x, z, noise);
   }

   @Override
   public final boolean isSameBiome(Biome other) {
      return this.delegate.isSameBiome(other);
   }

   @Override
   public final int getFoliageColor(int x, int y, int z) {
      // y is passed again in place of z
      return this.delegate.getFoliageColor(x, y, y);
   }

   @Override
   public void decorate(World world, Random random, int chunkX, int chunkZ) {
      // The delegate's decorator is used, but this wrapper is passed as the biome being decorated.
      this.delegate.decorator.decorate(world, random, this, chunkX, chunkZ);
   }

   @Override
   public final float getSpawnChance() {
      return this.delegate.getSpawnChance();
   }
}
