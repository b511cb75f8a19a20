/*
 * Static shortcuts to one GameClient, captured when this class initializes, exposing its world and
 * several gameSettings values, some truncated to int.
 */
package unnamed;

public final class SharedSettings {
   private ChunkWatchEntry chunkHolder;
   private ItemHolder itemHolder;
   private EntityHolder entityHolder;
   /**
    * Read once at class initialization; every accessor below goes through this captured reference.
    */
   private static GameClient instance = GameClient.getInstance();

   public static double getMinDouble() {
      return instance.gameSettings.maxDouble;
   }

   public static World getDefaultInstance() {
      return instance.world;
   }

   public static double getFloorInt() {
      return instance.gameSettings.minDouble;
   }

   public static GameClient getInstance() {
      return instance;
   }

   public static int getCeilInt() {
      // Negative values have one subtracted before truncation, so -2.5 gives -3 while 2.5 gives 2.
      return (int)(instance.gameSettings.minDouble < 0.0 ? instance.gameSettings.minDouble - 1.0 : instance.gameSettings.minDouble);
   }

   public static int getLongValue() {
      return (int)instance.gameSettings.tickCount;
   }

   public static int getMaxDouble() {
      return (int)(instance.gameSettings.maxDouble < 0.0 ? instance.gameSettings.maxDouble - 1.0 : instance.gameSettings.maxDouble);
   }

   public static float getFloatValue() {
      return instance.gameSettings.floatValue;
   }
}
