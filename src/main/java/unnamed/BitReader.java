package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The MP3 decoder's bitstream, as the subband readers take it: readBits(n) reads the next n bits
 * of the stream, most significant bit first. RandomSource is the same stream under the name the
 * frame reader uses.
 */
public class BitReader {
    protected final InputStream stream;
    private int current;
    private int bitsLeft;

    public BitReader(InputStream stream) {
        this.stream = stream;
    }

    /**
     * Returns the next n bits, n at most 32, as an unsigned number; bits past the end read as 0.
     */
    public final int readBits(int n) {
        int value = 0;
        for (int i = 0; i < n; ++i) {
            if (this.bitsLeft == 0) {
                try {
                    this.current = Math.max(this.stream.read(), 0);
                } catch (IOException e) {
                    this.current = 0;
                }
                this.bitsLeft = 8;
            }
            value = (value << 1) | ((this.current >> --this.bitsLeft) & 1);
        }
        return value;
    }
}
