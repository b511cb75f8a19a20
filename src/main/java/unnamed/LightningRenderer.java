/*
 * Draws a lightning bolt as stacked translucent square tubes with additive blending. Every random
 * choice comes from generators seeded with the bolt's seed, so a given bolt gets the same shape
 * each time it is drawn. A first pass fixes a jagged horizontal drift for eight 16-unit segments.
 * Then four layers of growing radius each redraw a main path and two short forks from a freshly
 * seeded generator, so all layers trace the same path and overlap into a glow. Texturing and
 * lighting are switched off for the draw and switched on afterwards.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;

public final class LightningRenderer extends RendererBase
{

    /**
     * Returns null for any entity.
     */
    @Override
    public final ResourceLocation getTextColor(final Entity entity) {
        return null;
    }

    @Override
    public final void doRender(final Entity entity, final double posX, final double posY, final double posZ, final float yaw, final float partialTicks) {
        // The cast throws ClassCastException for any entity that is not a BoltState.
        final BoltState boltEntity = (BoltState)entity;
        double z = posZ;
        double y = posY;
        double x = posX;
        final BoltState bolt = boltEntity;
        final Tessellator tessellator = Tessellator.instance;
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        // Each layer's colour, scaled by its 0.3 alpha, is added to what is already drawn, so the
        // core brightens where the four layers overlap.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
        final double[] offsetsX = new double[8];
        final double[] offsetsZ = new double[8];
        double driftX = 0.0;
        double driftZ = 0.0;
        // offsetsX[i] and offsetsZ[i] record the drift built up before segment i, so offsetsX[7]
        // is 0 and driftX ends as the sum of all eight steps, each in -5..5.
        final Random random = new Random(bolt.seed);
        // Main bolt path, built from the top segment downwards
        int index = 7;
        while (index >= 0) {
            offsetsX[index] = driftX;
            offsetsZ[index] = driftZ;
            driftX += random.nextInt(11) - 5;
            driftZ += random.nextInt(11) - 5;
            --index;
        }
        int layer = 0;
        while (layer < 4) {
            // Reseeded on every layer, so the main path draws the same eight step pairs as the
            // loop above, in the same order. Its offset starts at offsetsX[7] - driftX, which is
            // minus the total drift, and returns to 0 after the last step, so the bolt's lower end
            // sits at the entity position.
            final Random layerRandom = new Random(bolt.seed);
            int branch = 0;
            // Branch 0 is the main bolt, the others fork off lower down
            while (branch < 3) {
                int top = 7;
                int bottom = 0;
                // Branch 1 gets top 6 and bottom 4, and branch 2 gets top 5 and bottom 3. Each
                // fork draws three segments from the main path's offset at that height, with wider
                // steps of -15..15.
                if (branch > 0) {
                    top = 7 - branch;
                }
                if (branch > 0) {
                    bottom = top - 2;
                }
                double offsetX = offsetsX[top] - driftX;
                double offsetZ = offsetsZ[top] - driftZ;
                int segment = top;
                while (segment >= bottom) {
                    // The previous offset places this segment's upper end and the new one its
                    // lower end, so consecutive segments share an offset and the path stays
                    // connected.
                    final double prevOffsetX = offsetX;
                    final double prevOffsetZ = offsetZ;
                    if (branch == 0) {
                        offsetX += layerRandom.nextInt(11) - 5;
                        offsetZ += layerRandom.nextInt(11) - 5;
                    }
                    else {
                        offsetX += layerRandom.nextInt(31) - 15;
                        offsetZ += layerRandom.nextInt(31) - 15;
                    }
                    tessellator.startDrawing(GL11.GL_TRIANGLE_STRIP);
                    tessellator.setColorRGBA(0.45f, 0.45f, 0.5f, 0.3f);
                    // The base radius is 0.1, 0.3, 0.5 and 0.7 for layers 0 to 3. On the main path
                    // it is scaled by segment*0.1+1, so in layer 3 segment 7 has an upper radius
                    // of 0.7*1.7 = 1.19, and the bolt narrows as it descends.
                    double upperRadius = 0.1 + layer * 0.2;
                    if (branch == 0) {
                        upperRadius *= segment * 0.1 + 1.0;
                    }
                    double lowerRadius = 0.1 + layer * 0.2;
                    if (branch == 0) {
                        lowerRadius *= (segment - 1) * 0.1 + 1.0;
                    }
                    // Corners 0 to 3 walk the square (-r,-r), (+r,-r), (+r,+r), (-r,+r) around
                    // x+0.5, z+0.5. Corner 4 repeats corner 0, so the strip of ten vertices closes
                    // into a four-sided tube.
                    int corner = 0;
                    while (corner < 5) {
                        double upperX = x + 0.5 - upperRadius;
                        double upperZ = z + 0.5 - upperRadius;
                        if (corner == 1 || corner == 2) {
                            upperX += upperRadius * 2.0;
                        }
                        if (corner == 2 || corner == 3) {
                            upperZ += upperRadius * 2.0;
                        }
                        double lowerX = x + 0.5 - lowerRadius;
                        double lowerZ = z + 0.5 - lowerRadius;
                        if (corner == 1 || corner == 2) {
                            lowerX += lowerRadius * 2.0;
                        }
                        if (corner == 2 || corner == 3) {
                            lowerZ += lowerRadius * 2.0;
                        }
                        // segment << 4 is segment*16, so segment 7 spans y+112 to y+128 and the
                        // bolt rises 128 units above y.
                        tessellator.addVertex(lowerX + offsetX, y + (segment << 4), lowerZ + offsetZ);
                        tessellator.addVertex(upperX + prevOffsetX, y + (segment + 1 << 4), upperZ + prevOffsetZ);
                        ++corner;
                    }
                    tessellator.draw();
                    segment--;
                }
                ++branch;
            }
            ++layer;
        }
        // Undoes the GL changes made at the start, in reverse order, so later rendering has
        // blending off and textures and lighting on.
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }
}
