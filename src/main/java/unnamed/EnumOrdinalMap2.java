package unnamed;

// Switch lookup table from ButtonType ordinals to the case numbers of GameSettings' option switches.
// The code pins no mapping, so every slot stays 0 (the default case).
public final class EnumOrdinalMap2
{
   public static final int[] ordinalIndex = new int[ButtonType.values().length];
}
