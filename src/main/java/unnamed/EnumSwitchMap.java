/*
 * Builds a table from each Facing ordinal to a fixed case number from 1 to 6, so a switch can
 * branch on ordinalMap[facing.ordinal()]. Each assignment is caught on its own, so a constant that
 * raises NoSuchFieldError leaves only its own slot at 0.
 */
package unnamed;

// Maps Facing ordinals to case numbers for switches over Facing
public final class EnumSwitchMap {
   /**
    * Sized from Facing.values() so that every ordinal is a valid index; slots never assigned keep
    * the default 0.
    */
   public static int[] ordinalMap = new int[Facing.values().length];

   static {
      try {
         ordinalMap[Facing.DOWN.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[Facing.UP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[Facing.NORTH.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[Facing.SOUTH.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[Facing.WEST.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[Facing.EAST.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
   }
}
