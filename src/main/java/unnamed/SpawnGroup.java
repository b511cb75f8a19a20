package unnamed;

/**
 * The kinds of creature that a biome lists for spawning.
 */
public enum SpawnGroup {
    MONSTER,
    CREATURE,
    AMBIENT,
    WATER
}
