package unnamed;

import java.util.AbstractSet;

/**
 * Base of the key views of the linked maps, walked by a node iterator.
 */
public abstract class ObjectSetBase extends AbstractSet implements ObjectSet {
    public abstract NodeIterator2 getNodeIterator();

    @Override
    public NodeIterator2 nodeIterator() {
        return this.getNodeIterator();
    }
}
