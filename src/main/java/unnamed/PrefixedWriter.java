/*
 * Adapts a java.io.Writer to CharOutput: character arrays and strings go straight to the wrapped
 * writer, while flush writes the prefix given to the constructor to that writer.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public final class PrefixedWriter implements CharOutput {
    private Writer writer;
    private String prefix;

    @Override
    public final void writeChars(char[] cs, int off, int len) throws IOException {
        writer.write(cs, off, len);
    }

    @Override
    public final void flush() throws IOException {
        writer.write(prefix);
    }

    @Override
    public final void writeString(String s) throws IOException {
        writer.write(s);
    }

    public PrefixedWriter(Writer out, String prefix) {
        writer = out;
        this.prefix = prefix;
    }
}
