package unnamed;

/**
 * Shared arrays of tile choices; sentinel marks a picker that has no choices of its own.
 */
public final class TagArrays {
    public static final IntArrayTag2[] sentinel = new IntArrayTag2[0];
}
