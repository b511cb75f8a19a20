/*
 * Draws an Enderman. preRenderCallback draws its carried block in front of the model, and
 * renderItem sets the model's sneak and child flags and jitters a screaming one before the base
 * render. shouldRenderPass sets up an additive glow layer for pass 0. Every entry point casts its
 * entity to Enderman, so any other entity fails with ClassCastException.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class ItemEntityRenderer extends AbstractCableRenderer {
    private RenderContext renderContext;
    private static ResourceLocation itemTexture = new ResourceLocation(ConstantStrings.stringPool[199]);
    private static ResourceLocation shadowTexture2 = new ResourceLocation(StringConstants2.strings[410]);
    private ModelSheepHead itemModel;
    private ButtonFactory resources;
    private Random random = new Random();

    public ItemEntityRenderer() {
        super(new ModelSheepHead(), 0.5F);
        // The model built in the super call is kept here with its own type and is also used as the
        // render-pass model.
        this.itemModel = (ModelSheepHead) this.mainModel;
        this.renderPassModel = this.itemModel;
    }

    @Override
    public ResourceLocation getTextColor(Entity entity) {
        return itemTexture;
    }

    @Override
    public void preRenderCallback(LivingEntity entity, float partialTicks) {
        Enderman enderman = (Enderman) entity;
        super.preRenderCallback(enderman, partialTicks);
        Block block = enderman.getCarriedBlock();
        // Nothing is drawn when the carried block's material is air.
        if (block.material != Material3.AIR) {
            // Rescaled normals keep lighting correct under the scale below. It is disabled again
            // after the pop.
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            GL11.glPushMatrix();
            // Moves the block in front of the body, tilts it 20 degrees about X and 45 degrees
            // about Y, and halves its size with X and Y mirrored.
            GL11.glTranslatef(0.0F, 0.6875F, -0.75F);
            GL11.glRotatef(20.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
            GL11.glScalef(-0.5F, -0.5F, 0.5F);
            int i = enderman.getBrightnessForRender(partialTicks);
            // Splits the packed brightness into two 16-bit lightmap coordinates. For example,
            // 15728880 gives j = 240 and k = 240.
            int j = i % 65536;
            int k = i / 65536;
            GlCapabilities.setLightmapCoords(GlCapabilities.texture1Unit, j, k);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            this.bindTexture(TextureAtlas.missingLocation);
            this.blockRenderer.render(enderman.getCarriedBlock(), enderman.getCarriedBlockData(), 1.0F);
            GL11.glPopMatrix();
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        }
    }

    @Override
    public void doRender(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderItem((Enderman) entity, x, y, z, yaw, partialTicks);
    }

    @Override
    public void doRender(AbstractMob entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderItem((Enderman) entity, x, y, z, yaw, partialTicks);
    }

    @Override
    public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        this.renderItem((Enderman) entity, x, y, z, yaw, partialTicks);
    }

    private void renderItem(Enderman entity, double x, double y, double z, float yaw, float partialTicks) {
        Block block = entity.getCarriedBlock();
        // Sneak is set while a non-air block is carried, and child mirrors screaming.
        this.itemModel.isSneak = block.material != Material3.AIR;
        this.itemModel.isChild = entity.isScreaming();
        if (entity.isScreaming()) {
            // A fresh Gaussian offset with standard deviation 0.02 on each render makes a
            // screaming Enderman shake, on x and z only.
            x += this.random.nextGaussian() * 0.02;
            z += this.random.nextGaussian() * 0.02;
        }
        super.doRender(entity, x, y, z, yaw, partialTicks);
    }

    @Override
    public int shouldRenderPass(LivingEntity entity, int pass, float partialTicks) {
        Entity enderman = (Enderman) entity;
        // Only pass 0 draws the layer and returns 1; any other pass returns -1.
        if (pass != 0) {
            return -1;
        }
        this.bindTexture(shadowTexture2);
        // Sets up additive blending (GL_ONE, GL_ONE) with the alpha test off.
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
        GL11.glDisable(GL11.GL_LIGHTING);
        // Depth writes are off while flag 5 is set.
        GL11.glDepthMask(!enderman.getFlag(5));
        // Full brightness for the glowing layer.
        GlCapabilities.setLightmapCoords(GlCapabilities.texture1Unit, 61680.0F, 0.0F);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        if (ShaderSupport.isActive()) {
            ShaderHooks.beginGlowPass();
        }
        return 1;
    }
}
