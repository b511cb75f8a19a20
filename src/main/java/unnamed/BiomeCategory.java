package unnamed;

/** A biome's group for the edge layer; NONE matches every group. */
public enum BiomeCategory {
    NONE
}
