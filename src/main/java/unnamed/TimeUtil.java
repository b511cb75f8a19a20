package unnamed;

/**
 * The clock that status pings are timed with, in milliseconds.
 */
public final class TimeUtil {
    public static long now() {
        return System.nanoTime() / 1000000L;
    }
}
