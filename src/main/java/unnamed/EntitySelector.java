package unnamed;

/**
 * Decides which entities a box search in the world returns.
 */
public interface EntitySelector {
    /**
     * Living entities that are containers.
     */
    EntitySelector ANY = new InstanceCheckFilter();

    /**
     * Living entities that neither ride nor are ridden.
     */
    EntitySelector ANY_OF_CLASS = new EmptyPathPredicate();

    boolean matches(Entity entity);
}
