/*
 * A Widget holding a Date and a DateFormat, with no methods of its own.
 */
package unnamed;

import java.text.DateFormat;
import java.util.Date;

public final class TimestampFormatter2 extends Widget {
	private Date timestamp;
	private DateFormat dateFormat;
}
