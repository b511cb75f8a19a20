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
}
