package unnamed;

/**
 * Owner of named references.
 */
public interface ReferenceOwner {
}
