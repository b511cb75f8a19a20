package unnamed;

/**
 * The kind of frame that a control frame passes to its buffer holder; ConnectionState, whose
 * STATUS and DEFAULT the close and copied-style frames pass, implements it.
 */
public interface BufferSource extends FrameHeader {
}
