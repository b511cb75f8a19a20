package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javazoom.jl.decoder.BitstreamException;
import javazoom.jl.decoder.Header;

/**
 * The MP3 decoder's bitstream under the name the frame reader uses: nextInt(n) reads the next n
 * bits, as BitReader.readBits does.
 */
public final class RandomSource extends BitReader {
    private Frame frame;

    public RandomSource(InputStream stream) {
        super(stream);
    }

    public final int nextInt(int n) {
        return this.readBits(n);
    }

    /**
     * Reads the next frame and returns its header, or null at the end of the stream. The same
     * header object is returned for every frame.
     */
    public final Frame readNext() throws ErrorCodeException2 {
        try {
            Header header = this.bitstream.readFrame();
            if (header == null) {
                return null;
            }
            if (this.frame == null) {
                this.frame = new Frame(header);
            } else {
                this.frame.refresh();
            }
            return this.frame;
        } catch (BitstreamException e) {
            throw new ErrorCodeException2(e.getErrorCode(), e);
        }
    }

    /**
     * Ends the current frame, so the next readNext starts at the following one.
     */
    public final void flush() {
        this.bitstream.closeFrame();
    }

    public final void close() throws ErrorCodeException2 {
        try {
            this.stream.close();
        } catch (IOException e) {
            throw new ErrorCodeException2(e.toString(), e);
        }
    }
}
