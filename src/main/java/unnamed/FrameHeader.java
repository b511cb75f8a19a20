package unnamed;

/**
 * The kind of frame that a buffer holder carries, under the name that the holder keeps it by.
 */
public interface FrameHeader extends BinaryHeader {
}
