/*
 * Gives each ConnectionState constant a small code: FIRST_STATE gets 1, SECOND_STATE gets 2, and
 * any other constant stays 0.
 */
package unnamed;

public final class ModeOrdinalMap {
   public static int[] ordinalMap = new int[ConnectionState.values().length];

   static {
      try {
         ordinalMap[ConnectionState.FIRST_STATE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinalMap[ConnectionState.SECOND_STATE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

   }
}
