/*
 * Fork/join task that sorts a slice of an int array by three-way partitioning, reading each
 * element's side from the sign of counted.compareNext(). Slices under 8192 elements are sorted
 * directly, while longer ones are partitioned and their outer blocks handed to new subtasks that
 * share the same array and Counted object.
 */
package unnamed;

import java.util.concurrent.RecursiveAction;

public final class ParallelIntSorter extends RecursiveAction {
    private int start;
    private Counted counted;
    private int end;
    private int[] data;

    @Override
    public final void compute() {
        int[] data = this.data;
        int l;
        // Ranges shorter than 8192 elements go to IntArraySorter.sortWith in this thread.
        if ((l = this.end - this.start) < 8192) {
            IntArraySorter.sortWith(data, this.start, this.end, this.counted);
            return;
        }
        int mid = this.start + l / 2;
        int from = this.start;
        int last = this.end - 1;
        // For l = 10000, mid is start + 5000 and step8 is 1250, so the three triples span the
        // first 2500 elements, mid ± 1250 and the last 2500.
        int step8 = l / 8;
        IntArraySorter.selectPivotIndexWith(data,
                IntArraySorter.selectPivotIndexWith(data, from, from + step8, from + 2 * step8, this.counted),
                IntArraySorter.selectPivotIndexWith(data, mid - step8, mid, mid + step8, this.counted),
                IntArraySorter.selectPivotIndexWith(data, last - 2 * step8, last - step8, last, this.counted), this.counted);
        // During the scan, [start, great) holds entries with result 0, [great, less) those below
        // 0, (higher, lower] those above 0, and (lower, end - 1] those equal to 0 again.
        int less = this.start;
        int great = this.start;
        int higher = this.end - 1;
        int lower = this.end - 1;

        while (true) {
            int step;
            while (less <= higher && (step = this.counted.compareNext()) <= 0) {
                if (step == 0) {
                    IntArraySorter.swap(data, great++, less);
                }

                ++less;
            }

            while (higher >= less && (step = this.counted.compareNext()) >= 0) {
                if (step == 0) {
                    IntArraySorter.swap(data, higher, lower--);
                }

                --higher;
            }

            // Once the scans cross, both blocks of zero-result entries are swapped into the
            // middle, with l reused as the shorter of each block and its neighbor so the swap
            // never overlaps.
            if (less > higher) {
                l = Math.min(great - this.start, less - great);
                IntArraySorter.swapRanges(data, this.start, less - l, l);
                l = Math.min(lower - higher, this.end - lower - 1);
                IntArraySorter.swapRanges(data, less, this.end - l, l);
                // m2 and m3 are the sizes of the below and above blocks, which now sit at the two
                // ends; when both exceed 1 they run as parallel subtasks, and invokeAll waits for
                // them before compute returns.
                int m2 = less - great;
                int m3 = lower - higher;
                if (m2 > 1 && m3 > 1) {
                    invokeAll(new ParallelIntSorter(data, this.start, this.start + m2, this.counted), new ParallelIntSorter(data, this.end - m3, this.end, this.counted));
                } else if (m2 > 1) {
                    invokeAll(new ParallelIntSorter(data, this.start, this.start + m2, this.counted));
                } else {
                    invokeAll(new ParallelIntSorter(data, this.end - m3, this.end, this.counted));
                }

                return;
            }

            // Each scan stopped on an entry belonging to the other side, so the two entries are
            // exchanged and scanning resumes.
            IntArraySorter.swap(data, less++, higher--);
        }
    }

    private ParallelIntSorter(int[] data, int start, int end, Counted counted) {
        this.start = start;
        this.end = end;
        this.data = data;
        this.counted = counted;
    }
}
