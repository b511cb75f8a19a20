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

}
