/*
 * Log record that holds a message, its context and that context's name, a priority, an optional
 * payload and, when a throwable is given, a wrapper around it, stamped with its creation time.
 */
package unnamed;

import java.util.Hashtable;

public final class LogEvent {
   private Hashtable label;
   private static Hashtable hashCache;
   private String prefix;
   public transient String message;
   private static String toLevelName = "toLevel";
   public transient LogContext context;
   public ExceptionWrapper wrapper;
   public transient Priority priority;
   private String formatted;
   private String levelName;
   private static Class[] parameterTypes;
   private boolean enabled;
   private static long serialVersionId = -868428216207166145L;
   public String contextName;
   private GlReflection reflection;
   /**
    * Milliseconds since the epoch, taken once when the class loads.
    */
   private static long startTime = System.currentTimeMillis();
   private static Integer[] boxedInts;
   private boolean active = true;
   private static Class classRef;
   private transient Object payload;
   public long timestamp;

   static {
      Integer[] ints = new Integer[1];
      (new Class[1])[0] = Integer.TYPE;
      new Hashtable(3);
   }

   /**
    * context must be non-null because its name is read at once; wrapper stays null when throwable
    * is null.
    */
   public LogEvent(String message, LogContext context, Priority priority, Object payload, Throwable throwable) {
      this.enabled = true;
      this.message = message;
      this.context = context;
      LogContext logContext = context;
      this.contextName = logContext.name;
      this.priority = priority;
      this.payload = payload;
      if (throwable != null) {
         this.wrapper = new ExceptionWrapper(throwable, context);
      }

      // Set last, in milliseconds since the epoch, so it follows every other field's assignment.
      this.timestamp = System.currentTimeMillis();
   }
}
