package unnamed;

/**
 * A row of a biome's spawn list: the mob class, its weight passed to the superclass, and the
 * inclusive range of a group's size.
 */
public class SpawnEntry extends IndexedItem {
    public Class entityClass;
    public int minGroupCount;
    public int maxGroupCount;

    public SpawnEntry(Class entityClass, int weight, int minGroupCount, int maxGroupCount) {
        super(weight);
        this.entityClass = entityClass;
        this.minGroupCount = minGroupCount;
        this.maxGroupCount = maxGroupCount;
    }
}
