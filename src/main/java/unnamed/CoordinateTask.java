/*
 * Defers formatting of a block position until called: the constructor stores x, y and z, and call
 * passes them to CrashReportSection.formatBlockPos in x, y, z order.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CoordinateTask implements Callable {

    private int index;
    private int offsetY;
    private int offsetX;

    @Override
    public final Object call() {
        CoordinateTask task = this;
        return CrashReportSection.formatBlockPos(this.offsetX, task.offsetY, task.index);
    }

    public CoordinateTask(WorldChunk chunk, int x, int y, int z) {
        this.offsetX = x;
        this.offsetY = y;
        this.index = z;
    }
}
