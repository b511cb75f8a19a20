/*
 * Makes the spawner report inactive whenever the TameableMob config says spawning is disabled, and
 * otherwise uses the parent's own isActive check.
 */
package unnamed;

public final class GuardedSpawner extends MobSpawner {
   private CacheHolder cacheHolder;
   private TameableMob settings;
   private DustParticle dustParticle;

   public GuardedSpawner(TameableMob config, Class targetClass, int interval, boolean oneOff) {
      super(config, targetClass, interval, oneOff);
      this.settings = config;
   }

   @Override
public final boolean isActive() {
      return this.settings.isSpawningDisabled() ? false : super.isActive();
   }
}
