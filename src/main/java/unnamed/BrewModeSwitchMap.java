package unnamed;

// Switch lookup table from ControllerSettings ordinals to the case numbers of the slider's click
// handler, which stores an Integer in case 1, a Float in case 2 and a Double in case 3
public final class BrewModeSwitchMap
{
   public static int[] ordinalMap;

   static
   {
      // Sized by values() so every ordinal has a slot; unmapped slots stay 0.
      ordinalMap = new int[ControllerSettings.values().length];
      ordinalMap[ControllerSettings.INTEGER.ordinal()] = 1;
      ordinalMap[ControllerSettings.FLOAT.ordinal()] = 2;
      ordinalMap[ControllerSettings.DOUBLE.ordinal()] = 3;
   }
}
