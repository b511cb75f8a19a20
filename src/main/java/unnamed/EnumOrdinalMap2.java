package unnamed;

// Switch lookup table from ButtonType ordinals to the case numbers of GameSettings' option switches.
// Filled where the code shows the case: OptionsScreen5's slider is MUSIC_VOLUME, and its other
// option is the pair saved and set up beside that value (modeC, modeD); the three options that
// OptionsScreen9 marks while multithreaded is off are the three on/off cases that start from it.
// The other slots stay 0 (the default case).
public final class EnumOrdinalMap2
{
   public static final int[] ordinalIndex = new int[ButtonType.values().length];

   static {
      ordinalIndex[ButtonType.DIFFICULTY.ordinal()] = 9;
      ordinalIndex[ButtonType.MUSIC.ordinal()] = 10;
      ordinalIndex[ButtonType.SOUND.ordinal()] = 11;
      ordinalIndex[ButtonType.FIRST.ordinal()] = 14;
   }
}
