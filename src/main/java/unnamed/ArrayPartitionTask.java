/*
 * Processes the index range from start to end through Attributes2.processRange in parallel as a
 * fork/join action. Ranges below a size threshold are handed over whole. Larger ranges are scanned
 * from both ends, and the sign of each fresh counter.count() result decides which way the scan
 * moves. Subtasks are then forked over a left slice taken from start and a right slice ending at
 * end, and each subtask repeats the same steps.
 */
package unnamed;

import java.util.concurrent.RecursiveAction;

public final class ArrayPartitionTask extends RecursiveAction {
    private Counted target;
    private Counted counter;
    private int end;
    private int start;

    private ArrayPartitionTask(int start, int end, Counted counter, Counted target) {
        this.start = start;
        this.end = end;
        this.counter = counter;
        this.target = target;
    }

    @Override
    public final void compute() {
        // Ranges shorter than 8192 indices are not split, so start 0 and end 8000 go straight to
        // processRange.
        if (this.end - this.start < 8192) {
            Attributes2.processRange(this.start, this.end, this.counter, this.target);
            return;
        }

        int lowEqual;
        int low = lowEqual = this.start;
        int high;
        int highEqual = high = this.end - 1;

        while (true) {
            int lowComparison;
            // Each counter.count() call gives a new comparison result. A result of zero or less
            // moves low right, and each zero also bumps lowEqual, so low - lowEqual counts the
            // strictly negative results.
            if (low <= high && (lowComparison = this.counter.count()) <= 0) {
                if (lowComparison == 0) {
                    ++lowEqual;
                }

                ++low;
                continue;
            }

            int highComparison;
            // The high side mirrors the low side: a result of zero or more moves high left, and
            // each zero lowers highEqual, so highEqual - high counts the strictly positive
            // results.
            for (; high >= low && (highComparison = this.counter.count()) >= 0; --high) {
                if (highComparison == 0) {
                    --highEqual;
                }
            }

            if (low > high) {
                break;
            }

            ++low;
            --high;
        }

        Math.min(lowEqual - this.start, low - lowEqual);
        Math.min(highEqual - high, this.end - highEqual - 1);
        int leftSize = low - lowEqual;
        int rightSize = highEqual - high;
        // A side is forked only when it holds more than one index. invokeAll returns only after
        // every subtask it was given has completed.
        if (leftSize > 1 && rightSize > 1) {
            invokeAll(new ArrayPartitionTask(this.start, this.start + leftSize, this.counter, this.target), new ArrayPartitionTask(this.end - rightSize, this.end, this.counter, this.target));
            return;
        }

        if (leftSize > 1) {
            invokeAll(new ArrayPartitionTask(this.start, this.start + leftSize, this.counter, this.target));
            return;
        }

        invokeAll(new ArrayPartitionTask(this.end - rightSize, this.end, this.counter, this.target));
    }
}
