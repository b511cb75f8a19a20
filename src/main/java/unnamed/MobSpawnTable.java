/*
 * A biome that clears all four spawn lists, then gives monsters only three weighted entries: 50,
 * 100 and 1, each with counts 4 and 4.
 */
package unnamed;

public final class MobSpawnTable extends Biome {
   private ModuleBase spawnSettings;

   public MobSpawnTable(int biomeId) {
      super(biomeId);
      this.spawnableMonsters.clear();
      this.spawnableCreatures.clear();
      this.spawnableWaterCreatures.clear();
      this.spawnableAmbientCreatures.clear();
      // Out of a total weight of 151, this entry has 50.
      this.spawnableMonsters.add(new SpawnEntry(HoveringShooter.class, 50, 4, 4));
      this.spawnableMonsters.add(new SpawnEntry(StructureTypeB.class, 100, 4, 4));
      this.spawnableMonsters.add(new SpawnEntry(SlimeEntity.class, 1, 4, 4));
   }
}
