/*
 * Holds a throwable together with the log context passed with it, both set once by the
 * constructor.
 */
package unnamed;

public final class ExceptionWrapper
{
   private static long serialVersionUID = -4748765566864322735L;
   private SpiderModel level;
   private transient LogContext cause;
   private transient Throwable metadata;
   private String[] details;
   private IdFilterSettings extras;
   private IntArrayPool reportSection;
   private ListenerComponent additionalDetails;
   
   /**
    * Stores both arguments as given, without null checks.
    */
   public ExceptionWrapper(final Throwable throwable, final LogContext cause) {
      this.metadata = throwable;
      this.cause = cause;
   }
}
