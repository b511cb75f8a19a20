/*
 * Runnable that copies the tracker's entries into a reused list and updates each one against a
 * time cutoff. Any exception silently ends the pass, and the list is cleared both before and
 * after.
 */
package unnamed;

import java.util.ArrayList;

public final class TrackerUpdateTask implements Runnable {

   private EntryTracker tracker;
   private ArrayList<TrackedEntry> entries;

   @Override
   public final void run() {
      this.entries.clear();

      try {
         this.entries.addAll(this.tracker.getTrackedEntries());
         // For example, 50,000,000 tick nanos gives a cutoff of now minus 75,000,000 ns.
         long e = (long)((double)System.nanoTime() - (double)EntryTracker.getTickNanos(this.tracker) * 1.5D);

         for(TrackedEntry entry : this.entries) {
            EntryTracker.updateEntry(this.tracker, entry, e);
         }
      } catch (Exception ignored) {
      }

      this.entries.clear();
   }

   public TrackerUpdateTask(EntryTracker tr) {
      this.tracker = tr;
      this.entries = new ArrayList();
   }
}
