package unnamed;

/**
 * SIZE_LIMIT and VERSION are mutable statics shared across all instances.
 */
public final class GlobalSettings {
   private SessionToken sessionToken;
   private RetryCounter retryCount;
   public int count;
   private LogSink logger;
   public static int SIZE_LIMIT = 2;
   private ConfigSection config;
   private ServerInfo serverInfo;
   private int cache;
   public static int VERSION = 1;
   private SettingsListener listener;
}
