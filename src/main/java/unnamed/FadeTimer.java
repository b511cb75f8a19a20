package unnamed;

/**
 * One phase of a logo layer's burst, its fade-in or its fade-out, run on one of the burst store's
 * eased timers, under the names that the flicker and the wave layers read.
 */
public final class FadeTimer {
   public final long duration;
   public final long threshold;
   private final CountdownTimer clock;

   public FadeTimer(CountdownTimer clock) {
      this.clock = clock;
      this.duration = clock.duration;
      this.threshold = clock.duration;
   }

   public final boolean isSolid() {
      return this.clock.hasStarted();
   }

   public final boolean isReady() {
      return this.clock.hasStarted();
   }

   public final void tick() {
      this.clock.restart();
   }

   public final void start() {
      this.clock.restart();
   }

   public final boolean fetchResult() {
      return this.clock.isRunning();
   }

   public final boolean isActive() {
      return this.clock.isRunning();
   }

   public final float getRevengeTarget() {
      return this.clock.getProgress();
   }

   public final float getValue() {
      return this.clock.getProgress();
   }

   public final boolean isDirty() {
      return this.clock.isFinished();
   }

   public final boolean isExpired() {
      return this.clock.isFinished();
   }
}
