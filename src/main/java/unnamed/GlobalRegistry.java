package unnamed;

/**
 * The single shared instance is built once, when the class is initialized.
 */
public final class GlobalRegistry {
   private static Tessellator tessellator;
   public static GlobalRegistry instance;
   private RingBitReader ringBitReader;
   private StartEntry startEntry;
   private FieldSetter fieldSetter;
   private EnumTypeAdapter enumTypeAdapter;

   static {
      // reading the constant makes sure Tessellator is initialized before the shared instance
      Tessellator tessellatorInstance = Tessellator.instance;
      instance = new GlobalRegistry();
   }
}
