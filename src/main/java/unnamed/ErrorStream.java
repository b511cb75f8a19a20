/*
 * An output stream that forwards each write and flush to System.err. close does nothing, so
 * System.err stays open.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class ErrorStream extends OutputStream {
    public final void close() {
    }
    
    public final void write(final int b) {
        System.err.write(b);
    }
    
    public final void flush() {
        System.err.flush();
    }
    
    public final void write(final byte[] b) throws IOException {
        System.err.write(b);
    }
    
    public final void write(final byte[] b, final int off, final int len) {
        System.err.write(b, off, len);
    }
}
