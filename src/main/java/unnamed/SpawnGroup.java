package unnamed;

/**
 * The kinds of creature that a biome lists for spawning.
 */
public enum SpawnGroup {
    MONSTER,
    CREATURE,
    AMBIENT,
    WATER;

    public Class entityClass;
    public int maxCount;
    public Material3 material;
    public boolean isPeaceful;
    public boolean isRare;
}
