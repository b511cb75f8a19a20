package unnamed;

/** The savanna's variant: a wrapper over the biome it is built from. */
public final class BiomeLayer extends BiomeWrapper {
    public BiomeLayer(int id, Biome delegate) {
        super(id, delegate);
    }
}
