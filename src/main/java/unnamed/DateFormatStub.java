/*
 * Overrides four DateFormat operations so that each one ends by throwing, since throw null raises
 * a NullPointerException at that statement.
 */
package unnamed;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Date;
import java.util.TimeZone;

/**
 * {@link java.text.DateFormat} whose operations all fail with a
 * {@link NullPointerException}.
 */
public final class DateFormatStub extends DateFormat {

    @Override
    public final Date parse(String s, ParsePosition pos) {
        throw null;
    }

    @Override
    public final void setTimeZone(TimeZone timezone) {
        throw null;
    }

    @Override
    public final StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        // Dereferencing the date first means a null date fails on this line, before the explicit
        // throw below.
        date.getTime();
        throw null;
    }

    @Override
    public final NumberFormat getNumberFormat() {
        throw null;
    }
}
