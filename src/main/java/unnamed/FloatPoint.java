/*
 * Immutable-looking pair of floats whose equality and hash both rest on the float bit patterns, so
 * the two methods always agree.
 */
package unnamed;

public final class FloatPoint {
    private float offsetX;
    private float offsetY;

    @Override
    public final String toString() {
        return StringTable4.strings[250] + this.offsetX + LiteralStrings.strings[310] + this.offsetY + LiteralStrings.strings[826];
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        final int seed = 217;
        // The hash is (217 + bits(x)) * 31 + bits(y) with int wraparound; for x = y = 0 it is 217
        // * 31 = 6727.
        int n = (seed + Float.floatToIntBits(this.offsetX)) * prime;
        n += Float.floatToIntBits(this.offsetY);
        return n;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FloatPoint)) {
            return false;
        }
        final FloatPoint point = (FloatPoint) other;
        // Comparing bits rather than using == makes NaN equal to NaN and keeps 0.0f and -0.0f
        // apart, as Float.equals does.
        return Float.floatToIntBits(this.offsetX) == Float.floatToIntBits(point.offsetX)
                && Float.floatToIntBits(this.offsetY) == Float.floatToIntBits(point.offsetY);
    }

}
