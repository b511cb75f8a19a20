package unnamed;

/**
 * Holder of the parent that a label callable reads.
 */
public interface ParentHolder {
}
