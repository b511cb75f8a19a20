/*
 * Draws a flat textured slab that the box cuts from its owner's texture, as a thin solid with one
 * layer per texel. The constructor turns pixel coordinates into a normalised texture rectangle.
 * render moves to the box's offset, may swap the rectangle's edges on the owner's flags, calls
 * drawBox, then moves back. drawBox emits a front and a back quad, then one thin strip per texel
 * column and per texel row to give the edges depth.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ModelBox2 {
    /**
     * The (x,y,z) offset the box is translated by before drawing.
     */
    private float posX, posY, posZ;

    /**
     * The width, height, and depth of the box.
     */
    private int sizeX, sizeY, sizeZ;

    /**
     * The texture rectangle of the box, in texture space.
     */
    private float uMin, vMin, uMax, vMax;

    private float scratch;

    private int spare;

    /**
     * Supplies the texture size at construction and the two flags read on every render.
     */
    private ModelPart owner;

    private int flipV;

    public ModelBox2(ModelPart owner, int u0, int v0, float x0, float y0, float z0, int sizeX, int sizeY, int sizeZ, float scale) {
        this.owner = null;
        this.posX = 0.0F;
        this.posY = 0.0F;
        this.posZ = 0.0F;
        this.sizeX = 0;
        this.sizeY = 0;
        this.sizeZ = 0;
        this.uMin = 0.0F;
        this.vMin = 0.0F;
        this.uMax = 0.0F;
        this.vMax = 0.0F;
        this.owner = owner;
        this.posX = x0;
        this.posY = y0;
        this.posZ = z0;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
        // For example, u0 = 16 on a 64-wide texture gives uMin = 0.25, and sizeX = 16 gives uMax =
        // 0.5.
        this.uMin = u0 / owner.textureWidth;
        this.vMin = v0 / owner.textureHeight;
        this.uMax = (u0 + sizeX) / owner.textureWidth;
        this.vMax = (v0 + sizeY) / owner.textureHeight;
    }

    /**
     * Draws the box, scaled by the given factor.
     */
    public final void render(Tessellator tess, float padding) {
        // The offset is scaled by the same factor as the depth and is undone after drawing, so the
        // caller's matrix ends where it began.
        GL11.glTranslatef(this.posX * padding, this.posY * padding, this.posZ * padding);
        float u0 = this.uMin;
        float u1 = this.uMax;
        float v0 = this.vMin;
        float v1 = this.vMax;

        // Swapping the ends turns du negative; drawBox takes its absolute value for width, so only
        // the texture direction flips.
        if (this.owner.boxesVisible) {
            u0 = this.uMax;
            u1 = this.uMin;
        }

        if (this.owner.mirror) {
            v0 = this.vMax;
            v1 = this.vMin;
        }

        // Only the depth is scaled here; width and height in drawBox come from the texture span.
        drawBox(tess, u0, v0, u1, v1, this.sizeX, this.sizeY, padding * this.sizeZ, this.owner.textureWidth, this.owner.textureHeight);
        // Must exactly undo the earlier translate, or later parts would draw displaced.
        GL11.glTranslatef(-this.posX * padding, -this.posY * padding, -this.posZ * padding);
    }

    /**
     * Draw a textured cuboid
     */
    private static void drawBox(Tessellator tess, float u0, float v0, float u1, float v1, int numX, int numY, float dimZ, float texWidth, float texHeight) {
        // A floor on depth keeps the front and back quads from lying in the same plane.
        if (dimZ < 0.000625F) {
            dimZ = 0.000625F;
        }

        float du = u1 - u0;
        float dv = v1 - v0;
        // With du = 0.25 and texWidth = 64, width = 0.25 * 4 = 1.0 unit, so 16 texels span one
        // unit.
        double l_dimX = MathHelper.absFloat(du) * (texWidth / 16.0F);
        double l_dimY = MathHelper.absFloat(dv) * (texHeight / 16.0F);
        Tessellator l_tessellator = tess;
        tess.startDrawing(GL11.GL_QUADS);
        // The face at z = 0 faces -Z, and the face at z = dimZ faces +Z.
        tess.setNormal(0.0F, 0.0F, -1.0F);
        tess.addVertex(0.0D, l_dimY, 0.0D, u0, v1);
        tess.addVertex(l_dimX, l_dimY, 0.0D, u1, v1);
        tess.addVertex(l_dimX, 0.0D, 0.0D, u1, v0);
        tess.addVertex(0.0D, 0.0D, 0.0D, u0, v0);
        tess.draw();
        l_tessellator = tess;
        tess.startDrawing(GL11.GL_QUADS);
        tess.setNormal(0.0F, 0.0F, 1.0F);
        tess.addVertex(0.0D, 0.0D, (double)dimZ, u0, v0);
        tess.addVertex(l_dimX, 0.0D, (double)dimZ, u1, v0);
        tess.addVertex(l_dimX, l_dimY, (double)dimZ, u1, v1);
        tess.addVertex(0.0D, l_dimY, (double)dimZ, u0, v1);
        tess.draw();
        // Half a texel's width, added below so each strip samples the middle of its own column
        // rather than a border.
        float l_dimU = 0.5F * du / (float)numX;
        float l_dimV = 0.5F * dv / (float)numY;
        l_tessellator = tess;
        tess.startDrawing(GL11.GL_QUADS);
        tess.setNormal(-1.0F, 0.0F, 0.0F);
        int step;

        // With numX = 16 and du = 0.25, step 3 puts its strip at x = 0.1875 * dimX with u = u0 +
        // 0.046875 + 0.0078125. If numX is zero, no strips are drawn.
        for (step = 0; step < numX; ++step) {
            float fraction = (float)step / (float)numX;
            float texCoord = u0 + du * fraction + l_dimU;
            tess.addVertex(fraction * l_dimX, l_dimY, (double)dimZ, texCoord, v1);
            tess.addVertex(fraction * l_dimX, l_dimY, 0.0D, texCoord, v1);
            tess.addVertex(fraction * l_dimX, 0.0D, 0.0D, texCoord, v0);
            tess.addVertex(fraction * l_dimX, 0.0D, (double)dimZ, texCoord, v0);
        }

        tess.draw();
        l_tessellator = tess;
        tess.startDrawing(GL11.GL_QUADS);
        tess.setNormal(1.0F, 0.0F, 0.0F);

        // Right-facing strips sit on each column's far edge (nextFraction), so each texel column
        // is closed on both sides.
        for (step = 0; step < numX; ++step) {
            float fraction = (float)step / (float)numX;
            float texCoord = u0 + du * fraction + l_dimU;
            float nextFraction = fraction + 1.0F / (float)numX;
            tess.addVertex(nextFraction * l_dimX, 0.0D, (double)dimZ, texCoord, v0);
            tess.addVertex(nextFraction * l_dimX, 0.0D, 0.0D, texCoord, v0);
            tess.addVertex(nextFraction * l_dimX, l_dimY, 0.0D, texCoord, v1);
            tess.addVertex(nextFraction * l_dimX, l_dimY, (double)dimZ, texCoord, v1);
        }

        tess.draw();
        l_tessellator = tess;
        tess.startDrawing(GL11.GL_QUADS);
        tess.setNormal(0.0F, 1.0F, 0.0F);

        // Rows use v in the same way that columns use u, and these strips sit on each row's upper
        // edge.
        for (step = 0; step < numY; ++step) {
            float fraction = (float)step / (float)numY;
            float texCoord = v0 + dv * fraction + l_dimV;
            float nextFraction = fraction + 1.0F / (float)numY;
            tess.addVertex(0.0D, nextFraction * l_dimY, (double)dimZ, u0, texCoord);
            tess.addVertex(l_dimX, nextFraction * l_dimY, (double)dimZ, u1, texCoord);
            tess.addVertex(l_dimX, nextFraction * l_dimY, 0.0D, u1, texCoord);
            tess.addVertex(0.0D, nextFraction * l_dimY, 0.0D, u0, texCoord);
        }

        tess.draw();
        l_tessellator = tess;
        tess.startDrawing(GL11.GL_QUADS);
        tess.setNormal(0.0F, -1.0F, 0.0F);

        // The downward-facing strips sit on each row's lower edge at fraction, pairing with the
        // upward-facing set above.
        for (step = 0; step < numY; ++step) {
            float fraction = (float)step / (float)numY;
            float texCoord = v0 + dv * fraction + l_dimV;
            tess.addVertex(l_dimX, fraction * l_dimY, (double)dimZ, u1, texCoord);
            tess.addVertex(0.0D, fraction * l_dimY, (double)dimZ, u0, texCoord);
            tess.addVertex(0.0D, fraction * l_dimY, 0.0D, u0, texCoord);
            tess.addVertex(l_dimX, fraction * l_dimY, 0.0D, u1, texCoord);
        }

        tess.draw();
    }
}
