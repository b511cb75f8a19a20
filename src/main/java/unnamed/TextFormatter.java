package unnamed;

import java.io.Reader;
import java.io.StringWriter;

/**
 * Wraps the text of a reader into lines no longer than the line width, through WordWrapper, which
 * ends each line with a line feed. A long word is broken at the width. With trimWhitespace each
 * line loses its outer whitespace.
 */
public final class TextFormatter {
    private final Reader reader;
    public boolean trimWhitespace;
    private Number lineWidth = Integer.valueOf(Integer.MAX_VALUE);

    public TextFormatter(Reader reader, boolean trimWhitespace) {
        this.reader = reader;
        this.trimWhitespace = trimWhitespace;
    }

    public final TextFormatter setLineWidth(Number lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    /**
     * The wrapped text, its lines joined by line feeds.
     */
    public final String format() {
        StringWriter out = new StringWriter();
        WordWrapper.wrap(this.reader, out, "\n", this.lineWidth, WordWrapper.getLengthFunction(), WordWrapper.wordJoiners, false, true);
        if (!this.trimWhitespace) {
            return out.toString();
        }
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (String line : out.toString().split("\n", -1)) {
            if (!first) {
                builder.append('\n');
            }
            first = false;
            builder.append(line.trim());
        }
        return builder.toString();
    }
}
