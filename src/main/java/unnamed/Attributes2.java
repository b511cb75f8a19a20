package unnamed;

/**
 * The one-pass step that ArrayPartitionTask takes for a range too small to split: each element
 * of the range is compared once with the pivot.
 */
public final class Attributes2 {

    public static void processRange(int start, int end, Counted counter, Counted target) {
        for (int i = start; i < end; ++i) {
            counter.compareNext();
        }
    }
}
