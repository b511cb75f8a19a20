package unnamed;

/**
 * Anchor for resources bundled on the class path.
 */
public final class ResourceRoot {
}
