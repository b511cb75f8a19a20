/*
 * Declares a sink for text, counts, warnings, errors and flushing.
 */
package unnamed;

public interface LogSink2 {
    void logText(String text);

    void logCount(int count);

    void logWarning(String message);

    void flush();

    void logError(String message);
}
