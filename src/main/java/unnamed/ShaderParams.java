package unnamed;

public interface ShaderParams {
    public String getName2();

    public int getCount();

    public float getDepth();

    public int getMode();

    public float getAlpha();

    public float getRed();

    public float getGreen();

    /**
     * Only blue and scaled take a caller-supplied double argument.
     */
    public float getBlue( double param );

    public float getScaled( double param );

    /** The left and right u and the pixel size, under the names that the held item is drawn by. */
    public default float getX() {
        return this.getRed();
    }

    public default float getY() {
        return this.getDepth();
    }

    public default int getIcon() {
        return this.getMode();
    }

    public default int getTexture() {
        return this.getCount();
    }

    /** The u and v at 0 to 16 across the icon, under the names that the block particles read them by. */
    public default float getInterpolatedU(double u) {
        return this.getScaled(u);
    }

    public default float getInterpolatedV(double v) {
        return this.getBlue(v);
    }

}
