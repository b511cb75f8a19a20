package unnamed;

/**
 * Running CRC-16 checksum (polynomial 0x8005), fed bit by bit.
 */
public final class ParticleContext {
   /**
    * -1 starts the register at 0xFFFF.
    */
   public short value = -1;
   private TableModelBridge tableBridge;
   private DiagnosticReport diagnosticReport;
   private GuiRowToggle rowToggle;
   private RecipeRegistry recipeRegistry;
   /**
    * 0x8005 held as a signed short.
    */
   private static short POLYNOMIAL = -32763;
   private ValuesView valuesView;

   // feeds the lowest length bits of bits, most significant first
   public final void update(int bits, int length) {
      // A length of 0 acts like 32, because Java masks the shift count.
      for(int mask = 1 << length - 1; mask != 0; mask >>>= 1) {
         if (((value & 0x8000) == 0) ^ ((bits & mask) == 0)) {
            value <<= 1;
            value ^= POLYNOMIAL;
         } else {
            value <<= 1;
         }
      }

   }

   // The name that the layer II subband readers call.
   public final void addBits(int bits, int length) {
      this.update(bits, length);
   }
}
