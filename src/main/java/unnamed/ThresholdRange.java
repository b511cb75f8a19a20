/*
 * A spawn counter that allows more spawns only when the parent allows them and the count exceeds
 * four.
 */
package unnamed;

public final class ThresholdRange extends SpawnCounter
{
    public ThresholdRange(final Class entityClass, final int n, final int n2) {
        super(entityClass, n, n2);
    }
    
    @Override
    public final boolean canSpawnMore(final int n) {
        return super.canSpawnMore(n) && n > 4;
    }
}
