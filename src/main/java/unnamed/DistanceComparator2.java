/*
 * Orders ServerPlayer objects by squared distance to one fixed block position, nearest first, so a
 * sort puts the closest player at the front.
 */
package unnamed;

import java.util.Comparator;

public final class DistanceComparator2 implements Comparator
{
    private BlockPos target;
    private ChunkCache origin;

    public DistanceComparator2(final BlockPos target) {
        this.target = target;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        // Both arguments must be ServerPlayer; anything else fails the cast with
        // ClassCastException.
        final ServerPlayer entityPlayerMP = (ServerPlayer)o;
        final ServerPlayer entityPlayerMP2 = (ServerPlayer)o2;
        final DistanceComparator2 distanceComparator = this;
        final ServerPlayer serverPlayer = entityPlayerMP;
        // Squared distances rank the same as true distances, so no root is taken.
        final double distanceSqTo = serverPlayer.distanceSqTo(distanceComparator.target.x, distanceComparator.target.y, distanceComparator.target.z);
        final double distanceSqTo2 = entityPlayerMP2.distanceSqTo(distanceComparator.target.x, distanceComparator.target.y, distanceComparator.target.z);
        if (distanceSqTo < distanceSqTo2) {
            return -1;
        }
        if (distanceSqTo > distanceSqTo2) {
            return 1;
        }
        return 0;
    }
}
