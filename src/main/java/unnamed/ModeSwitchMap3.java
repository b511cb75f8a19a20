/*
 * Each assignment sits in its own try, so a Mode constant absent at runtime skips only its own
 * entry.
 */
package unnamed;

// Switch lookup table from Mode ordinals to case numbers
public final class ModeSwitchMap3
{
   public static int[] ordinalMap;

   static
   {
      // The array is sized to the Mode count so every ordinal indexes in range; entries never
      // assigned keep the default 0.
      ordinalMap = new int[Mode.values().length];

      try
      {
         ordinalMap[Mode.FIRST.ordinal()] = 1;
      }
      catch (NoSuchFieldError ignored)
      {
      }

      try
      {
         ordinalMap[Mode.SECOND.ordinal()] = 2;
      }
      catch (NoSuchFieldError ignored)
      {
      }

      try
      {
         ordinalMap[Mode.THIRD.ordinal()] = 3;
      }
      catch (NoSuchFieldError ignored)
      {
      }
   }
}
