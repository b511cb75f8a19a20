package unnamed;

/**
 * How a sound fades with distance: DEFAULT, which the unplaced sounds take, does not fade, and
 * ALPHA, which the placed sounds take, fades linearly over the distance the sound manager passes.
 */
public enum SourceFormat {
    DEFAULT(0),
    ALPHA(2);

    /** The sound library's attenuation model number: 0 is none, 2 is linear. */
    public final int attenuation;

    SourceFormat(int attenuation) {
        this.attenuation = attenuation;
    }
}
