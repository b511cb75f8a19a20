package unnamed;

/**
 * The two kinds of light a position holds: light from the sky and light from blocks.
 */
public enum LightType {
    SKY(15),
    BLOCK(0);

    /**
     * The light level where none has been computed.
     */
    public final int defaultValue;

    LightType(int defaultValue) {
        this.defaultValue = defaultValue;
    }
}
