package unnamed;

/**
 * Marker of the tags that do nothing.
 */
public interface Tag3 {
}
