package unnamed;

/** The type of EntryValueIterator.map, which the code declares and never reads or sets. */
public class EntryMap {
}
