/*
 * Looks up a public no-argument method by reflection on a class that is loaded once into a static
 * cache, and stores the Method, or null on failure, per instance.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveMethodLookup {
   private WrappedException owner;
   private static Class cachedClass;
   public Method method;
   private CacheHolder primary;
   private SetCache secondary;
   private TextPair fallback;
   public static ReflectiveMethodLookup instance = new ReflectiveMethodLookup();
   public static Class fallbackClass;

   public static Class loadClass(String className) {
      Class loaded;
      try {
         loaded = Class.forName(className);
      } catch (ClassNotFoundException e) {
         // Wraps the checked exception as an Error with its cause attached, and the constructor's
         // catch of Exception does not intercept an Error.
         throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
      }

      return loaded;
   }

   public ReflectiveMethodLookup() {
      Method found;
      try {
         if(cachedClass == null) {
            cachedClass = loadClass(StringConstants3.stringTable[674]);
         }

         Class target = cachedClass;
         String methodName = StringConstants3.stringTable[675];
         // getMethod treats a null array as no parameters.
         Class[] parameterTypes = null;
         found = target.getMethod(methodName, parameterTypes);
      } catch (Exception e) {
         // method stays null when the class or method is unavailable
         found = null;
      }

      this.method = found;
   }
}
