package unnamed;

import java.util.List;

/**
 * A mob's line-of-sight cache for the current tick: the entities it saw and did not see. The
 * lists are those of the VisibilityCache that answers canSee.
 */
public class Senses {
    public AbstractMob entity;
    public List seenEntities;
    public List unseenEntities;
    private VisibilityCache cache;

    public Senses(AbstractMob entity) {
        this.entity = entity;
        this.cache = new VisibilityCache(entity);
        this.seenEntities = cache.accepted;
        this.unseenEntities = cache.rejected;
    }

    public boolean canSee(Entity target) {
        return cache.isAccepted(target);
    }

    public boolean canSense(Entity target) {
        return canSee(target);
    }
}
