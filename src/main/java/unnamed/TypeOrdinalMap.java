package unnamed;

// Switch lookup table from ButtonType ordinals to the case numbers of OptionsFile's toggle and
// describe switches. The code pins no mapping, so every slot stays 0 (the default case).
public final class TypeOrdinalMap
{
   public static final int[] ordinalMap = new int[ButtonType.values().length];
}
