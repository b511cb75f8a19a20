package unnamed;

import java.util.Iterator;
import java.util.Set;

/**
 * A set of objects walked by a node iterator.
 */
public interface ObjectSet extends ObjectCollection, Set {
    @Override
    default Iterator iterator() {
        return this.nodeIterator();
    }
}
