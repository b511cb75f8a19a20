/*
 * Static helpers for reading system properties, printing to standard error and finding the calling
 * class. Caller lookup creates one ClassContextProbe on first use and caches it along with a flag,
 * so a failed creation is not retried.
 */
package unnamed;

public class SystemUtil {
   private LabelWidget handlerMap;
   private LookupKey lookupKey;
   private HouseComponent eventQueue;
   private AbstractChunkGenerator timerTask;
   private ModelPart dispatchTable;
   private TickingBlockEntity pendingRequests;
   private ModelSpriteProvider callbackTable;
   private static ClassContextProbe callerSecurityManager;
   private static boolean securityManagerChecked;

   public static boolean isPropertyTrue(String name) {
      String value;
      // A missing or unreadable property counts as false; otherwise the value is compared
      // case-insensitively with a fixed string.
      if ((value = getSystemProperty(name)) == null) {
         return false;
      } else {
         return value.equalsIgnoreCase(LiteralStrings.strings[191]);
      }
   }

   public static String getSystemProperty(String key) {
      if (key == null) {
         throw new IllegalArgumentException(StringConstants.strings[106]);
      } else {
         String result = null;

         // A SecurityException leaves the result null, so callers cannot tell a denied property
         // from an unset one.
         try {
            result = System.getProperty(key);
         } catch (SecurityException ignored) {
            ;
         }

         return result;
      }
   }

   public static void logError(String message, Throwable exception) {
      System.err.println(message);
      System.err.println(StringConstants.strings[108]);
      exception.printStackTrace();
   }

   private static ClassContextProbe createSecurityManager() {
      try {
         // Returns null when creating the probe is denied.
         return new ClassContextProbe((byte)0);
      } catch (SecurityException ignored) {
         return null;
      }
   }

   public static void logMessage(String message) {
      System.err.println(StringConstants.strings[109] + message);
   }

   // Returns the class two frames above this one on the call stack
   public static Class<?> getCallerClass() {
      ClassContextProbe manager;
      if (callerSecurityManager != null) {
         manager = callerSecurityManager;
      } else if (securityManagerChecked) {
         manager = null;
      } else {
         callerSecurityManager = createSecurityManager();
         securityManagerChecked = true;
         manager = callerSecurityManager;
      }

      ClassContextProbe probe = manager;
      if (manager == null) {
         return null;
      } else {
         Class<?>[] stack = probe.getClassContext();
         String className = SystemUtil.class.getName();

         int index;
         // Finds the first frame whose class is SystemUtil. With a stack of SystemUtil, A, B the
         // index is 0 and B is returned.
         for(index = 0; index < stack.length && !className.equals(stack[index].getName()); ++index) {
            ;
         }

         if (index < stack.length && index + 2 < stack.length) {
            return stack[index + 2];
         } else {
            throw new IllegalStateException(StringConstants.strings[107]);
         }
      }
   }

   static {
      securityManagerChecked = false;
   }
}
