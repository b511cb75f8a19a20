/*
 * Maps each ValueKind ordinal to a case number from 1 to 3, filled once in the static initializer.
 * Kinds without an assignment keep 0.
 */
package unnamed;

public final class ValueMapping {

   private CallbackButton modeSource;
   public static int[] switchMap = new int[ValueKind.values().length];
   private ConfigPacket typeSource;
   private ScaledStatsFactory variantSource;
   private LightningRenderer layerSource;

   // maps each ValueKind ordinal to its case index
   static {
      // Each assignment is guarded on its own, so a constant missing at run time leaves its slot
      // at 0 and the others are still set.
      try {
         switchMap[ValueKind.MODE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[ValueKind.TYPE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         switchMap[ValueKind.VARIANT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
   }

}
