package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The MP3 decoder's bitstream under the name the frame reader uses: nextInt(n) reads the next n
 * bits, as BitReader.readBits does.
 */
public final class RandomSource extends BitReader {

    public RandomSource(InputStream stream) {
        super(stream);
    }

    public final int nextInt(int n) {
        return this.readBits(n);
    }

    public final void close() throws ErrorCodeException2 {
        try {
            this.stream.close();
        } catch (IOException e) {
            throw new ErrorCodeException2(e.toString(), e);
        }
    }
}
