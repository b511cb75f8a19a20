package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Base of the object lists (ObjectArrayList, ListView): every list operation is built on size,
 * get, set, add(int, Object) and remove(int), which a subclass that allows changes overrides.
 */
public abstract class RenderState3 extends BaseCollection implements TypedList {

    public void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    public Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    public Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean add(Object element) {
        add(size(), element);
        return true;
    }

    public boolean addAll(int index, Collection elements) {
        Iterator it = elements.iterator();
        int n = elements.size();
        while (n-- != 0) {
            add(index++, it.next());
        }
        return elements.size() > 0;
    }

    @Override
    public boolean addAll(Collection elements) {
        return addAll(size(), elements);
    }

    public boolean equalObjects(Object o, Object o2) {
        return o == null ? o2 == null : o.equals(o2);
    }

    public int indexOf(Object element) {
        ListIterator it = listIterator();
        while (it.hasNext()) {
            if (equalObjects(element, it.next())) {
                return it.previousIndex();
            }
        }
        return -1;
    }

    public int lastIndexOf(Object element) {
        ListIterator it = listIterator(size());
        while (it.hasPrevious()) {
            if (equalObjects(element, it.previous())) {
                return it.nextIndex();
            }
        }
        return -1;
    }

    /**
     * An insert position: 0 to size inclusive.
     */
    public void checkPositionIndex(int index) {
        if (index < 0 || index > size()) {
            throw new IndexOutOfBoundsException();
        }
    }

    public boolean removeElement(Object element) {
        int index = indexOf(element);
        if (index == -1) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public boolean remove(Object element) {
        return removeElement(element);
    }

    public void removeRange(int from, int to) {
        ListIterator it = listIterator(to);
        for (int n = to - from; n-- != 0;) {
            it.previous();
            it.remove();
        }
    }

    @Override
    public void clear() {
        removeRange(0, size());
    }

    public SelectableListIterator indexedIterator(int index) {
        return new WrappedListIterator(this, index);
    }

    public SelectableListIterator selectableListIterator(int index) {
        return indexedIterator(index);
    }

    @Override
    public SelectableListIterator cursorStart() {
        return selectableListIterator(0);
    }

    @Override
    public SelectableListIterator cursorEnd() {
        return selectableListIterator(0);
    }

    @Override
    public SelectableListIterator elementAt(int index) {
        return selectableListIterator(index);
    }

    @Override
    public NodeIterator2 nodeIterator() {
        return selectableListIterator(0);
    }

    @Override
    public Iterator iterator() {
        return nodeIterator();
    }

    @Override
    public ListIterator listIterator() {
        return selectableListIterator(0);
    }

    @Override
    public ListIterator listIterator(int index) {
        return selectableListIterator(index);
    }

    @Override
    public TypedList slice(int from, int to) {
        return new ListView(this, from, to);
    }

    @Override
    public List subList(int from, int to) {
        return slice(from, to);
    }

    @Override
    public void swap(int left, int right) {
        set(left, set(right, get(left)));
    }

    /**
     * Element by element, then the shorter list first; elements must be Comparable.
     */
    public int compareTo(List other) {
        Iterator a = iterator();
        Iterator b = other.iterator();
        while (a.hasNext() && b.hasNext()) {
            int c = ((Comparable) a.next()).compareTo(b.next());
            if (c != 0) {
                return c;
            }
        }
        return a.hasNext() ? 1 : (b.hasNext() ? -1 : 0);
    }

    @Override
    public int compareTo(Object other) {
        return compareTo((List) other);
    }
}
