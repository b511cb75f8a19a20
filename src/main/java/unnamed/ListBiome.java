package unnamed;

/**
 * Dry sand land: sand on top and below it, and no land animals.
 */
public final class ListBiome extends Biome {

    public ListBiome(int biomeId) {
        super(biomeId);
        this.creatureSpawns.clear();
        this.topBlock = Blocks.sand;
        this.fillerBlock = Blocks.sand;
    }
}
