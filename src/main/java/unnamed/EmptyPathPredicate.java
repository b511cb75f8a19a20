/*
 * Matches living entities that are neither riding another entity nor being ridden.
 */
package unnamed;

public final class EmptyPathPredicate implements EntitySelector {
    @Override
    public final boolean matches(final Entity entity) {
        if (entity.isAlive() && entity.riddenByEntity == null && entity.ridingEntity == null) {
            return true;
        }
        return false;
    }
}
