/*
 * On startup, rebuilds the resource file list in remembered name order, appends newly found files,
 * saves, and adds a shutdown hook for background tasks.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class CacheFlusher {
   private SettingsSnapshot snapshot;
   private QueueEntry config;
   private GameClient state = GameClient.getInstance();

   public final void mergeEntries(StartupEvent event) {
      HashMap entries = new LinkedHashMap();
      Iterator iterator = this.state.gameSettings.names.iterator();

      // Known names go in first to fix their order; names that get no entry are removed below
      while(iterator.hasNext()) {
         String name;
         entries.put(name = (String)iterator.next(), null);
      }

      // A later put under the same source name replaces the file but keeps its first position, so
      // names a and b, with a file for b and a new file c, end as b then c.
      iterator = ImmutableList.copyOf(this.state.modeList.matchedFiles).iterator();

      while(iterator.hasNext()) {
         ResourceFile file;
         entries.put((file = (ResourceFile)iterator.next()).getSourceName(), file);
      }

      iterator = ModFileScanner.findAllMods().iterator();

      while(iterator.hasNext()) {
         ResourceFile file;
         entries.put((file = (ResourceFile)iterator.next()).getSourceName(), file);
      }

      entries.values().removeIf(Objects::isNull);
      this.state.modeList.setFiles(new ArrayList(entries.values()));
      this.state.saveTileHistory();
      Runtime.getRuntime().addShutdownHook(new Thread(BackgroundTaskRunner::shutdown));
   }

   public CacheFlusher() {
      // The work runs only when the client's event bus posts a StartupEvent.
      ClientMain.getInstance().eventBus.addListener(StartupEvent.class, this::mergeEntries);
   }
}
