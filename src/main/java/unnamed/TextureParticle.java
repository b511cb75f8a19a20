/*
 * Short-lived animated particle drawn as a single textured quad. The constructor picks a lifetime,
 * a grey tint and a scale. m_ advances age2 once per tick and removes the particle at maxAge.
 * renderParticle maps the interpolated age onto one of 16 frames of the shared particleTexture and
 * emits the quad.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class TextureParticle extends Particle2
{
    private ItemRenderEngine textureManager;
    private int age2;
    private int maxAge;
    private static ResourceLocation particleTexture;
    private TextureSprite texture;
    private float particleScale;

    @Override
    public final int getFallDamage(final float f) {
        return 61680;
    }

    @Override
    public final int fetchResult() {
        return 3;
    }

    public TextureParticle(final ItemRenderEngine textureManager1, final World world, final double n, final double n2, final double n3, final double n4, final double n5, final double n6) {
        super(world, n, n2, n3, 0.0, 0.0, 0.0);
        this.textureManager = textureManager1;
        // nextInt(4) yields 0 to 3, so maxAge is 6 to 9 ticks.
        this.maxAge = 6 + this.random.nextInt(4);
        // One random value in 0.4 to 1.0 goes to all three channels, giving a grey tint.
        this.red = (this.green = (this.blue = this.random.nextFloat() * 0.6f + 0.4f));
        // For n4 = 0 the scale is 1.0 and for n4 = 1 it is 0.5; renderParticle doubles it for the
        // quad's offset.
        this.particleScale = 1.0f - (float)n4 * 0.5f;
    }

    @Override
    public final void m_() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        ++this.age2;
        // age2 starts at 0 and rises by one per tick, so equality is reached exactly once.
        if (this.age2 == this.maxAge) {
            this.die();
        }
    }

    @Override
    public final void renderParticle(final Tessellator tessellator, final float n, final float n2, final float n3, final float n4, final float n5, final float n6) {
        int n7;
        // Example: with maxAge 8, age2 4 and partial tick 0.5, the frame is 4.5 * 15 / 8 = 8.4375,
        // truncated to 8; frames past 15 are not drawn.
        if ((n7 = (int)((this.age2 + n) * 15.0f / this.maxAge)) <= 15) {
            this.textureManager.bindTexture(TextureParticle.particleTexture);
            // pick the current frame's cell in a 4x4 texture atlas
            float n8;
            // The 0.24975 span stops just short of the neighbouring cell; frame 8 gives u 0 to
            // 0.24975 and v 0.5 to 0.74975.
            final float n9 = (n8 = n7 % 4 / 4.0f) + 0.24975f;
            float n10;
            final float n11 = (n10 = n7 / 4 / 4.0f) + 0.24975f;
            final float n12 = 2.0f * this.particleScale;
            // The position is interpolated between the last two ticks by n and then made relative
            // to the camera.
            float n13 = (float)(this.prevPosX + (this.posX - this.prevPosX) * n - TextureParticle.cameraX);
            float n14 = (float)(this.prevPosY + (this.posY - this.prevPosY) * n - TextureParticle.cameraY);
            float n15 = (float)(this.prevPosZ + (this.posZ - this.prevPosZ) * n - TextureParticle.cameraZ);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            // Lighting is switched off for the quad and must be switched on again
            // after drawing.
            GL11.glDisable(GL11.GL_LIGHTING);
            RenderState.disableLighting();
            final Tessellator tessellator2;
            (tessellator2 = tessellator).startDrawing(GL11.GL_QUADS);
            tessellator.setColorRGBA(this.blue, this.green, this.red, 1.0f);
            tessellator.setNormal(0.0f, 1.0f, 0.0f);
            // A fixed brightness is used rather than one taken from the world.
            tessellator.setBrightness(240);
            // Each corner moves the centre by plus or minus n2 and n5 on x, n3 on y, and n4 and n6
            // on z, all scaled by n12.
            tessellator.addVertexWithUV(n13 - n2 * n12 - n5 * n12, n14 - n3 * n12, n15 - n4 * n12 - n6 * n12, n9, n11);
            tessellator.addVertexWithUV(n13 - n2 * n12 + n5 * n12, n14 + n3 * n12, n15 - n4 * n12 + n6 * n12, n9, n10);
            tessellator.addVertexWithUV(n13 + n2 * n12 + n5 * n12, n14 + n3 * n12, n15 + n4 * n12 + n6 * n12, n8, n10);
            tessellator.addVertexWithUV(n13 + n2 * n12 - n5 * n12, n14 - n3 * n12, n15 + n4 * n12 - n6 * n12, n8, n11);
            tessellator2.draw();
            GL11.glPolygonOffset(0.0f, 0.0f);
            GL11.glEnable(GL11.GL_LIGHTING);
        }
    }

    static {
        // The texture location is built once per class load and shared by every instance.
        TextureParticle.particleTexture = new ResourceLocation(StringTable4.strings[127]);
    }
}
