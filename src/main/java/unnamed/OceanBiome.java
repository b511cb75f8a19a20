package unnamed;

/**
 * Open water: land animals do not spawn here.
 */
public final class OceanBiome extends Biome {

    public OceanBiome(int biomeId) {
        super(biomeId);
        this.creatureSpawns.clear();
    }
}
