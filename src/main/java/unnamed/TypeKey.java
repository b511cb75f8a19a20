package unnamed;

public class TypeKey extends NamedKey {

   private static String className;
   private static Class cachedClass;


   public static TypeKey fromClass(Class type) {
      return KeyRegistry.get(type.getName());
   }

   public TypeKey(String name) {
      super(name);
   }

   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         // initCause keeps the ClassNotFoundException as the cause.
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
   }

   // resolves the class named in the string table when this class is loaded
   static {
      (cachedClass == null?(cachedClass = loadClass(StringTable8.strings[97])):cachedClass).getName();
   }
}
