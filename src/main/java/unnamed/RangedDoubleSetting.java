/*
 * Holds a named double setting to an inclusive range: the constructor rejects an inverted range or
 * a default outside it, and scale clamps any input into the range.
 */
package unnamed;

public final class RangedDoubleSetting extends NamedMetric
{
    private SettingsSnapshot base;
    public String label;
    private double maxValue;
    private double minValue;
    private MapStorage descriptor;
    
    public RangedDoubleSetting(final String name, final double defaultValue, final double minValue, final double maxValue) {
        super(name, defaultValue);
        this.minValue = minValue;
        this.maxValue = maxValue;
        if (minValue > maxValue) {
            throw new IllegalArgumentException(LiteralStrings.strings[488]);
        }
        if (defaultValue < minValue) {
            throw new IllegalArgumentException(LiteralStrings.strings[489]);
        }
        if (defaultValue > maxValue) {
            throw new IllegalArgumentException(LiteralStrings.strings[490]);
        }
    }
    
    @Override
    public final double scale(double value) {
        // For a range of 0 to 1, 1.7 becomes 1.0 and -0.2 becomes 0.0. NaN fails both comparisons
        // and is returned unchanged.
        if (value < this.minValue) {
            value = this.minValue;
        }
        if (value > this.maxValue) {
            value = this.maxValue;
        }
        return value;
    }
}
