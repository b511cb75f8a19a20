/*
 * Keeps string-keyed maps of entry lists, of ListingEntry records and of templates. Lines
 * collected in pendingEntries move into loadedEntries when flushPending is called for their key.
 * findByName scans the records for a matching player name.
 */
package unnamed;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ResourceIndex {
    private PlatformDetector fileCache;
    public Map<String, List<String>> loadedEntries;
    private ImageRaster resourceLoader;
    public Map<String, ListingEntry> entriesByName = new HashMap();
    // the same map, under the name that the chat window lists contacts from
    public Map<String, ListingEntry> screens = entriesByName;
    public DateTimeFormatter dateFormatter;
    public Map<String, List<String>> pendingLists;
    // pendingLists, under the name that the chat window files sent lines in
    public Map<String, List<String>> outbox;
    public Map<String, IndexTemplate> templates = new HashMap();
    public Map<String, List<String>> pendingEntries;
    private BurstParticle2 indexSource;

    public ResourceIndex() {
        loadedEntries = new HashMap();
        pendingEntries = new HashMap();
        pendingLists = new HashMap();
        outbox = pendingLists;
        dateFormatter =
                DateTimeFormatter.ofPattern(StringConstants3.stringTable[724]);
    }

    /**
     * Does nothing if the key has no pending list. Otherwise the pending list is appended to the
     * loaded list for the key, created if absent, and the pending key is removed. Example: pending
     * a=[x], loaded a=[w] gives loaded a=[w, x], with no pending a. A null pending list makes
     * addAll throw NullPointerException.
     */
    public final void flushPending(String key) {
        if (pendingEntries.containsKey(key)) {
            List keys = pendingEntries.get(key);
            if (!loadedEntries.containsKey(key)) loadedEntries.put(key, new ArrayList());
            loadedEntries.get(key).addAll(keys);
            pendingEntries.remove(key);
        }
    }

    public final void clearPending(String key) {
        // Delegates to flushPending, so pending lines are moved into loadedEntries, not discarded.
        this.flushPending(key);
    }

    /**
     * Linear scan over all records. It returns the first match in HashMap iteration order, which
     * is unspecified, or null if none matches.
     */
    public final ListingEntry findByName(String name) {
        for (Iterator<ListingEntry> iterator = entriesByName.values().iterator();
             iterator.hasNext(); ) {
            ListingEntry info = iterator.next();
            if (info.playerName.equals(name)) return info;
        }

        return null;
    }
}
