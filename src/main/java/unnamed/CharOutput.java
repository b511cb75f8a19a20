/*
 * A character sink; writeString sends a whole string's characters through writeChars.
 */
package unnamed;

import java.io.IOException;

public interface CharOutput {
	void writeChars(char[] cbuf, int off, int len) throws IOException;

	void flush() throws IOException;

	default void writeString(String s) throws IOException {
		final char[] chars = s.toCharArray();
		writeChars(chars, 0, chars.length);
	}

}
