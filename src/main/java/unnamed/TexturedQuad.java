/*
 * Holds a quad's vertices and, in the textured constructor, gives each of the first four corners
 * texture coordinates from a pixel rectangle divided by the texture size.
 */
package unnamed;

public final class TexturedQuad {
    public MutableVector3[] vertices;
    private GameLauncher texture;
    private boolean mirrored;
    private int layer;

    public TexturedQuad(MutableVector3[] vertices) {
        this.vertices = vertices;
    }

    public TexturedQuad(MutableVector3[] vertices, int u1, int v1, int u2, int v2,
                        float textureWidth, float textureHeight) {
        this(vertices);
        // Texture coordinate inset, scaled to UV units.
        float offsetU = 0.0F / textureWidth;
        float offsetV = 0.0F / textureHeight;
        // Worked example: u1=0, u2=8, textureWidth 64 gives U 0.125 for corners 0 and 3 and 0 for
        // corners 1 and 2. The passed array is written in place and needs at least four entries.
        vertices[0] = vertices[0].withOffset(u2 / textureWidth - offsetU, v1 / textureHeight + offsetV);
        vertices[1] = vertices[1].withOffset(u1 / textureWidth + offsetU, v1 / textureHeight + offsetV);
        vertices[2] = vertices[2].withOffset(u1 / textureWidth + offsetU, v2 / textureHeight - offsetV);
        vertices[3] = vertices[3].withOffset(u2 / textureWidth - offsetU, v2 / textureHeight - offsetV);
    }

    public final void reverseVertices() {
        // Builds a new array rather than swapping entries, so an earlier reference to the old
        // array keeps the original order.
        MutableVector3[] reversed = new MutableVector3[this.vertices.length];

        for (int i = 0; i < this.vertices.length; ++i) {
            reversed[i] = this.vertices[this.vertices.length - i - 1];
        }

        this.vertices = reversed;
    }
}
