/*
 * Draws a one-block horizontal quad at height y+0.75 sixteen times, each pass with its own texture
 * matrix, blending and tint, and skips all drawing when the display config is active and the glow
 * quad draw reports success. The first pass uses the overlay texture with alpha blending in full
 * white at 0.1 brightness. Later passes use the glint texture with additive blending and random
 * tints dimmed by depth. Texture coordinates come from texgen planes that scroll over time and
 * shift with the viewer position.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.util.Random;

import org.lwjgl.opengl.GL11;

public final class GlintLayerRenderer extends AbstractSignalSource {

    private ModelHolder4 model;
    private EntitySpawnPacket2 modelState;
    /**
     * Reused for every texgen plane; toFloatBuffer overwrites it, so each returned buffer holds
     * valid data only until the next call.
     */
    private FloatBuffer floatBuffer = BufferAllocator.createFloatBuffer(16);

    private static ResourceLocation glintTexture;
    private static ResourceLocation glintOverlayTexture = new ResourceLocation(LiteralStrings.strings[508]);
    private static Random random;

    static {
        glintTexture = new ResourceLocation(LiteralStrings.strings[509]);
        random = new Random(31100L);
    }

    @Override
    public final void emit(TileEntityBase tileEntity, double x, double y, double z, float partialTicks) {
        ContextHolder2 holder = (ContextHolder2) tileEntity;

        float ticks = partialTicks;
        double renderX = x;
        double renderY = y;
        double renderZ = z;

        // When the glow quad path handles the block, none of the GL state below is touched.
        if (DisplayConfig.isActive() && FramebufferRenderer.drawGlowQuad(renderX, renderY, renderZ, 0.75f))
        {
            return;
        }

        float viewerX = (float) this.handler.interpX;
        float viewerY = (float) this.handler.interpY;
        float viewerZ = (float) this.handler.interpZ;
        GL11.glDisable(GL11.GL_LIGHTING);
        // Reseeding the shared Random with the fixed seed gives the same tint sequence on every
        // call.
        random.setSeed(31100L);

        for (int i = 0; i < 16; ++i)
        {
            GL11.glPushMatrix();
            // Depth falls from 16 to 1 across passes, so brightness 1/(depth+1) rises from 1/16 at
            // i=1 to 0.5 at i=15.
            float layerDepth = (float) (16 - i);
            float scale = 0.0625F;
            float brightness = 1.0F / (layerDepth + 1.0F);

            if (i == 0)
            {
                dispatch(glintOverlayTexture);
                brightness = 0.1F;
                layerDepth = 65.0F;
                scale = 0.125F;
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            }

            // Only pass 1 sets this texture, blend and scale; passes 2 to 15 keep its texture and
            // blend state but use scale 0.0625.
            if (i == 1)
            {
                dispatch(glintTexture);
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
                scale = 0.5F;
            }

            float planeOffset = (float)(-(renderY + 0.75));
            // With y=-2 (planeOffset 1.25), unprojectedY 0 and depth 16, the ratio is 1.25/17.25,
            // about 0.072.
            float planeRatio = (planeOffset + RenderState2.unprojectedY) / (planeOffset + layerDepth + RenderState2.unprojectedY);

            GL11.glTranslatef(viewerX,
                    planeRatio + (float)(renderY + 0.75), viewerZ);

            // S takes object x, T object z, R object w, and Q eye-space y.
            GL11.glTexGeni(GL11.GL_S, GL11.GL_TEXTURE_GEN_MODE, GL11.GL_OBJECT_LINEAR);
            GL11.glTexGeni(GL11.GL_T, GL11.GL_TEXTURE_GEN_MODE, GL11.GL_OBJECT_LINEAR);
            GL11.glTexGeni(GL11.GL_R, GL11.GL_TEXTURE_GEN_MODE, GL11.GL_OBJECT_LINEAR);
            GL11.glTexGeni(GL11.GL_Q, GL11.GL_TEXTURE_GEN_MODE, GL11.GL_EYE_LINEAR);

            GL11.glTexGen(GL11.GL_S, GL11.GL_OBJECT_PLANE, this.toFloatBuffer(1.0f, 0, 0, 0));
            GL11.glTexGen(GL11.GL_T, GL11.GL_OBJECT_PLANE, this.toFloatBuffer(0, 0, 1.0f, 0));
            GL11.glTexGen(GL11.GL_R, GL11.GL_OBJECT_PLANE, this.toFloatBuffer(0, 0, 0, 1.0f));
            // Eye planes are fixed by the modelview current at this call, so these must come
            // before the matrix is popped.
            GL11.glTexGen(GL11.GL_Q, GL11.GL_EYE_PLANE, this.toFloatBuffer(0, 1.0f, 0, 0));

            GL11.glEnable(GL11.GL_TEXTURE_GEN_S);
            GL11.glEnable(GL11.GL_TEXTURE_GEN_T);
            GL11.glEnable(GL11.GL_TEXTURE_GEN_R);
            GL11.glEnable(GL11.GL_TEXTURE_GEN_Q);
            GL11.glPopMatrix();
            GL11.glMatrixMode(GL11.GL_TEXTURE);
            GL11.glPushMatrix();
            GL11.glLoadIdentity();
            // Time wraps every 700000 ms into a 0 to 1 scroll, so 350000 ms gives 0.5.
            long cycle = GameClient.getTimeMillis() % 700000L;
            float scroll = (float)cycle / 700000F;
            GL11.glTranslatef(0.0F, scroll, 0.0F);
            GL11.glScalef(scale, scale, scale);
            GL11.glTranslatef(0.5F, 0.5F, 0.0F);
            // The angle differs per pass: i=1 gives (4321+9)*2 = 8660 degrees.
            GL11.glRotatef((float)(i * i * 4321 + i * 9) * 2.0F, 0.0F, 0.0F, 1.0F);
            GL11.glTranslatef(-0.5F, -0.5F, 0.0F);
            GL11.glTranslatef(-viewerX, -viewerZ, -viewerY);

            float eyeOffset = planeOffset + RenderState2.unprojectedY;
            GL11.glTranslatef(RenderState2.unprojectedX * layerDepth / eyeOffset,
                    RenderState2.unprojectedZ * layerDepth / eyeOffset, -viewerY);

            Tessellator tessellator = Tessellator.instance;
            tessellator.startDrawing(GL11.GL_QUADS);

            // Red spans 0.1 to 0.6, green 0.4 to 0.9 and blue 0.5 to 1.0. They are drawn on pass 0
            // too, so later passes get the same values each call.
            float red = random.nextFloat() * 0.5F + 0.1F;
            float green = random.nextFloat() * 0.5F + 0.4F;
            float blue = random.nextFloat() * 0.5F + 0.5F;

            if (i == 0)
            {
                blue = green = red = 1.0F;
            }

            tessellator.setColor(red * brightness, green * brightness, blue * brightness, 1.0F);

            tessellator.addVertex(renderX, renderY + 0.75D, renderZ);
            tessellator.addVertex(renderX, renderY + 0.75D, renderZ + 1.0D);
            tessellator.addVertex(renderX + 1.0D, renderY + 0.75D, renderZ + 1.0D);
            tessellator.addVertex(renderX + 1.0D, renderY + 0.75D, renderZ);

            tessellator.draw();

            // Restores the texture matrix and returns to modelview for the next pass's push.
            GL11.glPopMatrix();
            GL11.glMatrixMode(GL11.GL_MODELVIEW);
        }

        // Texgen, blending and lighting are reset after all passes, so other drawing starts from
        // that state.
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_GEN_S);
        GL11.glDisable(GL11.GL_TEXTURE_GEN_T);
        GL11.glDisable(GL11.GL_TEXTURE_GEN_R);
        GL11.glDisable(GL11.GL_TEXTURE_GEN_Q);
        GL11.glEnable(GL11.GL_LIGHTING);
    }

    private FloatBuffer toFloatBuffer(float x, float y, float z, float w)
    {
        this.floatBuffer.clear();
        this.floatBuffer.put(x).put(y).put(z).put(w);
        // Flip sets the limit to four so GL reads exactly the four values just written.
        this.floatBuffer.flip();
        return this.floatBuffer;
    }
}
