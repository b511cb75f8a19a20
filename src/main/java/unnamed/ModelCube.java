package unnamed;

import org.lwjgl.opengl.GL11;

public final class ModelCube
{
    public float posX;
    public float posY;
    private String boxName;
    public float posZ;
    public float maxX;
    private TexturedQuad[] polygons;
    private MutableVector3[] quads;
    public float maxY;
    public float sizeScale;
    
    /**
     * posZ, posY and sizeScale are the near x, y and z corner; maxX, maxY and posX get the far
     * corner, e.g. posZ -3 and width 6 give maxX 3.
     */
    public ModelCube(final ModelPart part, final int textureX, final int textureY, final float posZ, final float posY, final float sizeScale, final int width, final int height, final int depth, final float inflate) {
        this.posZ = posZ;
        this.posY = posY;
        this.sizeScale = sizeScale;
        this.maxX = posZ + width;
        this.maxY = posY + height;
        this.posX = sizeScale + depth;
        this.quads = new MutableVector3[8];
        this.polygons = new TexturedQuad[6];
        final float endX = posZ + width;
        final float endY = posY + height;
        final float endZ = sizeScale + depth;
        // Inflate grows the geometry on every side but not the texture mapping; x from -3 to 3
        // with inflate 0.6 becomes -3.6 to 3.6.
        float lowX = posZ - inflate;
        final float lowY = posY - inflate;
        final float lowZ = sizeScale - inflate;
        float highX = endX + inflate;
        final float highY = endY + inflate;
        final float highZ = endZ + inflate;
        // Mirrors the box in X. This must stay paired with the vertex reversal below, which is
        // gated on the same flag.
        if (part.boxesVisible) {
            // swap the X extents
            final float swap = highX;
            highX = lowX;
            lowX = swap;
        }
        // Corners v0 to v3 lie on the low Z plane and v4 to v7 on the high Z plane; the faces
        // below index into these shared objects.
        final MutableVector3 v0 = new MutableVector3(lowX, lowY, lowZ, 0.0f, 0.0f);
        final MutableVector3 v1 = new MutableVector3(highX, lowY, lowZ, 0.0f, 8.0f);
        final MutableVector3 v2 = new MutableVector3(highX, highY, lowZ, 8.0f, 8.0f);
        final MutableVector3 v3 = new MutableVector3(lowX, highY, lowZ, 8.0f, 0.0f);
        final MutableVector3 v4 = new MutableVector3(lowX, lowY, highZ, 0.0f, 0.0f);
        final MutableVector3 v5 = new MutableVector3(highX, lowY, highZ, 0.0f, 8.0f);
        final MutableVector3 v6 = new MutableVector3(highX, highY, highZ, 8.0f, 8.0f);
        final MutableVector3 v7 = new MutableVector3(lowX, highY, highZ, 8.0f, 0.0f);
        this.quads[0] = v0;
        this.quads[1] = v1;
        this.quads[2] = v2;
        this.quads[3] = v3;
        this.quads[4] = v4;
        this.quads[5] = v5;
        this.quads[6] = v6;
        this.quads[7] = v7;
        // Faces are cut from a net starting at textureX, textureY. With origin 0,0 and width,
        // height and depth all 6, this face spans u 12 to 18 and v 6 to 12.
        this.polygons[0] = new TexturedQuad(new MutableVector3[] { v5, v1, v2, v6 }, textureX + depth + width, textureY + depth, textureX + depth + width + depth, textureY + depth + height, part.textureWidth, part.textureHeight);
        this.polygons[1] = new TexturedQuad(new MutableVector3[] { v0, v4, v7, v3 }, textureX, textureY + depth, textureX + depth, textureY + depth + height, part.textureWidth, part.textureHeight);
        this.polygons[2] = new TexturedQuad(new MutableVector3[] { v5, v4, v0, v1 }, textureX + depth, textureY, textureX + depth + width, textureY + depth, part.textureWidth, part.textureHeight);
        this.polygons[3] = new TexturedQuad(new MutableVector3[] { v2, v3, v7, v6 }, textureX + depth + width, textureY + depth, textureX + depth + width + width, textureY, part.textureWidth, part.textureHeight);
        this.polygons[4] = new TexturedQuad(new MutableVector3[] { v1, v0, v3, v2 }, textureX + depth, textureY + depth, textureX + depth + width, textureY + depth + height, part.textureWidth, part.textureHeight);
        this.polygons[5] = new TexturedQuad(new MutableVector3[] { v4, v5, v6, v7 }, textureX + depth + width + depth, textureY + depth, textureX + depth + width + depth + width, textureY + depth + height, part.textureWidth, part.textureHeight);
        // Applied after all six faces exist, so every face is reversed exactly once.
        if (part.boxesVisible) {
            for (int i = 0; i < this.polygons.length; ++i) {
                this.polygons[i].reverseVertices();
            }
        }
    }
    
    /**
     * Each face is drawn as its own batch with a single flat normal.
     */
    public final void renderBox(final Tessellator tessellator, final float scale) {
        for (int i = 0; i < this.polygons.length; ++i) {
            final TexturedQuad quad = this.polygons[i];
            final Vec3 edgeA = quad.vertices[1].xCoord.subtract(quad.vertices[0].xCoord);
            final Vec3 edgeB;
            // The normal comes from the two edges meeting at vertex 1, so swapping the cross
            // product operands or the vertex order flips which way it faces.
            final Vec3 normal = (edgeB = quad.vertices[1].xCoord.subtract(quad.vertices[2].xCoord)).crossProduct(edgeA).normalize();
            tessellator.startDrawing(GL11.GL_QUADS);
            tessellator.setNormal((float)normal.x, (float)normal.y, (float)normal.z);
            for (int j = 0; j < 4; ++j) {
                final MutableVector3 vertex = quad.vertices[j];
                // Scale applies to positions only; texture coordinates pass through unchanged.
                tessellator.addVertexWithUV((float)vertex.xCoord.x * scale, (float)vertex.xCoord.y * scale, (float)vertex.xCoord.z * scale, vertex.yCoord, vertex.zCoord);
            }
            tessellator.draw();
        }
    }
}
