package unnamed;

/**
 * The array text that the indexed entries print themselves with, under the name they call;
 * Config2 builds it.
 */
public final class ArrayFormatter {
    public static String format(Object[] values) {
        return Config2.arrayToString(values);
    }
}
