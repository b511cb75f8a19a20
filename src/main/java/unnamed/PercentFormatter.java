/*
 * Turns an integer into display text in one of three magnitudes, each with its own suffix from a
 * string table. The value is first divided by 100 and then by 1000, and the first scale above one
 * half is the one shown.
 */
package unnamed;

public final class PercentFormatter implements Formatter {

    @Override
    public final String format(int value) {
        // A value of 500 gives 5.0 here and 0.005 for large, so the second branch formats 5.0.
        double scaled = value / 100.0;
        double large = scaled / 1000.0;
        // A value of 120000 gives a large of 1.2, so this branch is taken and the result is that
        // number with its suffix.
        if (large > 0.5) {
            return RegistryEntry3.getDecimalFormat().format(large) + StringTable10.strings[506];
        }
        if (scaled > 0.5) {
            return RegistryEntry3.getDecimalFormat().format(scaled) + StringTable11.strings[485];
        }
        // Values up to 50, and any negative value, end here and print the raw integer.
        return String.valueOf(value) + StringTable10.strings[507];
    }

}
