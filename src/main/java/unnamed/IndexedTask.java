/*
 * Defers formatting three block coordinates until call() runs, then returns whatever
 * CrashReportSection produces for them in left, middle, right order.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class IndexedTask implements Callable {

    private int middle;
    private int right;
    private int left;

    public IndexedTask(int left, int middle, int right) {
        this.left = left;
        this.middle = middle;
        this.right = right;
    }

    @Override
    public final Object call() {
        return CrashReportSection.formatBlockPos(this.left, this.middle, this.right);
    }

}
