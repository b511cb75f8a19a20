/*
 * Spawn entry holding an entity class, its weight and a cap checked against the current count.
 */
package unnamed;

public class SpawnCounter
{
    private ItemBurstEntity burstEntity;
    public Class entityClass;
    public int currentCount;
    private MapStorage storage;
    public int weight;
    public int maxCount;
    
    public boolean canSpawnMore(final int count) {
        // A maxCount of 0 means no cap. Otherwise the check allows more only while currentCount is
        // below maxCount.
        return this.maxCount == 0 || this.currentCount < this.maxCount;
    }
    
    public SpawnCounter(final Class entityClass, final int weight, final int maxCount) {
        this.entityClass = entityClass;
        this.weight = weight;
        this.maxCount = maxCount;
    }
}
