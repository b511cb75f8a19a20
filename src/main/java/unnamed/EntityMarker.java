package unnamed;

/**
 * Marks a kind of mob; the ambient creatures carry it.
 */
public interface EntityMarker {
}
