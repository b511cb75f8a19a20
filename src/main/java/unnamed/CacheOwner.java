package unnamed;

/**
 * The owner that a buffered tile cache is built for; the cache keeps it without reading it, so it
 * has no members that the code uses.
 */
public class CacheOwner {
}
