/*
 * Ties one setting to a group of child settings, where each entry names children and the value
 * each should hold. cycleNext picks an entry and pushes its values onto the matching children.
 * rebuild works the other way, keeping the current value only while the children still match that
 * entry and otherwise choosing by the children. The constructor derives both the starting value
 * (from the children's current values) and the default (from their label fields).
 */
package unnamed;

import java.util.ArrayList;

/**
 * Setting whose value is one entry name or the extra choice StringTable9.strings[880], used when no
 * entry matches the current child settings.
 */
public final class ProfileGroup extends CraftSetting {
    private TranslationMap2[] entries = null;
    private SettingsHolder settingsHolder;
    private CraftSetting[] children = null;
    private static String customLabel = "<custom>";
    private static String profileLabel = "<profile>";

    /**
     * If the current value still names an entry whose values every named child holds, it is kept;
     * otherwise the first matching entry in array order wins, and with none the value becomes the
     * extra choice.
     */
    public final void rebuild() {
        TranslationMap2 entry = this.findEntry(this.value);
        if (entry == null || !ProfileGroup.matches(entry, this.children, false)) {
            this.trySetValue(ProfileGroup.lookupName(this.entries, this.children, false));
        }
    }

    /**
     * Linear search by name; the first entry with that name wins, and null means no entry has it.
     */
    private TranslationMap2 findEntry(String key) {
        for (int i = 0; i < this.entries.length; ++i) {
            TranslationMap2 entry = this.entries[i];
            if (!entry.name.equals(key)) continue;
            return entry;
        }
        return null;
    }

    /**
     * Only the extra choice gets StringTable10.strings[998]; every entry name gets the same
     * strings[997].
     */
    @Override
    public final String describe(String value) {
        if (value.equals(StringTable9.strings[880])) {
            return StringTable10.strings[998];
        }
        return StringTable10.strings[997];
    }

    /**
     * preferExact is passed on as byDefault: true compares the children's label fields, false
     * their current values.
     */
    private static String lookupName(TranslationMap2[] entries, CraftSetting[] children, boolean preferExact) {
        TranslationMap2 match = ProfileGroup.findMatch(entries, children, preferExact);
        if (match == null) {
            return StringTable9.strings[880];
        }
        return match.name;
    }

    @Override
    public final String getLabel() {
        return TranslationLoader.lookupKey(StringTable9.strings[881]);
    }

    /**
     * Entry names are translated under the key prefix strings[883], falling back to the raw name.
     */
    @Override
    public final String formatValue(String value) {
        if (value.equals(StringTable9.strings[880])) {
            return TranslationLoader.getOrDefault(StringTable9.strings[882], StringTable9.strings[880]);
        }
        return GameRenderer.translate(StringTable9.strings[883] + value, value);
    }

    /**
     * Calling super.cycleNext a second time when it lands on the extra choice means cycling does
     * not stop there.
     */
    @Override
    public final void cycleNext() {
        super.cycleNext();
        if (this.value.equals(StringTable9.strings[880])) {
            super.cycleNext();
        }
        TranslationMap2 entry = this.findEntry(this.value);
        if (entry != null) {
            String[] keys = entry.getKeys();
            // Each entry key is applied to the first child with that name; keys with no such child
            // are skipped.
            for (int i = 0; i < keys.length; ++i) {
                CraftSetting option = null;
                String key = keys[i];
                for (int j = 0; j < this.children.length; ++j) {
                    CraftSetting child = this.children[j];
                    if (!child.name.equals(key)) continue;
                    option = child;
                    break;
                }
                if (option == null) continue;
                option.trySetValue(entry.getEntry(key));
            }
        }
    }

    /**
     * True when every child that the entry names holds the entry's value for it: its default
     * (label) when byDefault, else its current value. Keys with no child of that name are ignored,
     * as cycleNext ignores them.
     */
    private static boolean matches(TranslationMap2 entry, CraftSetting[] children, boolean byDefault) {
        String[] keys = entry.getKeys();
        for (int i = 0; i < keys.length; ++i) {
            for (int j = 0; j < children.length; ++j) {
                CraftSetting child = children[j];
                if (!child.name.equals(keys[i])) continue;
                if (!Config2.objectsEqual(byDefault ? child.label : child.value, entry.getEntry(keys[i]))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static TranslationMap2 findMatch(TranslationMap2[] entries, CraftSetting[] children, boolean byDefault) {
        for (int i = 0; i < entries.length; ++i) {
            if (ProfileGroup.matches(entries[i], children, byDefault)) {
                return entries[i];
            }
        }
        return null;
    }

    /**
     * Current-value lookup used for the constructor's starting value.
     */
    private static String lookupNameOf(TranslationMap2[] entries, CraftSetting[] children) {
        return ProfileGroup.lookupName(entries, children, false);
    }

    /**
     * Entry names in array order, with the extra choice appended as the last option.
     */
    private static String[] collectNames(TranslationMap2[] entries) {
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < entries.length; ++i) {
            TranslationMap2 entry = entries[i];
            names.add(entry.name);
        }
        names.add(StringTable9.strings[880]);
        return names.toArray(new String[names.size()]);
    }

    /**
     * The static helpers run before the fields are set, so they take entries and children as
     * arguments; the third argument matches current values and the fifth matches labels.
     */
    public ProfileGroup(TranslationMap2[] entries, CraftSetting[] children) {
        super(StringTable9.strings[879], LiteralStrings.strings[139], ProfileGroup.lookupNameOf(entries, children), ProfileGroup.collectNames(entries), ProfileGroup.lookupName(entries, children, true), (String) null);
        this.entries = entries;
        this.children = children;
    }
}
