/*
 * Keeps 100 slots, each an AtomicReference to a TimeStep, which the constructor fills with zeroed
 * steps. add swaps in current.advance(delta) with compare-and-set, so concurrent adds to one slot
 * don't overwrite each other. Readers take one snapshot per slot, so sums and searches see each
 * slot as it was when visited, not the whole array at one moment. Several public methods are
 * aliases for others.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class StripedCounter {

    /**
     * The length 100 matches the bound written into every loop and index check.
     */
    private AtomicReference[] cells = new AtomicReference[100];




    /**
     * Adds the time field of each slot's current step.
     */
    public final long sum() {
        long total = 0L;

        for (int i = 0; i < 100; ++i) {
            TimeStep step;
            step = (TimeStep) this.cells[i].get();
            total += step.time;
        }

        return total;
    }


    public final IndexedLabel getSlot(int index) {
        // Indexes outside 0 to 99, such as -1 or 100, give null instead of throwing.
        return index >= 0 && index < 100 ? new IndexedLabel(index, (TimeStep) this.cells[index]
                .get()) : null;
    }


    // getSlot, under the name that the debug command calls
    public final IndexedLabel getValue(int index) {
        return this.getSlot(index);
    }

    public final void add(int index, long delta) {
        // Out-of-range indexes are ignored without any report.
        if (index >= 0 && index < 100) {
            try {
                // retry until the slot is swapped without a concurrent update
                TimeStep current;
                do {
                    current = (TimeStep) this.cells[index].get();
                } while (!this.cells[index].compareAndSet(current, current.advance(
                        delta)));
            } catch (Exception e) {
                // If advance throws, compareAndSet never runs, so the slot keeps its earlier step
                // and the error is only logged at debug level.
                if (LoggingHelper.getLogger().isDebugEnabled()) {
                    LoggingHelper.getLogger().debug(LoggingHelper.getMarker(),
                            StringTable6.strings[890] + index, e);
                }
            }
        }
    }


    public StripedCounter() {
        for (int i = 0; i < 100; ++i) {
            this.cells[i] = new AtomicReference(new TimeStep(0L, 0, 0.0, null));
        }

    }


    public final IndexedLabel findMaxSlot() {
        int bestIndex = -1;
        // Sentinel with index -1: if no slot weighs more, the result carries bestIndex -1.
        TimeStep best = new TimeStep(-1L, -1, 0.0, null);

        for (int i = 0; i < 100; ++i) {
            TimeStep step;
            // Strict comparison keeps the lowest index among equal weights.
            if (TimeStep.weightOf(step = (TimeStep) this.cells[i].get()) > TimeStep.weightOf(best)) {
                bestIndex = i;
                best = step;
            }
        }

        return new IndexedLabel(bestIndex, best);
    }


    public final IndexedLabel findMinSlot() {
        int bestIndex = -1;
        TimeStep best = new TimeStep(-1L, -1, 0.0, null);

        for (int i = 0; i < 100; ++i) {
            TimeStep step;
            // Keeps the slot with the largest scoreOf, taking the first one on ties.
            if (TimeStep.scoreOf(step = (TimeStep) this.cells[i].get()) > TimeStep.scoreOf(best)) {
                bestIndex = i;
                best = step;
            }
        }

        return new IndexedLabel(bestIndex, best);
    }


    // the slot searches and sums under the names that the debug command calls
    public final IndexedLabel getLogger() {
        return this.findMaxSlot();
    }

    public final IndexedLabel getMarker() {
        return this.findMinSlot();
    }

    public final long getName() {
        return this.sum();
    }

    public final long getSlots() {
        return this.sumCounts();
    }

    public final long sumCounts() {
        long total = 0L;

        for (int i = 0; i < 100; ++i) {
            TimeStep step;
            // Adds each step's index field rather than its time.
            total += (long) (step = (TimeStep) this.cells[i].get()).index;
        }

        return total;
    }
}
