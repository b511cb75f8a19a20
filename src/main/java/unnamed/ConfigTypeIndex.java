/*
 * Builds a lookup table that maps each ControllerSettings constant's ordinal to a fixed case
 * number from 1 to 7, for use as a switch key. The table is filled once, when the class is
 * initialized, and slots that are never assigned stay 0.
 */
package unnamed;

public final class ConfigTypeIndex {
   /** The second enum that the renaming called ControllerSettings, holding the constants this table maps; the config type enum keeps the top-level name. */
   public enum ControllerSettings {
      ATTACK, LOOK, MOVE, NAVIGATE, TARGET, PATH, HOLD
   }

   /**
    * Sized from values(), so there is one slot per constant, indexed by ordinal. For example, MOVE
    * has ordinal 2, so ordinals[2] becomes 3.
    */
   public static int[] ordinals = new int[ControllerSettings.values().length];

   static {
      // Each assignment has its own try, so a constant missing at link time leaves only its own
      // slot at 0 instead of failing the whole static initializer.
      try {
         ordinals[ControllerSettings.ATTACK.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[ControllerSettings.LOOK.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[ControllerSettings.MOVE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[ControllerSettings.NAVIGATE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[ControllerSettings.TARGET.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[ControllerSettings.PATH.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }

      try {
         ordinals[ControllerSettings.HOLD.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
   }
}
