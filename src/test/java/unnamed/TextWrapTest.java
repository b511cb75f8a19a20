package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Text wrapped into lines of a width, as the labels and status screens split it into rows.
 */
public class TextWrapTest {

    private static String[] rows(String text, int width) {
        return WordWrapper.fromSequence(text).setLineWidth(Integer.valueOf(width)).format().split(StringConstants3.stringTable[1017]);
    }

    @Test
    public void wrappedAtWordsWithinWidth() {
        String text = "the quick brown fox jumps over the lazy dog and keeps running far away";
        String[] rows = rows(text, 20);
        assertTrue(rows.length > 1);
        for (String row : rows) {
            assertTrue(row, row.length() <= 20);
            assertEquals(row.trim(), row);
        }
        assertEquals(text, String.join(" ", rows));
    }

    @Test
    public void lineBreaksInTextKept() {
        assertArrayEquals(new String[] {"line one", "line two"}, rows("line one\nline two", 50));
    }

    @Test
    public void longWordBrokenAtWidth() {
        for (String row : rows("abcdefghijklmnopqrstuvwxyz end", 10)) {
            assertTrue(row, row.length() <= 10);
        }
    }
}
