package unnamed;

/**
 * A Tessellator batch kept aside: the sorted vertex data, how many ints and vertices it holds,
 * and which vertex parts (texture, brightness, color, normal) it carries.
 */
public final class PackedQuad {
    public int[] vertices;
    public int rawBufferIndex;
    public int vertexCount;
    public boolean hasFront;
    public boolean hasBack;
    public boolean hasTop;
    public boolean hasBottom;

    public PackedQuad(int[] vertices, int rawBufferIndex, int vertexCount, boolean hasTexture, boolean hasBrightness, boolean hasNormals, boolean hasColor) {
        this.vertices = vertices;
        this.rawBufferIndex = rawBufferIndex;
        this.vertexCount = vertexCount;
        this.hasFront = hasTexture;
        this.hasBack = hasBrightness;
        this.hasBottom = hasNormals;
        this.hasTop = hasColor;
    }
}
