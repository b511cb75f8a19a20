package unnamed;

/**
 * A map kept as two parallel arrays: an entry is an index into both.
 */
public class IndexedMap {
    public Object[] keys;
    public Object[] values;
}
