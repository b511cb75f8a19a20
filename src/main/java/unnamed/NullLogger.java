/*
 * Logger whose logging methods all ignore their arguments and do nothing, while isEnabled reports
 * false. The shared INSTANCE can be passed wherever a logger is required but no output is wanted.
 */
package unnamed;

public final class NullLogger extends AbstractIdentifiedObject {
   private static long serialVersionUID = -517220405410904473L;
   private NumberDisplaySetting listener;
   private ObjectCache timer;
   private ChatColor registry;
   public static NullLogger INSTANCE = new NullLogger();

   public final void logWarn(String message, Throwable throwable) {
   }

   public final void logError(String message, Throwable throwable) {
   }

   public final void logInfo(String message) {
   }

   public final void logFatal(String message) {
   }

   public final void logNotice(String message) {
   }

   @Override
   public final String getLoggerName() {
      // The only method returning data, a fixed entry from StringTable9 used as the logger's name.
      return StringTable9.strings[876];
   }

   public final void logDebug(String message, Object argument) {
   }

   public final void logMessage(String message) {
   }

   public final void logTrace(String message, Throwable throwable) {
   }

   public final void logFormat(String message, Object firstArgument, Object secondArgument) {
   }

   public final boolean isEnabled() {
      return false;
   }
}
