package unnamed;

/**
 * The filter that VectorList.countItems takes; the count calls nothing on it.
 */
public interface ItemFilter {
}
