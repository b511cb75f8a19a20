/*
 * Gives subclasses a collection whose operations all run through the iterator from nodeIterator,
 * with size() supplied alongside it. Removal matches by reference identity rather than equals, and
 * both remove and retainAll delete through that iterator's own remove. The bulk methods loop a
 * fixed number of times, taken from a size read once before the loop, instead of asking hasNext.
 * Because add always throws, addAll succeeds only for an empty argument.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public abstract class BaseCollection extends AbstractCollection implements NodeCollection
{

    @Override
    public boolean remove(Object obj)
    {
        // Goes by identity, so an equal but distinct object stays in the collection.
        return removeByIdentity(obj);
    }

    public boolean removeByIdentity(Object obj)
    {
        NodeIterator2 iter = nodeIterator();
        // Stops at the first match, so any later occurrence of the same reference remains.
        while(iter.hasNext()) 
            if(obj == iter.next())
            {
                iter.remove();
                return true;
            }
        return false;
    }

    @Override
    public String toString()
    {
        StringBuilder s = new StringBuilder();
        NodeIterator2 i = nodeIterator();
        int n = size();
        boolean first = true;
        s.append(LangStrings.strings[597]);
        // The element count is read once before the loop, so the loop makes exactly size() calls
        // to next.
        while(n-- != 0)
        {
            if(first)
                first = false;
            else
                s.append(LiteralStrings.strings[310]);
            Object next = i.next();
            // A collection that contains itself prints a fixed pool string here, so toString does
            // not recurse into itself.
            if(this == next)
                s.append(ConstantStrings.stringPool[892]);
            else
                s.append(String.valueOf(next));
        }

        s.append(LangStrings.strings[1002]);
        return s.toString();
    }

    @Override
    public Object[] toArray()
    {
        Object a[] = new Object[size()];
        IteratorArrayFiller.fillArray(nodeIterator(), a);
        return a;
    }

    @Override
    public Object[] toArray(Object a[])
    {
        int size = size();
        // An array that is too small is replaced by a new one of the same component type and exact
        // size, e.g. size 3 and a length-1 String array gives a new String array of length 3.
        if(a.length < size)
            a = (Object[])Array.newInstance(a.getClass().getComponentType(), size);
        IteratorArrayFiller.fillArray(nodeIterator(), a);
        // When the array is longer, the slot just past the data is nulled: with length 5 and size
        // 3, a[3] becomes null and a[4] keeps its old value.
        if(size < a.length)
            a[size] = null;
        return a;
    }

    @Override
    public boolean containsAll(Collection c)
    {
        int i = c.size();
        // contains is inherited from AbstractCollection, which walks iterator() with equals, so
        // this test is by equality even though removal is by identity.
        for(Iterator iterator = c.iterator(); i-- != 0;)
            if(!contains(iterator.next()))
                return false;

        return true;
    }

    @Override
    public boolean addAll(Collection c)
    {
        boolean retVal = false;
        Iterator iterator = c.iterator();
        // add always throws, so any non-empty c ends in UnsupportedOperationException; an empty c
        // returns false.
        for(int i = c.size(); i-- != 0;)
            if(add(iterator.next()))
                retVal = true;

        return retVal;
    }

    @Override
    public boolean removeAll(Collection c)
    {
        boolean retVal = false;
        int i = c.size();
        // Each element of c goes through the identity-based remove, dropping at most one
        // occurrence per element.
        for(Iterator iterator = c.iterator(); i-- != 0;)
            if(remove(iterator.next()))
                retVal = true;

        return retVal;
    }

    @Override
    public boolean retainAll(Collection c)
    {
        boolean retVal = false;
        int i = size();
        // Membership uses c's own contains; i counts visited elements, so removing through the
        // iterator does not change how many steps the loop takes.
        for(NodeIterator2 iter = nodeIterator(); i-- != 0;)
            if(!c.contains(iter.next()))
            {
                iter.remove();
                retVal = true;
            }

        return retVal;
    }

    @Override
    public boolean isEmpty()
    {
        return size() == 0;
    }

    @Override
    public Iterator iterator()
    {
        return nodeIterator();
    }

    @Override
    public boolean add(Object obj)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract NodeIterator2 nodeIterator();
}
