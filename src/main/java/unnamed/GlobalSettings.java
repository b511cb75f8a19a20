/*
 * Plain holder of mutable instance fields and two public static integer settings.
 */
package unnamed;

public final class GlobalSettings {
   public int count;
   private LogSink logger;
   public static int SIZE_LIMIT = 2;
   private ServerInfo serverInfo;
   private int cache;
   public static int VERSION = 1;
}
