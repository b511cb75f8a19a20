package unnamed;

/**
 * The kinds of creature that a biome lists for spawning. Each kind holds the class the spawner
 * counts it by, its cap (per 256 chunks of the area around the players), the material its
 * spawn spot must be, whether it is peaceful and whether it spawns only on the rare passes.
 */
public enum SpawnGroup {
    MONSTER(RenderableEntityInterface.class, 70, Material3.air, false, false),
    CREATURE(BreedableAnimal.class, 10, Material3.air, true, true),
    AMBIENT(AbstractToggle.class, 15, Material3.air, true, false),
    WATER(WaterAnimalEntity.class, 5, Material3.water, true, false);

    public Class entityClass;
    public int maxCount;
    public Material3 material;
    public boolean isPeaceful;
    public boolean isRare;

    SpawnGroup(Class entityClass, int maxCount, Material3 material, boolean isPeaceful, boolean isRare) {
        this.entityClass = entityClass;
        this.maxCount = maxCount;
        this.material = material;
        this.isPeaceful = isPeaceful;
        this.isRare = isRare;
    }
}
