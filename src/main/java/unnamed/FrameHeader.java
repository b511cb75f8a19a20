package unnamed;

/**
 * The kind of frame that a buffer holder carries, fixed by its constructor. The code names only
 * DEFAULT, which the control frames pass under the names BufferSource and ScreenType.
 */
public enum FrameHeader implements BinaryHeader {
   DEFAULT;
}
