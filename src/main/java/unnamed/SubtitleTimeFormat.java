package unnamed;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Date;

// Formats times as HH:mm:ss,SSS, caching the text up to the second.
public class SubtitleTimeFormat
extends DateFormat {
    private char[] buffer = new char[9];
    private long lastSecond;

    public Date parse(String string, ParsePosition parsePosition) {
        return null;
    }

    public StringBuffer format(Date date, StringBuffer result, FieldPosition fieldPosition) {
        long l;
        int n = (int)((l = date.getTime()) % 1000L);
        if (l - (long)n == lastSecond && buffer[0] != '\u0000') {
            result.append(buffer);
        } else {
            this.calendar.setTime(date);
            int n2 = result.length();
            int n3 = this.calendar.get(11);
            if (n3 < 10) {
                result.append('0');
            }
            result.append(n3);
            result.append(':');
            int n4 = this.calendar.get(12);
            if (n4 < 10) {
                result.append('0');
            }
            result.append(n4);
            result.append(':');
            int n5 = this.calendar.get(13);
            if (n5 < 10) {
                result.append('0');
            }
            result.append(n5);
            result.append(',');
            result.getChars(n2, result.length(), buffer, 0);
            lastSecond = l - (long)n;
        }
        if (n < 100) {
            result.append('0');
        }
        if (n < 10) {
            result.append('0');
        }
        result.append(n);
        return result;
    }
}
