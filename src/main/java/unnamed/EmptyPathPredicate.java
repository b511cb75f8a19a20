package unnamed;

public final class EmptyPathPredicate implements EntityPredicate {
    @Override
    public final boolean apply(final Entity entity) {
        // Matches living entities that neither ride nor are ridden.
        if (entity.isAlive() && entity.riddenByEntity == null && entity.ridingEntity == null) {
            return true;
        }
        return false;
    }
}
