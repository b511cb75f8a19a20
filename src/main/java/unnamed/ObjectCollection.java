package unnamed;

/**
 * A collection of objects walked by a node iterator.
 */
public interface ObjectCollection extends NodeCollection {
}
