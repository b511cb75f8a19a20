package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * The world's rules: named values kept as text, saved with the level data. Each rule is keyed by
 * the one pool entry that all its readers read.
 */
public final class TranslationMap {
    private final Map<String, String> rules = new TreeMap<String, String>();

    /**
     * A new world's rules. The code gives no defaults, so each rule that gates something the code
     * otherwise does starts on: the day's advance, fire, mobs' block changes and explosions' block
     * damage, mob spawning, natural regeneration, the orb a breeding drops and the commands' notice
     * to other players. The rule whose reader keeps a dead player's items starts off, so a death
     * drops them as the code does without it.
     */
    public TranslationMap() {
        String[] on = {StringTable10.strings[144], LangStrings.strings[377], LiteralStrings.strings[336],
                LiteralStrings.strings[863], StringConstants3.stringTable[29], StringConstants3.stringTable[483],
                StringTable6.strings[181]};
        for (String rule : on) {
            this.rules.put(rule, Boolean.toString(true));
        }
        this.rules.put(StringConstants3.stringTable[31], Boolean.toString(false));
    }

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

    /** The rule's value, as its other readers read it (a new world holds every rule). */
    public final boolean contains(String key) {
        return this.getBoolean(key);
    }

    public final boolean hasRule(String key) {
        return this.contains(key);
    }

    public final void put(String key, String value) {
        this.rules.put(key, value);
    }
}
