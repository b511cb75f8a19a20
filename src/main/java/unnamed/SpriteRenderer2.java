/*
 * Draws an experience orb as a camera-facing textured quad. The doRender method casts the entity
 * to ExperienceOrb and selects one of eleven cells from a 4×4 sprite sheet by xpValue. It applies
 * the orb's light value to the second texture unit and tints the quad with a colour that cycles
 * over the orb's tick count. All GL transforms sit between a push and a pop of the matrix.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class SpriteRenderer2 extends RendererBase {
    /**
     * One texture shared by every instance and returned for every entity.
     */
    private static ResourceLocation defaultTexture = new ResourceLocation(
            StringTable7.strings[248]);

    public SpriteRenderer2() {
        super();
        // Shadow radius and opacity fields inherited from RendererBase.
        this.shadowSize = 0.15F;
        this.shadowStrength = 0.75F;
    }

    @Override
    public final ResourceLocation getTextColor(Entity entity) {
        return defaultTexture;
    }

    @Override
    public final void doRender(Entity entity, double x, double y, double z,
                          float yaw, float partialTicks) {
        // Throws ClassCastException if called with any other entity type.
        ExperienceOrb entityXPOrb = (ExperienceOrb) entity;
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, (float) z);
        this.bindEntityTexture(entityXPOrb);

        // Pick the sprite from the 4x4 sheet by the orb's experience value
        int textureIndex = entityXPOrb.xpValue >= 2477 ? 10
                : entityXPOrb.xpValue >= 1237 ? 9
                : entityXPOrb.xpValue >= 617 ? 8
                : entityXPOrb.xpValue >= 307 ? 7
                : entityXPOrb.xpValue >= 149 ? 6
                : entityXPOrb.xpValue >= 73 ? 5
                : entityXPOrb.xpValue >= 37 ? 4
                : entityXPOrb.xpValue >= 17 ? 3
                : entityXPOrb.xpValue >= 7 ? 2 : entityXPOrb.xpValue >= 3 ? 1 : 0;
        // Each cell is 16 of 64 units, so a 4×4 grid. For example, index 6 gives column 6%4=2, so
        // u runs 32/64=0.5 to 0.75, and row 6/4=1, so v runs 0.25 to 0.5.
        float minU = (float) (textureIndex % 4 * 16) / 64.0F;
        float maxU = (float) (textureIndex % 4 * 16 + 16) / 64.0F;
        float minV = (float) (textureIndex / 4 * 16) / 64.0F;
        float maxV = (float) (textureIndex / 4 * 16 + 16) / 64.0F;
        float size = 1.0F;
        float xOffset = 0.5F;
        float yOffset = 0.25F;
        // The value from getFallDamage is split into two lightmap coordinates. For non-negative
        // input, the low and high 16 bits are separated: 15728880 gives lightU 240 and lightV 240.
        int brightness = entityXPOrb.getFallDamage(partialTicks);
        int lightU = brightness % 65536;
        int lightV = brightness / 65536;
        GLStateManager.multiTexCoord2f(GLStateManager.texture1Unit,
                lightU, lightV);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Time advances at half the tick rate, smoothed by partialTicks.
        float time = ((float) entityXPOrb.tickCount + partialTicks) / 2.0F;
        // Red swings between 0 and 255 with the sine. Blue is phase-shifted and scaled by 0.1, so
        // it stays within 0 to 51. Green is fixed at full.
        int color = (int) ((MathHelper.fastSin(time + 0.0F) + 1.0F) * 0.5F * 255.0F);
        int green = 255;
        int blue = (int) ((MathHelper.fastSin(time + 4.1887903F) + 1.0F) * 0.1F * 255.0F);
        // Packs the channels as 0xRRGGBB for setColorRGBA.
        color = color << 16 | green << 8 | blue;
        // Undoes the viewer's yaw and then pitch so the quad always faces the camera.
        GL11.glRotatef(180.0F - this.renderManager.playerViewY,
                0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-this.renderManager.playerViewX, 1.0F,
                0.0F, 0.0F);
        float scale = 0.3F;
        // Shrinks the unit quad to 0.3 blocks.
        GL11.glScalef(scale, scale, scale);
        Tessellator tessellator = Tessellator.instance;
        // The four vertices run from bottom-left to top-left, centred
        // horizontally and dropped a quarter below the origin.
        tessellator.startDrawing(GL11.GL_QUADS);
        // Alpha 128 draws the orb half-transparent.
        tessellator.setColorRGBA(color, 128);
        tessellator.setNormal(0.0F, 1.0F, 0.0F);
        tessellator.addVertexWithUV(
                0.0D - xOffset, 0.0D - yOffset, 0.0D,
                (double) minU, (double) maxV);
        tessellator.addVertexWithUV(
                size - xOffset, 0.0D - yOffset, 0.0D,
                (double) maxU, (double) maxV);
        tessellator.addVertexWithUV(
                size - xOffset, 1.0D - yOffset, 0.0D,
                (double) maxU, (double) minV);
        tessellator.addVertexWithUV(
                0.0D - xOffset, 1.0D - yOffset, 0.0D,
                (double) minU, (double) minV);
        tessellator.draw();
        // Turns off GL_BLEND and GL_RESCALE_NORMAL before the matrix is restored.
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glPopMatrix();
    }
}
