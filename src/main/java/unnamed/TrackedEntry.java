package unnamed;

/**
 * One entry that an EntryTracker hands to TrackerUpdateTask, which passes it back with the cutoff
 * time of its pass.
 */
public class TrackedEntry {
}
