/*
 * A Writer that discards all written characters; flush and close do nothing.
 */
package unnamed;

import java.io.Writer;

public final class NullWriter
extends Writer
{
    @Override
    public final void flush() {}

    @Override
    public final void write(char[] inBuf, int index, int len) {}

    @Override
    public final void close() {}
}
