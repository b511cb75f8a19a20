package unnamed;

/**
 * A registry whose entries can be walked in a for-each loop.
 */
public interface EntryIterable extends Iterable {
}
