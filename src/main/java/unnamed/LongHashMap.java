/*
 * Maps primitive long keys to object values in a chained hash table whose length stays a power of
 * two, starting at 1024 buckets. Every lookup, insert and removal spreads the key by xoring it
 * with itself shifted right 27 bits, then masks the result with the table length to pick a bucket.
 * put prepends new entries through addEntry, which doubles the table once the count reaches the
 * threshold of three quarters of its length.
 */
package unnamed;

public final class LongHashMap
{
    private transient volatile int modCount;
    public transient int count;
    private float loadFactor;

    /**Hash table data. */
    private transient LongKeyedEntry[] table = new LongKeyedEntry[1024];

    /**The next size value at which to resize (capacity * load factor). */
    private int threshold = (int)(0.75F * this.table.length);

    private IntHashFunction keyCache;
    private BoundedCacheStore valueCache;
    private LanguageMap parent;

    /**
     * Takes the full long key despite the parameter name. Returns the unlinked entry, or null when
     * the chain ends without a match.
     */
    private LongKeyedEntry removeEntry(long hash)
    {
        // Example: key 1L << 27 gives (1 << 27) ^ 1, which masked with 1023 selects bucket 1.
        int k = (int)(hash ^ hash >>> 27);
        int index = k & this.table.length - 1;
        LongKeyedEntry l = this.table[index];
        LongKeyedEntry previous;
        LongKeyedEntry curr = previous = l;

        while (curr != null)
        {
            LongKeyedEntry next = curr.next;

            if (curr.key == hash)
            {
                this.modCount++;
                this.count--;

                // previous equals curr only at the chain head, where the bucket slot itself must
                // be repointed.
                if (previous == curr)
                {
                    this.table[index] = next;
                }
                else
                {
                    previous.next = next;
                }

                return curr;
            }

            previous = curr;
            curr = next;
        }

        return curr;
    }

    private void addEntry(int hash, long key, Object value, int bucketIndex)
    {
        LongKeyedEntry l = this.table[bucketIndex];
        this.table[bucketIndex] = new LongKeyedEntry(hash, key, value, l);

        // The test uses the count before incrementing, so with the first threshold of 768 the
        // 769th entry doubles the table to 2048 and sets the threshold to 1536.
        if (this.count++ >= this.threshold)
        {
            int newCapacity = 2 * this.table.length;
            LongHashMap ai = this;
            LongKeyedEntry[] oldTable = this.table;
            int oldCapacity = oldTable.length;

            // At 2^30 buckets growth stops and the threshold is maxed, so no resize is tried
            // again.
            if (oldCapacity == 1 << 30)
            {
                ai.threshold = Integer.MAX_VALUE;
            }
            else
            {
                LongKeyedEntry[] newTable = new LongKeyedEntry[newCapacity];
                LongKeyedEntry[] oldTable1 = ai.table;
                int newCapacity1 = newTable.length;

                for (int j = 0; j < oldTable1.length; ++j)
                {
                    LongKeyedEntry entry = oldTable1[j];

                    if (entry != null)
                    {
                        oldTable1[j] = null;
                        LongKeyedEntry next;

                        do
                        {
                            next = entry.next;
                            // Entries are placed by their stored int hash, which matches put's
                            // masking, and are prepended, so chain order within a bucket can
                            // reverse.
                            int index = entry.hash & newCapacity1 - 1;
                            entry.next = newTable[index];
                            newTable[index] = entry;
                            entry = next;
                        }
                        while (next != null);
                    }
                }

                ai.table = newTable;
                ai.threshold = (int)((float)newCapacity * 0.75F);
            }
        }
    }

    /**
     * Removes the entry for the given key and returns its value, or null if there was none.
     */
    public final Object remove(long key)
    {
        LongKeyedEntry entry = this.removeEntry(key);
        return entry == null ? null : entry.value;
    }

    public final Object unloadChunk(long key)
    {
        return this.remove(key);
    }

    /**
     * An existing key has its value replaced in place, leaving count and modCount unchanged.
     */
    public final void put(long key, Object value)
    {
        int hash = (int)(key ^ key >>> 27);
        int index = hash & this.table.length - 1;

        for (LongKeyedEntry entry = this.table[index]; entry != null; entry = entry.next)
        {
            if (entry.key == key)
            {
                entry.value = value;
                return;
            }
        }

        ++this.modCount;
        this.addEntry(hash, key, value, index);
    }

    /**
     * Unlike getValueOrNull, this tells a key mapped to null apart from an absent key.
     */
    public final boolean containsKey(long key)
    {
        int index = (int)(key ^ key >>> 27);
        LongKeyedEntry[] keys = this.table;
        int elements = keys.length;

        for (LongKeyedEntry entry = keys[index & elements - 1]; entry != null; entry = entry.next)
        {
            if (entry.key == key)
            {
                return true;
            }
        }

        return false;
    }

    public final Object getValueOrNull(long key)
    {
        int index = (int)(key ^ key >>> 27);
        LongKeyedEntry[] keys = this.table;

        for (LongKeyedEntry entry = keys[index & keys.length - 1]; entry != null; entry = entry.next)
        {
            if (entry.key == key)
            {
                return entry.value;
            }
        }

        return null;
    }
}
