package unnamed;

/**
 * A biome that Biome registers for river ids 7 and 11, with the base biome's behaviour.
 */
public class CacheBuffer extends Biome {
    public CacheBuffer(final int biomeId) {
        super(biomeId);
    }
}
