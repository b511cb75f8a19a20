/*
 * Formats its stored start and end as a block position whose middle coordinate is 0; the world
 * argument is not kept.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RangeCopyTask implements Callable {
   private int start;
   private int end;


   public RangeCopyTask(World world, int start, int end) {
      this.start = start;
      this.end = end;
   }

   @Override
   public final Object call() {
      return CrashReportSection.formatBlockPos(this.start, 0, this.end);
   }
}
