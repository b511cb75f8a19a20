package unnamed;

public final class LocalizedException extends FormatException {
    public LocalizedException(String format, Object... args) {
        super(format, args);
    }

    /**
     * Uses StringTable8.strings entry 810 as the format, with no arguments.
     */
    public LocalizedException() {
        this(StringTable8.strings[810]);
    }
}
