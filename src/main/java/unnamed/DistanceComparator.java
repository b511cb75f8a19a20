/*
 * Compares two Entity objects by their distance from the entity passed to the constructor, nearer
 * first, so sorting puts the closest entities at the front.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders entities by their distance from the reference entity.
 */
final public class DistanceComparator implements Comparator
{
    private EggLayingBird chunkMetric;
    private Entity chunkMetric2;
    
    @Override
    public final int compare(final Object o, final Object o2) {
        final Entity entity = (Entity)o;
        final Entity entity2 = (Entity)o2;
        final Entity entity3 = entity;
        final DistanceComparator distanceComparator = this;
        final double distanceFrom = distanceComparator.chunkMetric2.distanceFrom(entity3);
        final DistanceComparator distanceComparator2 = distanceComparator;
        final Entity entity4 = entity2;
        final DistanceComparator distanceComparator3 = distanceComparator2;
        final double distanceFrom2 = distanceComparator3.chunkMetric2.distanceFrom(entity4);
        final double n = distanceFrom;
        final double n2 = distanceFrom2;
        // Explicit comparison instead of subtraction, since a double difference cannot be returned
        // as an int; a NaN distance compares equal to anything.
        if (n < n2) {
            return -1;
        }
        if (n > n2) {
            return 1;
        }
        return 0;
    }
    
    public DistanceComparator(final Entity chunkMetric2) {
        this.chunkMetric2 = chunkMetric2;
    }
}
