package unnamed;

/**
 * Whether lite mode is on, as the entity renderer's shadow check reads it; the code sets it
 * nowhere, so it stays unset.
 */
public final class PerformanceMode {
   public static boolean liteMode;

   public static boolean isLiteMode() {
      return liteMode;
   }
}
