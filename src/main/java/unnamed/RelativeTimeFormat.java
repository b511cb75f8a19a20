/*
 * DateFormat that writes a date as a plain number: its millisecond time minus offsetMillis. A time
 * of 5000 with an offset of 2000 appends 3000. Parsing always returns null.
 */
package unnamed;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Date;

public final class RelativeTimeFormat extends DateFormat {
	private long offsetMillis;
	
	@Override
	public final StringBuffer format(Date date, StringBuffer buffer, FieldPosition fieldPosition) {
		return buffer.append(date.getTime() - offsetMillis);
	}
	
	@Override
	public final Date parse(String source, ParsePosition pos) {
		return null;
	}
}
