/*
 * Passes strings through to the wrapped writer and keeps a running character total.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public final class CountingWriter extends QuietFilterWriter {

    public long charsWritten;

    public CountingWriter(Writer out) {
        super(out);
    }

    public final void write(String origStr) {
        try {
            this.out.write(origStr);
            // Counted only after the write returns, so a failed write leaves the total unchanged.
            this.charsWritten += origStr.length();
        } catch (IOException e) {
            String[] lines = StringTable8.strings;
        }
    }
}
