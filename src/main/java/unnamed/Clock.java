package unnamed;

/**
 * The wall clock in milliseconds, the time base of the model timers.
 */
public final class Clock {
    public static long now() {
        return System.currentTimeMillis();
    }
}
