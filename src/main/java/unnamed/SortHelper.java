package unnamed;

/**
 * Helpers for sorting two parallel arrays of Comparable elements, ordered by key and then by
 * value; every move applies to both arrays.
 */
public final class SortHelper {

    private static int compare(Object[] keys, Object[] values, int a, int b) {
        int cmp = ((Comparable) keys[a]).compareTo(keys[b]);
        return cmp == 0 ? ((Comparable) values[a]).compareTo(values[b]) : cmp;
    }

    public static void swap(Object[] keys, Object[] values, int a, int b) {
        Object key = keys[a];
        Object value = values[a];
        keys[a] = keys[b];
        values[a] = values[b];
        keys[b] = key;
        values[b] = value;
    }

    /**
     * Swaps the n pairs starting at a with the n pairs starting at b.
     */
    public static void vecSwap(Object[] keys, Object[] values, int a, int b, int n) {
        for (int i = 0; i < n; ++i, ++a, ++b) {
            swap(keys, values, a, b);
        }
    }

    /**
     * Returns whichever of a, b and c holds the median pair.
     */
    public static int med3(Object[] keys, Object[] values, int a, int b, int c) {
        int ab = compare(keys, values, a, b);
        int ac = compare(keys, values, a, c);
        int bc = compare(keys, values, b, c);
        return ab < 0 ? (bc < 0 ? b : (ac < 0 ? c : a)) : (bc > 0 ? b : (ac > 0 ? c : a));
    }

    /**
     * Sorts [from, to) in this thread, by insertion.
     */
    public static void sortRange(Object[] keys, Object[] values, int from, int to) {
        for (int i = from + 1; i < to; ++i) {
            for (int j = i; j > from && compare(keys, values, j - 1, j) > 0; --j) {
                swap(keys, values, j - 1, j);
            }
        }
    }
}
