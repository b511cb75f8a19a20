/*
 * A chained node that pairs a long key with an object value, in the form of a hash-bucket entry.
 * Equality needs both the key and the value to match. The hash code depends only on the key.
 */
package unnamed;

public class LongKeyedEntry
{
    public long key;
    public Object value;
    public LongKeyedEntry next;
    public int hash;
    private EntryTable table;

    public LongKeyedEntry(int hash, long key, Object value, LongKeyedEntry next)
    {
        this.value = value;
        this.next = next;
        this.key = key;
        this.hash = hash;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(!(obj instanceof LongKeyedEntry))
        {
            return false;
        }
        else
        {
            LongKeyedEntry other = (LongKeyedEntry)obj;
            Long thisKey = Long.valueOf(this.key);
            Long otherKey = Long.valueOf(other.key);

            // Both keys are boxed from primitives, so neither is ever null, and equals compares
            // them by numeric value even when == fails.
            if(thisKey == otherKey || thisKey != null && thisKey.equals(otherKey))
            {
                Object thisValue = this.value;
                Object otherValue = other.value;

                // A reference match comes first, so two null values count as equal; otherwise the
                // value's own equals decides.
                if(thisValue == otherValue || thisValue != null && thisValue.equals(otherValue))
                {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Folds the high bits down into the low bits before the cast to int drops them; e.g. key
        // 134217728 (1 << 27) gives 134217728 ^ 1 = 134217729.
        return (int)(this.key ^ this.key >>> 27);
    }

    @Override
    public String toString()
    {
        return this.key + LiteralStrings.strings[828]  + this.value;
    }
}
