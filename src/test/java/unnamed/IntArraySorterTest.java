package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.ListIterator;
import java.util.Random;

import org.junit.Test;

/**
 * The bundled int sorts: a range sorted in place, pairs kept together, and indices ordered by the
 * keys they point to; and the bundled object list's sublist iterator inserting at its cursor.
 */
public class IntArraySorterTest {

    private static int[] randomInts(int n, int bound, long seed) {
        Random random = new Random(seed);
        int[] data = new int[n];
        for (int i = 0; i < n; ++i) {
            data[i] = random.nextInt(bound);
        }
        return data;
    }

    @Test
    public void sortsRangeAndLeavesTheRestAlone() {
        int[] data = randomInts(1000, 50, 1L);
        int[] expected = data.clone();
        Arrays.sort(expected, 10, 990);
        IntArraySorter.sort(data, 10, 990);
        assertArrayEquals(expected, data);
    }

    @Test
    public void sortsShortRange() {
        int[] data = {5, -3, 9, 0, 5, 1, -3};
        IntArraySorter.sort(data, 0, data.length);
        assertArrayEquals(new int[] {-3, -3, 0, 1, 5, 5, 9}, data);
    }

    @Test
    public void sortByKeyKeepsPairsAndOrdersTiesByKey() {
        int[] values = randomInts(500, 10, 2L);
        int[] keys = randomInts(500, 1000, 3L);
        long[] pairs = new long[500];
        for (int i = 0; i < 500; ++i) {
            pairs[i] = ((long) values[i] << 32) | keys[i];
        }
        Arrays.sort(pairs);
        IntArraySorter.sortByKey(values, keys, 0, 500);
        for (int i = 0; i < 500; ++i) {
            assertEquals(pairs[i], ((long) values[i] << 32) | keys[i]);
        }
    }

    @Test
    public void sortByKeyPairOrdersIndicesByKey() {
        int[] keys = randomInts(300, 40, 4L);
        int[] indices = new int[300];
        for (int i = 0; i < 300; ++i) {
            indices[i] = 299 - i;
        }
        IntArraySorter.sortByKeyPair(indices, keys, 0, 300);
        int[] seen = new int[300];
        for (int i = 0; i < 300; ++i) {
            ++seen[indices[i]];
            if (i > 0) {
                assertEquals(true, keys[indices[i - 1]] <= keys[indices[i]]);
            }
        }
        for (int count : seen) {
            assertEquals(1, count);
        }
    }

    @Test
    public void shortKeyPairRangeKeepsOrderOfEqualKeys() {
        int[] keys = {3, 1, 3, 1, 2};
        int[] indices = {0, 1, 2, 3, 4};
        IntArraySorter.sortByKeyPair(indices, keys, 0, 5);
        assertArrayEquals(new int[] {1, 3, 4, 0, 2}, indices);
    }

    @Test
    public void subListIteratorAddsBeforeItReturnsAnything() {
        ObjectArrayList list = new ObjectArrayList();
        list.add("a");
        list.add("d");
        ListIterator it = list.subList(0, 2).listIterator(1);
        it.add("b");
        it.add("c");
        assertArrayEquals(new Object[] {"a", "b", "c", "d"}, list.toArray());
    }
}
