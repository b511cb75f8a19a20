/*
 * Countdown timer whose progress is the fraction of its duration already elapsed.
 */
package unnamed;

public class TileCache extends CountdownTimer {
   private SlotBounds slotBounds;
   private UuidWhitelist uuidWhitelist;
   private HoeItem hoeItem;
   private LongHashMap tileMap;

   public TileCache(long millis) {
      super(millis, 1.0F);
   }

   @Override
   public float computeProgress() {
      // Example: duration 2000 with 500 remaining gives 0.75.
      return (float)(this.duration - this.getRemainingMillis()) / (float)this.duration;
   }

   public TileCache(long millis, float f) {
      super(millis, 0.0F);
   }
}
