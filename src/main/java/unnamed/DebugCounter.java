package unnamed;

/** The count that the version text shows while the display flag is on. */
public final class DebugCounter {
    public static int value;

    public static int getValue() {
        return value;
    }
}
