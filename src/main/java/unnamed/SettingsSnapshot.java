/*
 * Holds an enabled flag, a label, a locked flag, and read-only views of a string-keyed value map
 * and a tag set. A new snapshot starts disabled, with an empty map and set. Both copy and clone
 * build a new snapshot over the same underlying map and set, wrapped again as unmodifiable views.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Snapshot of option values and tags; the map and set it holds are unmodifiable.
 */
public final class SettingsSnapshot
{
    private static SettingsSnapshot instance;
    private static SettingsSnapshot enabledInstance;

    static
    {
        new SettingsSnapshot();
        SettingsSnapshot base = new SettingsSnapshot();
        base.copy().enabled = true;
    }

    /**
     * Produces a shallow copy of this snapshot, backed by the same map and set.
     */
    private SettingsSnapshot copy()
    {
        return new SettingsSnapshot(enabled, label, locked, values, tags);
    }

    /**
     * Builds the clone through copy rather than through Object.clone.
     */
    @Override public final Object clone() { return copy(); }

    private Map<String, Object> values;
    private Set<String> tags;

    private SelfRegisteringHolder holder;
    private LevelProvider source;

    private boolean enabled;
    private DrawContext mode;

    private String label;
    private boolean locked;

    /**
     * The given collections are wrapped as views, so changes made through the caller's own
     * reference stay visible here.
     */
    private SettingsSnapshot(boolean enabled, String label, boolean locked, Map<String, Object> values, Set<String> tags)
    {
        this.enabled = enabled;
        this.label = label;
        this.locked = locked;
        this.values = Collections.unmodifiableMap(values);
        this.tags = Collections.unmodifiableSet(tags);
    }

    public SettingsSnapshot()
    {
        enabled = false;
        label = StringTable7.strings[560];
        locked = false;
        values = Collections.emptyMap();
        tags = Collections.emptySet();
    }

}
