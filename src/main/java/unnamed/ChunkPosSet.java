package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The set of scheduled block ticks that ChunkLoader puts in place of the server world's own: it
 * keeps the entries in the set it wraps, and also by chunk, so that one chunk's entries are found
 * without walking the whole set.
 */
public class ChunkPosSet extends AbstractSet
{
    private Set wrapped;
    private Map byChunk = new HashMap();

    public ChunkPosSet(Set wrapped)
    {
        this.wrapped = wrapped;
        for (Object entry : wrapped)
        {
            this.chunkSet(entry).add(entry);
        }
    }

    private Set chunkSet(Object entry)
    {
        ScheduledTick2 tick = (ScheduledTick2)entry;
        Long key = Long.valueOf(IntPair2.pack(tick.posX >> 4, tick.posZ >> 4));
        Set set = (Set)this.byChunk.get(key);
        if (set == null)
        {
            set = new HashSet();
            this.byChunk.put(key, set);
        }
        return set;
    }

    /** The entries in the given chunk; empty when there are none. */
    public Set getChunkSet(int chunkX, int chunkZ)
    {
        Set set = (Set)this.byChunk.get(Long.valueOf(IntPair2.pack(chunkX, chunkZ)));
        return set != null ? set : Collections.emptySet();
    }

    @Override
    public boolean add(Object entry)
    {
        if (!this.wrapped.add(entry))
        {
            return false;
        }
        this.chunkSet(entry).add(entry);
        return true;
    }

    @Override
    public boolean remove(Object entry)
    {
        if (!this.wrapped.remove(entry))
        {
            return false;
        }
        this.chunkSet(entry).remove(entry);
        return true;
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
