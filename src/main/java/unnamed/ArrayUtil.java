package unnamed;

/**
 * Helpers for sorting a range of an array of mutually Comparable objects.
 */
public final class ArrayUtil
{
    private ArrayUtil()
    {
    }

    private static int compare(Object[] array, int a, int b)
    {
        return ((Comparable) array[a]).compareTo(array[b]);
    }

    public static void swap(Object[] array, int a, int b)
    {
        Object t = array[a];
        array[a] = array[b];
        array[b] = t;
    }

    /**
     * Swaps the n elements from a with the n elements from b.
     */
    public static void vecSwap(Object[] array, int a, int b, int n)
    {
        for (int i = 0; i < n; ++i, ++a, ++b) {
            swap(array, a, b);
        }
    }

    /**
     * The index of the median of the three elements at a, b and c.
     */
    public static int median(Object[] array, int a, int b, int c)
    {
        int ab = compare(array, a, b);
        int ac = compare(array, a, c);
        int bc = compare(array, b, c);
        return ab < 0 ? (bc < 0 ? b : ac < 0 ? c : a) : (bc > 0 ? b : ac > 0 ? c : a);
    }

    /**
     * Sorts the half-open range [from, to).
     */
    public static void insertionSort(Object[] array, int from, int to)
    {
        for (int i = from + 1; i < to; ++i) {
            Object t = array[i];
            int j = i;
            while (j > from && ((Comparable) t).compareTo(array[j - 1]) < 0) {
                array[j] = array[j - 1];
                --j;
            }
            array[j] = t;
        }
    }
}
