/*
 * Biome with zero fog density; its constructor empties four inherited lists, adds a single
 * Enderman spawn entry, and uses grass as both top and filler blocks with a ChunkDecorator2.
 */
package unnamed;

public final class WorldRegistryHolder extends Biome {
    private PathNavigator navigator;
    private SystemInfo    systemInfo;

    @Override
    public final int getFogDensity(float f) {
        return 0;
    }

       public WorldRegistryHolder(int id) {
        super(id);
        this.spawnList.clear();
        this.entries.clear();
        this.chars.clear();
        this.cache.clear();
        this.spawnList.add(new SpawnEntry(Enderman.class, 10, 4, 4));
        this.topBlock = Blocks.grass;
        this.fillerBlock = Blocks.grass;
        this.decorator = new ChunkDecorator2();
    }
}
