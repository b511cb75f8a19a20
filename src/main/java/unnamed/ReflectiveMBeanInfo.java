/*
 * Holds MBean-style metadata such as a description, class name, constructors, operations and
 * notifications. During class initialization it builds a shared default TypeKey from a class
 * loaded by name, turning load failures into unchecked errors.
 */
package unnamed;

import java.util.Vector;

import javax.management.MBeanConstructorInfo;
import javax.management.MBeanOperationInfo;

public final class ReflectiveMBeanInfo extends JmxManagedObject {

   private static Class loaderClass;
   private TypeKey descriptor;
   private String description;
   private Vector notifications;
   private String className;
   private static Class classCache;
   private ChunkCache attributes;
   private MBeanOperationInfo[] operations;
   private CraftSetting notificationInfo;
   private MBeanConstructorInfo[] constructors;
   /**
    * classCache is still null at this point of class initialization, so the named class is loaded,
    * stored in classCache and passed to TypeKey.fromClass.
    */
   private static TypeKey DEFAULT_DESCRIPTOR = TypeKey.fromClass(classCache == null ? (classCache = loadClass(StringTable4.strings[947])) : classCache);

   private static Class loadClass(String name) {
      // initCause returns a Throwable, so the outer catch receives it and rethrows it unchanged
      // through sneakyThrow; callers then need no throws clause.
      try {
         try {
            return Class.forName(name);
         } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError().initCause(e);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
