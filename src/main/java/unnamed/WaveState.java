package unnamed;

/**
 * A logo layer's timed burst: the lifetime of a BoundedCacheStore, whose small and large timers
 * are its fade-in (spawn) and fade-out phases, under the names that the flicker and the wave
 * layers read.
 */
public final class WaveState {
   private final BoundedCacheStore store;
   public final FadeTimer spawn;
   public final FadeTimer progress;
   public final FadeTimer fadeTimer;
   public final FadeTimer timer;

   public WaveState(SpriteSet spare, SpriteSet executor, long lifetime, byte flags) {
      this.store = new BoundedCacheStore(spare, executor, lifetime, flags);
      this.spawn = this.progress = new FadeTimer(this.store.smallCache);
      this.fadeTimer = this.timer = new FadeTimer(this.store.largeCache);
   }

   public WaveState(Widget2 owner, long lifetime, byte flags) {
      this(null, null, lifetime, flags);
   }

   public final boolean isSolid() {
      return this.store.hasStarted();
   }

   public final boolean isStarted() {
      return this.store.hasStarted();
   }

   // starts the burst, and its fade-in with it
   public final void tick() {
      this.store.restart();
   }

   // a burst that has not started yet has not expired either
   public final boolean isActive() {
      return !this.store.hasStarted() || this.store.isRunning();
   }

   public final boolean isAlive() {
      return this.isActive();
   }

   // the time left, which the layers compare with the fade-out's length
   public final long getElapsed() {
      return this.store.getElapsed();
   }

   public final long getAge() {
      return this.store.getElapsed();
   }
}
