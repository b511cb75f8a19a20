package unnamed;

/**
 * The achievement list under the name that the breeding animal reads it by.
 */
public final class Awards extends SoundEvents {
    // awarded with the first animals bred; the code gives no entry for it
    public static TextComponent breedingAward;
}
