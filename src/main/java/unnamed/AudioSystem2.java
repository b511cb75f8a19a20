/*
 * Loads sound entries from RemoteDataFetcher.fetchRecords() during field initialization, starts a
 * TaskWorker and a WatchdogThread, then queues the first entry as current.
 */
package unnamed;

import java.util.List;

public final class AudioSystem2 {
   private LayerException session;
   private WatchdogThread worker;
   public ResourceEntry3 current;
   private SettingVisitorAdapter decoder;
   public List<ResourceEntry3> sounds = RemoteDataFetcher.fetchRecords();
   public TaskWorker soundThread = new TaskWorker();

   public AudioSystem2() {
      this.soundThread.start();
      this.worker = new WatchdogThread();
      this.worker.start();
      // An empty list leaves current null and queues nothing.
      if(this.sounds.size() > 0) {
         this.current = this.sounds.get(0);
         this.soundThread.enqueue(this.current);
      }

   }
}
