package unnamed;

/**
 * Registry of the model parts that a part configuration edits.
 */
public interface PartRegistry {
}
