/*
 * Runs back and forth over an ObjectArrayList, reading its elements array directly and bounded by
 * size. cursor sits in the gap between the previous and next element. lastReturned holds the index
 * last given by next or previous, and -1 after remove or add, which makes remove and set throw
 * until the next move.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ObjectArrayListIterator extends AbstractListIterator {
    private ObjectArrayList list;
    private int lastReturned;
    private int startIndex;
    private int cursor;

    @Override
    public final boolean hasPrevious() {
        if (cursor > 0) return true;

        return false;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }

        lastReturned = --cursor;
        return list.elements[cursor];
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final int previousIndex() {
        return cursor - 1;
    }

    @Override
    public final void remove() {
        if (lastReturned == -1) {
            throw new IllegalStateException();
        }

        list.remove(lastReturned);
        // After next, lastReturned is cursor-1, so the cursor steps back; after previous it equals
        // cursor and stays. For example, cursor 3 after next removes index 2 and leaves cursor at
        // 2.
        if (lastReturned < cursor) {
            cursor--;
        }

        lastReturned = -1;
    }

    @Override
    public final void set(Object o) {
        if (lastReturned == -1) {
            throw new IllegalStateException();
        }

        list.set(lastReturned, o);
    }

    @Override
    public final void add(Object value) {
        // Inserts before the cursor and steps past it, so a following next returns the same
        // element it would have before.
        list.add(cursor++, value);
        lastReturned = -1;
    }

    public ObjectArrayListIterator(ObjectArrayList list, int startIndex) {
        this.list = list;
        this.startIndex = startIndex;

        cursor = this.startIndex;
        lastReturned = -1;
    }

    @Override
    public final boolean hasNext() {
        if (cursor < list.size) {
            return true;
        }

        return false;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        lastReturned = cursor++;
        return list.elements[lastReturned];
    }
}
