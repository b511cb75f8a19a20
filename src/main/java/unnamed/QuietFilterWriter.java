package unnamed;

import java.io.FilterWriter;
import java.io.Writer;

//writer whose methods swallow every exception of the wrapped writer

public class QuietFilterWriter extends FilterWriter {
	public QuietFilterWriter(Writer out) {
		super(out);
	}
	
	/**
	 * A failed flush is dropped, so callers never see it.
	 */
	public void flush() {
		try {
			out.flush();
		} catch (Exception e) {
			String[] strings = StringTable4.strings;
		}
	}
	
	public void write(String str) {
		// A null string writes nothing instead of throwing.
		if (str != null) {
			try {
				out.write(str);
			} catch (Exception e) {
				// the message is built but never used
				new StringBuffer().append(StringTable4.strings[916]).append(str).append(StringTable8.strings[573]);
			}
		}
	}
	
}
