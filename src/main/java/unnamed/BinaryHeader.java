package unnamed;

/**
 * The frame kind under the name that the frame interface returns it by.
 */
public interface BinaryHeader {
}
