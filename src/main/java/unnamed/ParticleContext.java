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

   // feeds the lowest var2 bits of var1, most significant first
   public final void update(int var1, int var2) {
      // A var2 of 0 acts like 32, because Java masks the shift count.
      for(int var7 = 1 << var2 - 1; var7 != 0; var7 >>>= 1) {
         if (((value & 0x8000) == 0) ^ ((var1 & var7) == 0)) {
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
