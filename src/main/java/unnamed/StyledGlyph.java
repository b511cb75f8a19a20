/*
 * Wraps a resource location in a sound-source subclass, with static factories that fill the
 * nine-argument constructor with fixed defaults.
 */
package unnamed;

public final class StyledGlyph extends AbstractSoundSource {
    private TargetCommand fontStyle;

    public static StyledGlyph create(ResourceLocation location) {
        return new StyledGlyph(location, 1.0F, 1.0F, false, 0, SourceFormat.DEFAULT, 0.0F, 0.0F, 0.0F);
    }

    /**
     * Fixes the first scale at 0.25 and passes scale as the second, e.g. createScaled(loc, 2.0F)
     * stores age 0.25 and pitch 2.0.
     */
    public static StyledGlyph createScaled(ResourceLocation location, float scale) {
        return new StyledGlyph(location, 0.25F, scale, false, 0, SourceFormat.DEFAULT, 0.0F, 0.0F, 0.0F);
    }

    public static StyledGlyph create(ResourceLocation location, float scale) {
        return createScaled(location, scale);
    }

    public StyledGlyph(ResourceLocation location, float xScale, float yScale, boolean shadow, int color, SourceFormat sourceFormat, float xOffset, float yOffset, float label) {
        // Parameters go into inherited fields by position, not by matching names: xScale to age,
        // yScale to pitch, the offsets to scale and gain.
        super(location);
        this.age = xScale;
        this.pitch = yScale;
        this.scale = xOffset;
        this.gain = yOffset;
        this.volume = label;
        this.active = shadow;
        this.count = color;
        this.format = sourceFormat;
    }

    public StyledGlyph(ResourceLocation location, float xScale, float yScale, float xOffset, float yOffset, float label) {
        // Unlike the factories, this shorthand selects SourceFormat.ALPHA.
        this(location, xScale, yScale, false, 0, SourceFormat.ALPHA, xOffset, yOffset, label);
    }
}
