package unnamed;

/**
 * Turns a coordinate into the fixed-point value (32 steps a block) that the tracker's packets
 * carry, as the spawn packets do.
 */
public final class FixedPointScale {
    public int toFixed(double value) {
        return MathHelper2.floorDouble(value * 32.0);
    }
}
