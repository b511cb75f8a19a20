package unnamed;

public abstract class CountdownTimer {

   public boolean repeating;
   public long duration;
   /** The duration, under the names that the hand and head animations read it by. */
   public long elapsed;
   public long threshold;
   public boolean reversed;
   public long startTime;
   private float fadeAmount;
   private float initialProgress;
   private int maxFires = 1;
   private long lastUpdate;
   private FurnaceMenu callback;
   private boolean started = true;
   private long pausedElapsed;
   public int fireCount = 1;

   public void restart() {
      this.startTime = System.currentTimeMillis();
      this.started = true;
      this.pausedElapsed = 0L;
   }

   public abstract float computeProgress();

   public final long getRemainingMillis() {
      // pausedElapsed shortens the run. With duration 1000 and pausedElapsed 750, 250 ms remain
      // right after starting.
      return this.startTime + this.duration - this.pausedElapsed - System.currentTimeMillis();
   }

   public final float getEasedProgress() {
      // startTime 0 means the timer never started.
      if(this.startTime == 0L) {
         return 0.0F;
      } else {
         return this.getRemainingMillis() <= 0L?1.0F:this.computeProgress();
      }
   }

   public final boolean isRunning() {
      return this.startTime != 0L && this.getRemainingMillis() > 0L;
   }

   public final boolean isFinished() {
      return this.getRemainingMillis() <= 0L && this.started;
   }

   public final long getElapsedMillis() {
      // This yields the remaining time clamped to 0..duration. When not started, it is about
      // duration.
      long elapsed = this.started?this.getRemainingMillis():System.currentTimeMillis() + this.duration - System.currentTimeMillis();
      return Math.min(this.duration, Math.max(0L, elapsed));
   }

   public final long getTimeLeft() {
      return this.duration - this.getElapsedMillis();
   }

   public final long getElapsedTicks() {
      return this.getElapsedMillis();
   }

   /** The time passed since the start, under the name that the view-model animation reads. */
   public final long getTotalTicks() {
      return this.getTimeLeft();
   }

   /** The same, under the name that the hand animation reads. */
   public final long getDuration() {
      return this.getTimeLeft();
   }

   // getElapsedMillis, the time left, under the names that the hand and head animations read
   public final long getElapsed() {
      return this.getElapsedMillis();
   }

   public final long getTime() {
      return this.getElapsedMillis();
   }

   public CountdownTimer(long duration, float initialProgress) {
      this.duration = duration;
      this.elapsed = duration;
      this.threshold = duration;
      this.initialProgress = initialProgress;
   }

   public final float setReversed(boolean reverse) {
      if(reverse && !this.reversed) {
         this.reversed = true;
         // Restarts from the current progress so a direction change continues from the same point.
         this.startFrom(this.getEasedProgress());
      } else if(this.reversed && !reverse) {
         this.reversed = false;
         this.startFrom(this.getEasedProgress());
      }

      if(this.startTime == 0L) {
         return 0.0F;
      } else {
         float progress = this.getEasedProgress();
         return this.reversed?progress:1.0F - progress;
      }
   }

   public final void startFrom(float progress) {
      this.startTime = System.currentTimeMillis();
      // Progress 0.25 with duration 1000 gives pausedElapsed 750, leaving 250 ms to run.
      this.pausedElapsed = progress == 0.0F?0L:(long)((float)this.duration * (1.0F - progress));
      this.started = true;
   }

   public final boolean hasStarted() {
      return this.startTime != 0L;
   }

   public final float getProgress() {
      if(this.startTime == 0L) {
         return 0.0F;
      } else if(this.isFinished()) {
         // With the defaults fireCount 1 and maxFires 1, a non-repeating timer does not restart.
         // Each restart raises fireCount until it reaches maxFires.
         if(this.repeating || this.maxFires > 0 && this.fireCount < this.maxFires) {
            this.restart();
            ++this.fireCount;
         }

         // The call that sees the finish returns initialProgress, whether or not the timer
         // restarted.
         return this.initialProgress;
      } else {
         return this.started?this.computeProgress():0.0F;
      }
   }

   // Other names that callers use for isRunning and restart.
   public final boolean isAnimating() {
      return this.isRunning();
   }

   public final void refreshColors() {
      this.restart();
   }

   // the progress, under the name that the animations read it by
   public final float tick() {
      return this.getProgress();
   }

   // The names the animators use for getProgress, restart, hasStarted and isFinished.
   public final float getValue() {
      return this.getProgress();
   }

   public final float progress() {
      return this.getProgress();
   }

   public final float getAmount() {
      return this.getProgress();
   }

   public final float getTarget() {
      return this.getProgress();
   }

   public final float getRatio() {
      return this.getProgress();
   }

   public final void start() {
      this.restart();
   }

   /** Starts as though the given milliseconds of the run had already passed. */
   public final void start(float elapsedMillis) {
      this.restart();
      this.pausedElapsed = (long)elapsedMillis;
   }

   public final void reset() {
      this.restart();
   }

   public final boolean isActive() {
      return this.hasStarted();
   }

   public final boolean isComplete() {
      return this.isFinished();
   }

   // the same, under the name the task tracker reads
   public final boolean isReady() {
      return this.isFinished();
   }

   // hasStarted and isRunning, under the names that the head animation and the toast list read
   public final boolean isDone() {
      return this.hasStarted();
   }

   public final boolean isBusy() {
      return this.isRunning();
   }

   // isRunning, restart and setReversed under the names that the paired timers and the list read
   public final boolean isEmpty() {
      return this.isRunning();
   }

   public final void clear() {
      this.restart();
   }

   public void render() {
      this.restart();
   }

   public final float animate(boolean forward) {
      return this.setReversed(forward);
   }

   // the same, under the name that an entry's hover slide reads it by
   public final float computeProgress(boolean forward) {
      return this.setReversed(forward);
   }
}
