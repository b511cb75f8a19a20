package unnamed;

/**
 * The frame times of the last frames in nanoseconds, as a ring that DisplayConfig.getCurrentFpsValue
 * reads backwards from headIndex to tailIndex.
 */
public class FpsCounter {
   public long[] samples = new long[240];
   public int headIndex;
   public int tailIndex;

   public void add(long frameTime) {
      this.samples[this.headIndex] = frameTime;
      this.headIndex = (this.headIndex + 1) % this.samples.length;
      if (this.headIndex == this.tailIndex) {
         this.tailIndex = (this.tailIndex + 1) % this.samples.length;
      }
   }
}
