package unnamed;

/**
 * Turns a statistic value into the text shown for it.
 */
public interface Formatter {
    String format(int value);
}
