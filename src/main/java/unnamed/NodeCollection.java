package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * A collection of nodes whose plain iterator is its node iterator, so for-each loops walk
 * nodeIterator().
 */
public interface NodeCollection extends Sequence, Collection {
    @Override
    NodeIterator2 nodeIterator();

    @Override
    default Iterator iterator() {
        return nodeIterator();
    }
}
