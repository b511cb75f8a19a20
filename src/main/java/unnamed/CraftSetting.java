/*
 * Holds one option whose current value must come from a fixed list, with label kept as the default
 * that resetToDefault restores and isModified compares against. The value can be set directly by
 * name, stepped with cycleNext, or moved along a 0-to-1 scale that getProgress and setProgress map
 * to list positions. pendingValues is a separate, growable list of names, and several methods here
 * return fixed answers for subclasses to override.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class CraftSetting {

    public String name = null;
    public String description = null;
    public String value = null;
    private CharBuffer buffer;
    private AbstractBufferHolder bufferHolder;
    private CanonicalFileAddress canonicalAddress;
    private static String ConfigTypeIndex = "§9";
    public String label;
    // the default, label, under the name that the option's help text reads it by
    public String defaultValue;
    public String[] values = null;
    public boolean visible;
    private static String GlobalConfig = "§a";
    private static String redColor = "§c";
    public String[] pendingValues = null;
    public boolean enabled;

    /**
     * The label argument is stored twice, as label and defaultValue; a non-null pendingValue
     * starts pendingValues as a one-element array, otherwise it stays null.
     */
    public CraftSetting(String name, String description, String value, String[] values, String label, String pendingValue) {
        this.values = null;
        this.label = null;
        this.pendingValues = null;
        this.visible = true;
        this.enabled = true;
        this.name = name;
        this.description = description;
        this.value = value;
        this.values = values;
        this.label = label;
        this.defaultValue = label;
        if (pendingValue != null) {
            this.pendingValues = new String[]{pendingValue};
        }
    }

    public final float getValue() {
        return this.getProgress();
    }

    public final void setValue(float progress) {
        this.setProgress(progress);
    }

    /**
     * Maps the current value's position onto an even spread over 0 to 1: with five values, index 2
     * gives 2 / 4 = 0.5. A list of one or no values, or a value not in the list, gives 0.
     */
    public final float getProgress() {
        if (this.values.length > 1) {
            int index;
            if ((index = indexOfValue(this.value, this.values)) >= 0) {
                return (float) index * 1.0F / ((float) this.values.length - 1.0F);
            }
        }

        return 0.0F;
    }

    /**
     * Each entry is checked against the list built before the loop, which keeps viewing the old
     * array after pendingValues is replaced, so a name appearing twice in newValues is added
     * twice.
     */
    public final void addValues(String[] newValues) {
        List list = Arrays.asList(this.pendingValues);

        for (int i = 0; i < newValues.length; ++i) {
            String entry;
            if (!list.contains(entry = newValues[i])) {
                this.pendingValues = (String[]) Config2.appendToArray(this.pendingValues, entry);
            }
        }

    }

    public String toString() {
        return LiteralStrings.strings[139] + this.name + LiteralStrings.strings[879] + this.value + LiteralStrings.strings[880] + this.label + LiteralStrings.strings[881] + Config2.arrayToString(this.pendingValues);
    }

    // the setting as one line of text, under the name that the option kinds override
    public String toDisplayString() {
        return this.toString();
    }

    public final boolean isModified() {
        return !Config2.objectsEqual(this.value, this.label);
    }

    /**
     * Clamps to 0..1 and rounds to the nearest position: with five values, 0.6 becomes 0.6 * 4 =
     * 2.4, rounded to index 2. With fewer than two values nothing changes.
     */
    public final void setProgress(float progress) {
        if (this.values.length > 1) {
            int index = Math.round((progress = Config2.clamp(progress, 0.0F, 1.0F)) * (float) (this.values.length - 1));
            this.value = this.values[index];
        }

    }

    public String getLabel() {
        String settingName;
        return GameRenderer.format(LiteralStrings.strings[876] + (settingName = this.name), settingName);
    }

    public boolean isLocked() {
        return false;
    }

    public final String[] getKnownValues() {
        return this.getValues();
    }

    /**
     * Returns a copy, so callers cannot replace entries in this setting's own list.
     */
    public final String[] getValues() {
        return this.values.clone();
    }

    public final boolean trySetValue(String candidate) {
        int index;
        if ((index = indexOfValue(candidate, this.values)) < 0) {
            return false;
        } else {
            this.value = candidate;
            return true;
        }
    }

    /**
     * Wraps from the last value back to index 0; a value not found in the list is left unchanged.
     */
    public void cycleNext() {
        int index;
        if ((index = indexOfValue(this.value, this.values)) >= 0) {
            index = (index + 1) % this.values.length;
            this.value = this.values[index];
        }

    }

    /**
     * Linear search returning the first match, so later duplicates are never found; -1 means
     * absent.
     */
    public static int indexOfValue(String target, String[] options) {
        for (int i = 0; i < options.length; ++i) {
            String option;
            if ((option = options[i]).equals(target)) {
                return i;
            }
        }

        return -1;
    }

    public final boolean containsValue(String candidate) {
        return indexOfValue(candidate, this.values) >= 0;
    }

    public String formatValue(String option) {
        return GameRenderer.format(LiteralStrings.strings[878] + this.name + LiteralStrings.strings[24] + option, option);
    }

    public boolean isValidValue(String option) {
        return false;
    }

    public final void resetToDefault() {
        this.value = this.label;
    }

    public String getName() {
        return null;
    }

    public boolean canSelect(String option) {
        return false;
    }

    public String describe(String option) {
        return LiteralStrings.strings[139];
    }

    public String getTooltip() {
        String translated;
        String stripped = StringUtils2.removePrefix(translated = Config2.translate(this.description), LiteralStrings.strings[875]);
        return GameRenderer.format(LiteralStrings.strings[876] + this.name + LiteralStrings.strings[877], stripped);
    }
}
