/*
 * Accepts an entity only if it is a LivingEntity, passes the optional secondary selector, and is a
 * valid target for the primary filter.
 */
package unnamed;

public final class CompositeResourceFilter implements EntitySelector
{
    private MobSpawner primaryFilter;
    private EntitySelector secondaryFilter;
    
    public CompositeResourceFilter(final MobSpawner primaryFilter, final EntitySelector secondaryFilter) {
        this.primaryFilter = primaryFilter;
        this.secondaryFilter = secondaryFilter;
    }
    
    @Override
    public final boolean matches(final Entity entity) {
        // The instanceof test comes first so the later cast cannot fail, and a null secondary
        // selector lets every living entity through to the primary check.
        return entity instanceof LivingEntity && (this.secondaryFilter == null || this.secondaryFilter.matches(entity)) && this.primaryFilter.isValidTarget((LivingEntity)entity, false);
    }
}
