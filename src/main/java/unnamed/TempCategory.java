package unnamed;

/**
 * A biome's temperature band.
 */
public enum TempCategory {
    COLD,
    MEDIUM,
    WARM
}
