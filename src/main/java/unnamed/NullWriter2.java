/*
 * Writer that throws a NullPointerException from close and both write methods, while flush does
 * nothing.
 */
package unnamed;

import java.io.Writer;

public final class NullWriter2 extends Writer {

    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final void write(char[] src, int offset, int length) {
        // Building the String first means an out-of-range offset or length fails with an index
        // exception before the null is thrown.
        new String(src, offset, length);
        throw null;
    }

    @Override
    public final void flush() {
        // no-op
    }

    @Override
    public final void write(String str) {
        throw null;
    }
}
