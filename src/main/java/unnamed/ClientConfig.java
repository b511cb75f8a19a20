package unnamed;

/**
 * The name some files use for Config2; the helpers are inherited from it.
 */
public class ClientConfig extends Config2 {

    /** Logs the heading of a step, such as a reload, at info level. */
    public static void logSection(String message) {
        log(message);
    }

    public static String getVersion() {
        return DisplayConfig.getVersion();
    }
}
