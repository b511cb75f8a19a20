/*
 * Presents the range of a backing TypedList from startIndex up to, but not including, endIndex as
 * a list of its own, shifting each index by startIndex before delegating. Changes made through the
 * view adjust endIndex so size stays in step, but changes made directly to the backing list are
 * not tracked. Iterators come from ListItr over this view, and slices nest as further views whose
 * backing list is this one.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

final public class ListView extends RenderState3 implements Serializable
{
    /**
     * Exclusive end, as an absolute index into backingList.
     */
    private int endIndex;
    /**
     * Absolute index in backingList of this view's element 0.
     */
    public int startIndex;
    public TypedList backingList;

    public ListView(TypedList list, int start, int end) {
        backingList = list;
        startIndex = start;
        endIndex = end;
    }

    /** An insert position: 0 to size inclusive. */
    private void checkIndex(int index)
    {
        if (index < 0 || index > size())
        {
            throw new IndexOutOfBoundsException(LangStrings.strings[380] + index + LangStrings.strings[382] + size() + LiteralStrings.strings[56]);
        }
    }

    /** An element position: 0 to size exclusive. */
    private void checkBounds(int index)
    {
        if (index < 0 || index >= size())
        {
            throw new IndexOutOfBoundsException(LangStrings.strings[380] + index + LangStrings.strings[382] + size() + LiteralStrings.strings[56]);
        }
    }

    @Override
	public final void add(int index, Object element)
    {
        checkIndex(index);
        backingList.add(startIndex + index, element);
        ++endIndex;
    }

    @Override
	public final boolean remove(Object element)
    {
        int index = indexOf(element);

        if (index == -1)
        {
            return false;
        }
        else
        { remove(index);
            return true; }
    }

    @Override
	public final int size()
    {
        // For example, a view from 3 to 7 has size 4, and its element 0 is backing element 3.
        return endIndex - startIndex;
    }

    @Override
	public final boolean addAll(int index, Collection elements)
    {
        checkIndex(index);
        // endIndex grows by the collection's size before delegating, so an empty collection leaves
        // it unchanged.
        endIndex += elements.size();
        return backingList.addAll(startIndex + index, elements);
    }

    @Override
	public final NodeIterator2 nodeIterator() {
    	return selectableListIterator(0); }

    @Override
	public final Object get(int index)
    {
        checkBounds(index);
        return backingList.get(startIndex + index);
    }

    @Override
	public final Object set(int index, Object element)
    {
        checkBounds(index);

        return backingList.set(startIndex + index, element);
    }

    @Override
	public final Iterator iterator() {
    	return selectableListIterator(0); }

    @Override
	public final void clear()
    {
        // Clearing delegates to removeRange over the whole view, which also brings endIndex back
        // to startIndex.
        removeRange(0, size());
    }

    @Override
	public final int compareTo(Object other)
    {
        return super.compareTo((List)other);
    }

    @Override
	public final TypedList slice(int from, int to) {
        checkIndex(from);
        checkIndex(to);

        // Both ends may equal size, so slice(size, size) gives an empty view; the new view's
        // indexes are relative to this view, not to the backing list.
        if (from > to)
        {
            throw new IllegalArgumentException(LiteralStrings.strings[65] + from + LiteralStrings.strings[67] + to + LiteralStrings.strings[56]);
        }
        else
        { return new ListView(this, from, to); }
    }

    @Override
	public final boolean add(Object element)
    {
        // endIndex is already absolute, so appending inserts just after the view's last element
        // rather than at the end of the backing list.
        backingList.add(endIndex, element);
        ++endIndex;
        return true;
    }

    @Override
	public final ListIterator listIterator(int index)
    {
        return selectableListIterator(index);
    }

    @Override
	public final SelectableListIterator selectableListIterator(int index) {
        checkIndex(index); return new ListItr(this, index); }

    @Override
	public final List subList(int from, int to) {
        return slice(from, to); }

    @Override
	public final void removeRange(int from, int to)
    {
        checkIndex(from);
        checkIndex(to);
        backingList.removeRange(startIndex + from, startIndex + to);
        // Example: removing 1 to 3 drops two elements and moves endIndex back by two.
        endIndex -= to - from;
    }

    @Override
	public final Object remove(int index)
    {
        // Unlike add, this checks against the existing elements, so an index equal to size is
        // rejected.
        checkBounds(index);
        --endIndex;
        return backingList.remove(startIndex + index);
    }

    @Override
	public final ListIterator listIterator() {
    	return selectableListIterator(0); }
}
