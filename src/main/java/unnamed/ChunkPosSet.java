package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The set that ChunkLoader puts in place of the server world's own set: it keeps the entries in
 * the set it wraps, so the world reads and writes them as before.
 */
public class ChunkPosSet extends AbstractSet
{
    private Set wrapped;

    public ChunkPosSet(Set wrapped)
    {
        this.wrapped = wrapped;
    }

    @Override
    public boolean add(Object entry)
    {
        return this.wrapped.add(entry);
    }

    @Override
    public boolean remove(Object entry)
    {
        return this.wrapped.remove(entry);
    }

    @Override
    public boolean contains(Object entry)
    {
        return this.wrapped.contains(entry);
    }

    @Override
    public Iterator iterator()
    {
        return this.wrapped.iterator();
    }

    @Override
    public int size()
    {
        return this.wrapped.size();
    }
}
