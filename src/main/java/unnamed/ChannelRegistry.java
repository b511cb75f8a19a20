/*
 * Caches one DelegatingLogger per name and creates it on first request. Each new logger gets the
 * registry's shared pending queue and the value closed has at that moment, and lookup goes through
 * the same synchronized path.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

public final class ChannelRegistry implements NamedLookup {
   public LinkedBlockingQueue<ErrorRecord> pending = new LinkedBlockingQueue<>();
   public Map<String, DelegatingLogger> channels = new HashMap<>();
   public boolean closed = false;
   private SettingsSnapshot listener;
   private ContextInfo context;
   private NamedReference transport;

   public final synchronized Logger2 getLogger(String name) {
      DelegatingLogger logger = this.channels.get(name);
      if (logger == null) {
         // A boolean is passed by value, so setting closed later does not change loggers that
         // already exist; only loggers created after that see the new value.
         logger = new DelegatingLogger(name, this.pending, this.closed);
         this.channels.put(name, logger);
      }

      return logger;
   }

   @Override
   public final Logger2 lookup(String name) {
      return this.getLogger(name);
   }
}
