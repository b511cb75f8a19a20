/*
 * Sets up reflection handles when the class loads: LivingEntity and AbstractMob are wrapped
 * lazily, and a field accessor and a method reference are named from a string table.
 */
package unnamed;

public final class ClassRegistry2 {
   private static LazyClass primaryType;
   private static MethodRef loader;
   private static boolean enabled;
   private static FieldAccessor handler;
   private static LazyClass classWrapper = new LazyClass(LivingEntity.class);
   private static boolean initialized;

   static {
      new FieldAccessor(classWrapper, StringTable7.strings[545]);
      primaryType = new LazyClass(AbstractMob.class);
      new MethodRef(primaryType, StringTable7.strings[546]);
   }
}
