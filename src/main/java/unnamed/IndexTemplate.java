package unnamed;

/**
 * A template of the resource index, kept by name; the code reads none of its parts.
 */
public final class IndexTemplate {
}
