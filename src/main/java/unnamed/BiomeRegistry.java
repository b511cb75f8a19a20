package unnamed;

/**
 * The registry object that the biome table makes once every biome is registered; the code reads
 * nothing from it.
 */
public class BiomeRegistry {
}
