package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries that TrackerUpdateTask passes over, with the tick length that its cutoff counts
 * back from. Each entry is handed to update with the cutoff of the pass; the tracker itself
 * does nothing with it.
 */
public class EntryTracker {

   private final List<TrackedEntry> trackedEntries = new ArrayList<>();
   private final long tickNanos;

   public EntryTracker(long tickNanos) {
      this.tickNanos = tickNanos;
   }

   public final List<TrackedEntry> getTrackedEntries() {
      return this.trackedEntries;
   }

   public static long getTickNanos(EntryTracker tracker) {
      return tracker.tickNanos;
   }

   public static void updateEntry(EntryTracker tracker, TrackedEntry entry, long cutoff) {
      tracker.update(entry, cutoff);
   }

   public void update(TrackedEntry entry, long cutoff) {
   }
}
