package unnamed;

// Switch lookup table from Alignment ordinals to the case numbers of the layout editor's label
// drawing, which draws at the left edge in case 1, centred in case 2 and right-aligned in case 3
public final class LabelAlignmentMap
{
   public static int[] ordinalMap;

   static
   {
      // Sized by values() so every ordinal has a slot; unmapped slots stay 0.
      ordinalMap = new int[Alignment.values().length];
      ordinalMap[Alignment.LEFT.ordinal()] = 1;
      ordinalMap[Alignment.CENTER.ordinal()] = 2;
      ordinalMap[Alignment.RIGHT.ordinal()] = 3;
   }
}
