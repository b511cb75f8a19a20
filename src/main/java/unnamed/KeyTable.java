package unnamed;

/** The type of IndexedMapEntry.keys, which the code declares and never reads or sets. */
public class KeyTable {
}
