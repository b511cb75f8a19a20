package unnamed;

import java.io.InputStream;

import javazoom.jl.decoder.Bitstream;

/**
 * The MP3 decoder's bitstream, as the subband readers take it: readBits(n) reads the next n bits
 * of the current frame, most significant bit first. Frames are found and read by the served
 * library's bitstream. RandomSource is the same stream under the name the frame reader uses.
 */
public class BitReader {
    protected final InputStream stream;
    protected final Bitstream bitstream;

    public BitReader(InputStream stream) {
        this.stream = stream;
        this.bitstream = new Bitstream(stream);
    }

    /**
     * Returns the next n bits of the frame, n at most 32, as an unsigned number.
     */
    public final int readBits(int n) {
        return this.bitstream.get_bits(n);
    }
}
