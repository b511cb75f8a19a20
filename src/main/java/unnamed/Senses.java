package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A mob's line-of-sight cache for the current tick: the entities it saw and did not see.
 */
public class Senses {
    public AbstractMob entity;
    public List seenEntities = new ArrayList();
    public List unseenEntities = new ArrayList();

    public Senses(AbstractMob entity) {
        this.entity = entity;
    }
}
