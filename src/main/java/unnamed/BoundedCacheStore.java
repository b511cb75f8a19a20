/*
 * A TileCache that adds two SkewedRandom caches sized from the capacity, and clears the small one
 * on restart.
 */
package unnamed;

public final class BoundedCacheStore extends TileCache {
   private PotionColorCalculator clock;
   private SpriteSet executor;
   private LightGrid lightGrid;
   private SingleProfileCallback keyIndex;
   private ResourceEntry3 resource;
   private SpriteSet spare;
   public SkewedRandom smallCache;
   public SkewedRandom largeCache;

   @Override
   public final void restart() {
      super.restart();
      if(!this.smallCache.isEmpty()) {
         this.smallCache.clear();
      }

   }

   public BoundedCacheStore(SpriteSet spare, SpriteSet executor, long capacity, byte flags) {
      this(spare, executor, capacity);
   }

   private BoundedCacheStore(SpriteSet spare, SpriteSet executor, long capacity) {
      super(capacity);
      // The small size is 20% of capacity capped at 1500, so the 3000 cap never binds; the large
      // size is 40% capped at 5000, so a capacity of 10000 gives 1500 and 4000.
      this.smallCache = new SkewedRandom(Math.min((long)Math.min(capacity * 0.2F, 3000.0F), 1500L));
      this.largeCache = new SkewedRandom(Math.min((long)(capacity * 0.4F), 5000L));
   }
}
