/*
 * A ListIterator over a RenderState3 that works by index. cursor sits between elements, and
 * lastReturned holds the index last returned by next or previous, or -1. set and remove need
 * lastReturned, and remove and add both clear it, so neither can be repeated without another move.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class WrappedListIterator extends AbstractListIterator
{
    @Override
    public final void remove()
    {
        if (this.lastReturned == -1)
        {
            throw new IllegalStateException();
        }
        else
        {
            this.list.remove(this.lastReturned);

            // After next, the removed index lies before the cursor and later items shift left, so
            // the cursor shifts too. For example, cursor 3 after returning index 2 becomes 2.
            // After previous, lastReturned equals the cursor and no shift is needed.
            if (this.lastReturned < this.cursor)
            {
                --this.cursor;
            }

            this.lastReturned = -1;
        }
    }

    @Override
    public final Object next()
    {
        if (!this.hasNext())
        {
            throw new NoSuchElementException();
        }
        else
        {
            this.lastReturned = this.cursor++;
            return this.list.get(this.lastReturned);
        }
    }

    @Override
    public final void set(Object value)
    {
        if (this.lastReturned == -1)
        {
            throw new IllegalStateException();
        }
        else
        {
            this.list.set(this.lastReturned, value);
        }
    }

    @Override
    public final boolean hasPrevious()
    {
        return this.cursor > 0;
    }

    @Override
    public final Object previous()
    {
        if (!this.hasPrevious())
        {
            throw new NoSuchElementException();
        }
        else
        {
            // Moving backwards makes the returned index equal the new cursor, which is why remove
            // leaves the cursor alone in this case.
            this.lastReturned = --this.cursor;
            return this.list.get(this.cursor);
        }
    }

    @Override
    public final int previousIndex()
    {
        return this.cursor - 1;
    }

    @Override
    public final void add(Object value)
    {
        // The element goes in at the cursor, which then moves past it. The next call to next
        // returns the element that followed, and previous returns the new one.
        this.list.add(this.cursor++, value);
        this.lastReturned = -1;
    }

    @Override
    public final boolean hasNext()
    {
        return this.cursor < this.list.size();
    }

    public WrappedListIterator(RenderState3 list, int start)
    {
        this.list = list;
        this.start = start;
        // Iteration begins at start, so the first next returns list.get(start).
        this.cursor = this.start;
        this.lastReturned = -1;
    }

    @Override
    public final int nextIndex()
    {
        return this.cursor;
    }

    private VeinFeature feature;
    private RenderState3 list;
    private SmoothingLayer layer;
    private int cursor;
    private int start;
    private int lastReturned;
}
