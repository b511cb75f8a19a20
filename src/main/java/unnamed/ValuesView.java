/*
 * Collection view of an AbstractLinkedMap. contains, size and clear go straight to the map, so
 * they always reflect its current state, and iteration uses an EntryValueIterator built on this
 * view.
 */
package unnamed;

import java.util.Iterator;

public final class ValuesView extends BaseCollection
{
    public AbstractLinkedMap map;

    @Override
    public Iterator iterator() {
        // Both iterator() and nodeIterator() hand out a new EntryValueIterator over this view.
        return this.nodeIterator();
    }

    @Override
    public NodeIterator2 nodeIterator() {
        return new EntryValueIterator(this);
    }

    @Override
    public boolean contains(final Object o) {
        return this.map.containsValue(o);
    }

    public ValuesView(final AbstractLinkedMap map) {
        this.map = map;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public int size() {
        return this.map.size();
    }
}
