package unnamed;

/**
 * Decides which entities a box search in the world returns.
 */
public interface EntitySelector {
    /**
     * Living entities that are containers.
     */
    EntitySelector ANY = new InstanceCheckFilter();
    // the same, under the name that the detector rail's cart search reads
    EntitySelector INVENTORY_HOLDERS = ANY;

    /**
     * Living entities that neither ride nor are ridden.
     */
    EntitySelector ANY_OF_CLASS = new EmptyPathPredicate();

    boolean matches(Entity entity);
}
