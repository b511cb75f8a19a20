package unnamed;

/**
 * System properties read safely: a security manager that forbids reading gives the default.
 */
public final class PropertyUtil {
    public static String getProperty(String key, String defaultValue) {
        try {
            return System.getProperty(key, defaultValue);
        } catch (SecurityException e) {
            return defaultValue;
        }
    }

    /**
     * "true" and "false" in any case; anything else, or null, gives the default.
     */
    public static boolean toBoolean(String value, boolean defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        if (value.trim().equalsIgnoreCase("true")) {
            return true;
        }
        return value.trim().equalsIgnoreCase("false") ? false : defaultValue;
    }
}
