package unnamed;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Date;

/**
 * Date format that supports neither formatting nor parsing; both operations throw.
 */
public final class DisabledDateFormat extends DateFormat
{
    /**
     * Both methods always fail with a NullPointerException, because throwing null raises one, so
     * no caller ever receives a result.
     */
    public final StringBuffer format(Date date, StringBuffer buffer, FieldPosition position) {
        throw null;
    }
    
    public final Date parse(String string, ParsePosition parsePosition) {
        throw null;
    }
}
