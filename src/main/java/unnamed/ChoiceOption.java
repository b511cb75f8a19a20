/*
 * A cyclic choice between parallel arrays of stored values and display names, tracked by a current
 * index. The constructor checks that both arrays have the same length and that the default index
 * fits. next, reset, setValue and loadFromProperties move the index, while getValue and
 * getDisplayName read the entry at it. A failed set or load falls back to the default index.
 */
package unnamed;

import java.util.Properties;

import org.apache.commons.lang3.ArrayUtils;

public class ChoiceOption
{
    private int defaultIndex = 0;
    private String key = null;
    private DownloadTask valueSource;
    private String label;
    private int[] indices;
    private CactusBlock2 stateSource;
    public int index;
    private String[] names;
    private String values[] = null;
    private BlockPos cursorSource;

    public ChoiceOption(String key, String[] values, String tooltip, String[] names, int defaultIndex)
    {
        this.index = 0;
        this.key = key;
        this.values = values;
        this.names = names;
        this.defaultIndex = defaultIndex;

        // Both arrays are read at the same index, so unequal lengths could let getDisplayName or
        // getValue run past the end of the shorter one.
        if (values.length != names.length) throw new IllegalArgumentException(StringConstants.strings[35] + values.length + StringTable9.strings[110] + names.length);
        if (defaultIndex < 0 || defaultIndex >= values.length) throw new IllegalArgumentException(StringConstants.strings[36] + defaultIndex);
        this.index = defaultIndex;
    }

    /**
     * advances to next item, wrapping to the first
     */
    public final void next()
    {
        // With three values, index 2 becomes 3 and wraps to 0. The negative test also resets an
        // index that overflowed or was set below zero through the public field.
        if (++this.index < 0 || this.index >= this.values.length) this.index = 0;
    }

    public String getDisplayName()
    {
        return this.names[this.index];
    }

    /**
     * restore default
     */
    public final void reset()
    {
        this.index = this.defaultIndex;
    }

    /**
     * returns the value
     */
    public final String getValue()
    {
        return this.values[this.index];
    }

    @Override
    public String toString()
    {
        return LiteralStrings.strings[139] + this.key + LiteralStrings.strings[828] + this.getValue() + StringConstants.strings[37] + DisplayConfig.openStream(this.values) + StringConstants.strings[38] + this.index;
    }

    /**
     * returns whether the given value is successfully loaded or not
     */
    public final boolean loadFromProperties(Properties properties)
    {
        // use default first
        this.reset();

        // load new if exists
        final String value = properties.getProperty(this.key);
        // Because reset runs first, a missing key or an unknown value leaves the default in place;
        // the result is true only when a known value was applied.
        return value != null && this.setValue(value);
    }

    /**
     * set the choosing cursor
     */
    public boolean setValue(String value)
    {
        if (value == null)
        {
            this.index = this.defaultIndex;
            return false;
        }
        else
        {
            // ArrayUtils.indexOf returns -1 when the value is absent, and the range check below
            // turns that case into a fallback to the default.
            this.index = ArrayUtils.indexOf(this.values, value);
            if (this.index >= 0 && this.index < this.values.length) return true;
            this.index = this.defaultIndex;
            return false;
        }
    }
}
