/*
 * An input stream whose single-byte read always returns zero, never end-of-stream, while bulk
 * reads throw a NullPointerException.
 */
package unnamed;

import java.io.InputStream;

public final class ZeroInputStream extends InputStream {
    @Override
    public final int read() {
        return (new byte[1])[0];
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        throw null;
    }

    @Override
    public final void close() {
    }
}
