package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The MP3 decoder's bitstream: nextInt(n) reads the next n bits of the stream, most significant
 * bit first, for the subband readers.
 */
public final class RandomSource {
    private InputStream stream;
    private int current;
    private int bitsLeft;

    public RandomSource(InputStream stream) {
        this.stream = stream;
    }

    /**
     * Returns the next n bits, n at most 32, as an unsigned number; bits past the end read as 0.
     */
    public final int nextInt(int n) {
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

    public final void close() throws ErrorCodeException2 {
        try {
            this.stream.close();
        } catch (IOException e) {
            throw new ErrorCodeException2(e.toString(), e);
        }
    }
}
