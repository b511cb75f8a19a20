package unnamed;

/**
 * The logging library's own messages about itself; they go to the standard error stream, since
 * the library cannot log through itself.
 */
public final class ErrorLog {

    public static void debug(String message) {
        System.err.println(message);
    }

    public static void warn(String message, Throwable thrown) {
        log(message, thrown);
    }

    public static void log(String message) {
        System.err.println(message);
    }

    public static void log(String message, Throwable thrown) {
        System.err.println(message);
        if (thrown != null) {
            thrown.printStackTrace();
        }
    }

    public static void report(String message, Throwable thrown) {
        log(message, thrown);
    }
}
