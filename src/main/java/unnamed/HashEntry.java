package unnamed;

/**
 * One entry of an IntHashMap bucket; entries with the same bucket are chained through next.
 */
public class HashEntry {
    public final int key;
    public Object value;
    public HashEntry next;
    public final int hash;

    public HashEntry(int hash, int key, Object value, HashEntry next) {
        this.hash = hash;
        this.key = key;
        this.value = value;
        this.next = next;
    }
}
