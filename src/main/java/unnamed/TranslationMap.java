package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * The world's rules: named values kept as text, saved with the level data.
 */
public final class TranslationMap {
    private final Map<String, String> rules = new TreeMap<String, String>();

    public final CompoundTag toTag() {
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<String, String> rule : this.rules.entrySet()) {
            tag.setString(rule.getKey(), rule.getValue());
        }
        return tag;
    }

    /**
     * Takes the rules from a compound of strings; a tag of another kind adds nothing.
     */
    public final void readFrom(Tag tag) {
        if (tag instanceof CompoundTag) {
            CompoundTag compound = (CompoundTag)tag;
            for (Iterator iterator = compound.getKeys().iterator(); iterator.hasNext(); ) {
                String key = (String)iterator.next();
                this.rules.put(key, compound.getString(key));
            }
        }
    }

    public final boolean getBoolean(String key) {
        return Boolean.parseBoolean(this.rules.get(key));
    }

    public final boolean isEnabled(String key) {
        return this.getBoolean(key);
    }

    public final boolean getFlag(String key) {
        return this.getBoolean(key);
    }

    public final boolean checkFlag(String key) {
        return this.getBoolean(key);
    }

    public final boolean contains(String key) {
        return this.rules.containsKey(key);
    }

    public final boolean hasRule(String key) {
        return this.contains(key);
    }

    public final void put(String key, String value) {
        this.rules.put(key, value);
    }
}
