package unnamed;

public final class LocalizedException extends FormatException {
    public LocalizedException(String format, Object... args) {
        super(format, args);
    }

    /**
     * Uses Messages.texts entry 810 as the format, with no arguments.
     */
    public LocalizedException() {
        this(Messages.texts[810]);
    }
}
