/*
 * A named shader uniform holding four color components, which each upload call resets to zero.
 */
package unnamed;

public final class ColorState extends ShaderUniform
{
    private ScreenDrawer drawer;
    private float[] rgba;
    
    @Override
    public final void upload() {
        this.rgba[0] = 0.0f;
        this.rgba[1] = 0.0f;
        this.rgba[2] = 0.0f;
        this.rgba[3] = 0.0f;
    }
    
    public ColorState(final String s) {
        super(s);
        this.rgba = new float[4];
    }
}
