package unnamed;

// Switch lookup table from ControllerSettings ordinals to the case numbers of the config reader
// and writer
public final class ConfigTypeSwitch
{
   public static int[] map;

   static
   {
      // Sized by values() so every ordinal has a slot; unmapped slots stay 0.
      map = new int[ControllerSettings.values().length];
      map[ControllerSettings.BOOLEAN.ordinal()] = 1;
      map[ControllerSettings.INTEGER.ordinal()] = 2;
      map[ControllerSettings.FLOAT.ordinal()] = 3;
      map[ControllerSettings.DOUBLE.ordinal()] = 4;
      map[ControllerSettings.LIST.ordinal()] = 5;
      map[ControllerSettings.STRING_ARRAY.ordinal()] = 6;
      map[ControllerSettings.STRING.ordinal()] = 7;
   }
}
