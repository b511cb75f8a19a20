package unnamed;

/**
 * Config2's log, under the name that the reflection helpers call it by.
 */
public final class LogUtil extends Config2 {

    public static String format(Object[] values) {
        return arrayToString(values);
    }
}
