/*
 * Scales a score to tenths, so 15 is formatted as 1.5.
 */
package unnamed;

public final class DecimalFormatter implements Formatter {
    @Override
    public final String format(int score) {
        return RegistryEntry3.getDecimalFormat().format((double) score * 0.1D);
    }
}
