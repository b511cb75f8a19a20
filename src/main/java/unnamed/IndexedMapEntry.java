/*
 * Exposes one slot of an IndexedMap's parallel keys and values arrays as a Map.Entry, reading and
 * writing those arrays at the stored index, so the entry follows later changes to that slot.
 * Equality compares key and value null-aware against any Map.Entry.
 */
package unnamed;

import java.util.Map;

/**
 * Entry view over one slot of the key and value arrays of an {@link IndexedMap}.
 */
public final class IndexedMapEntry implements Map.Entry, ObjectEntry
{

    @Override
    public final boolean equals(Object obj)
    {
        if (!(obj instanceof Map.Entry))
        {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        if ((entryLinks.keys[index] == null ? entry.getKey() == null : entryLinks.keys[index].equals(entry.getKey())) && (entryLinks.values[index] == null ? entry.getValue() == null : entryLinks.values[index].equals(entry.getValue())))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * XORs the key and value hashes, counting null as 0; a null key with value "a" hashes to
     * "a".hashCode().
     */
    @Override
    public final int hashCode()
    {
        return (entryLinks.keys[index] == null ? 0 : entryLinks.keys[index].hashCode()) ^ (entryLinks.values[index] == null ? 0 : entryLinks.values[index].hashCode());
    }

    public IndexedMapEntry(IndexedMap map, int slotIndex)
    {
        entryLinks = map;
        index = slotIndex;
    }

    /**
     * Writes into the map's own values array, so the change shows through the map, and returns the
     * slot's previous value.
     */
    @Override
    public final Object setValue(Object value)
    {
        Object oldValue = entryLinks.values[index];
        entryLinks.values[index] = value;
        return oldValue;
    }

    @Override
    public final String toString()
    {
        return entryLinks.keys[index] + StringTable7.strings[155] + entryLinks.values[index];
    }

    @Override
    public final Object getKey()
    {
        return entryLinks.keys[index];
    }

    @Override
    public final Object getValue()
    {
        return entryLinks.values[index];
    }

    private KeyTable keys;
    private IndexedMap entryLinks;
    public int index;
}
