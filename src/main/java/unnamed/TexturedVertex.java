/*
 * Pairs a vector with u and v texture coordinates. Note that the constructor takes v before u.
 */
package unnamed;

public final class TexturedVertex
{
    private AbstractFileResourcePack position;
    public float u;
    public float v;
    private ResourceKey3 uvSource;
    public LayoutElement vector;
    
    public TexturedVertex(final LayoutElement vector, final float v, final float u) {
        this.vector = vector;
        this.v = v;
        this.u = u;
    }
}
