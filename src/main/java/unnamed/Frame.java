package unnamed;

import javazoom.jl.decoder.Header;

/**
 * The frame header under the name the stream decoder reads it by.
 */
public final class Frame extends VertexSink {
    public Frame(Header header) {
        super(header);
    }
}
