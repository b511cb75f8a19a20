/*
 * Declares only fields and no methods: format codes 0 through 5 plus -1 for no value, a time zone
 * looked up once at class load, and instance state for a formatter, date, pattern, cached text,
 * last time and tick counter.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class TimestampFormatter extends TimestampBase {
    private static int FORMAT_DATE = 2;
    private AbstractInputHandler aiTask;
    private SimpleDateFormat formatter;
    private Date date;
    private PathFinder pathFinder;
    private int tickCounter;
    private String formatPattern;
    private static int FORMAT_NONE = 0;
    private long lastTime;
    private static int FORMAT_SHORT = 1;
    private String cachedText;
    private static int FORMAT_TIME = 4;
    private Clock clock;
    private static int FORMAT_DATETIME = 5;
    /**
     * TimeZone.getTimeZone returns GMT for an unrecognized ID instead of failing, so a bad pool
     * entry goes unnoticed.
     */
    private static TimeZone timeZone = TimeZone.getTimeZone(ConstantStrings.stringPool[15]);
    private static int NO_VALUE = -1;
    private static int FORMAT_FULL = 3;
}
