package unnamed;

/**
 * Forwards everything to the wrapped ShaderParams, optionally exchanging red and depth and
 * exchanging green and alpha.
 */
public final class InterpolatingWrapper implements ShaderParams {

    private boolean swapped;
    private ShaderParams source;
    private boolean reversedEnd;
    private RedstoneWire label;
    private ModelState range;
    private AbstractUserCache curve;

    @Override
    public final float getAlpha() {
        // When set, green and alpha are exchanged, so getBlue runs from the source's alpha to its green.
        if (reversedEnd) {
            return source.getGreen();
        }
        return source.getAlpha();
    }

    // Linear interpolation between the two end values, t in sixteenths
    @Override
    public final float getBlue(double t) {
        float difference = getAlpha() - getGreen();
        return getGreen() + difference * ((float) t / 16.0F);
    }

    @Override
    public final float getScaled(double t) {
        // Runs from getRed() at t = 0 to getDepth() at t = 16; e.g. red 2, depth 6, t 4 gives 3.
        // Values of t outside 0..16 extrapolate.
        float difference = getDepth() - getRed();
        return getRed() + difference * ((float) t / 16.0F);
    }

    @Override
    public final int getMode() {
        return source.getMode();
    }

    @Override
    public final float getDepth() {
        if (swapped) {
            return source.getRed();
        }
        return source.getDepth();
    }

    @Override
    public final int getCount() {
        return source.getCount();
    }

    @Override
    public final float getRed() {
        if (swapped) {
            return source.getDepth();
        }
        return source.getRed();
    }

    public InterpolatingWrapper(ShaderParams shader, boolean swapped, boolean invert) {
        this.source = shader;
        this.swapped = swapped;
        this.reversedEnd = invert;
    }

    @Override
    public final String getName2() {
        return source.getName2();
    }

    @Override
    public final float getGreen() {
        if (reversedEnd) {
            return source.getAlpha();
        }
        return source.getGreen();
    }
}
