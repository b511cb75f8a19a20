/*
 * Accepts an entity only if it is alive and the mob behind the owner goal can currently see it,
 * resolving that mob on every check.
 */
package unnamed;

public final class CompositeFilter implements EntitySelector {
    private NearestTargetGoal2 owner;

    @Override
    public final boolean matches(Entity entity) {
        AbstractPathMob goal;

        if (!entity.isAlive()) {
            return false;
        } else if ((goal = NearestTargetGoal2.getOwner(owner)).senses.canSee(entity)) {
            return true;
        }

        return false;
    }

    public CompositeFilter(NearestTargetGoal2 owner) {
        this.owner = owner;
    }
}
