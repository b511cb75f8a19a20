package unnamed;

/**
 * The transform that a VectorProvider supplies beside its scale factors; no caller reads a member of it.
 */
public class Link {
}
