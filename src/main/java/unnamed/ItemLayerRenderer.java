/*
 * Renders a SpiderEntity through the parent renderer with an AnimalModel, and all three
 * renderCable overloads funnel into one private method that casts to SpiderEntity and delegates to
 * the parent. While the entity's limbs swing, the body tilts from side to side. While
 * recoveryTimer is non-zero, preRenderCallback also draws Blocks.heldBlock as an item, placed
 * according to the head part's x rotation. The texture is built once, from a string pool entry, in
 * the static initializer.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class ItemLayerRenderer extends AbstractCableRenderer
{
    private AnimalModel model;
    private static ResourceLocation texture;
    private EventBus glowState;

    public ItemLayerRenderer() {
        // The model is handed to the parent and then read back from mainModel as an AnimalModel,
        // so preRenderCallback can reach headPart.
        super(new AnimalModel(), 0.5f);
        this.model = (AnimalModel)this.mainModel;
    }

    @Override
    public void renderCable(final Entity entity, final double n, final double n2, final double n3, final float n4, final float n5) {
        this.renderLayer((SpiderEntity)entity, n, n2, n3, n4, n5);
    }

    @Override
    public ResourceLocation getTextColor(final Entity entity2) {
        return ItemLayerRenderer.texture;
    }

    @Override
    public void rotateCorpse(final LivingEntity entity, final float n, final float n2, final float n3) {
        final SpiderEntity config = (SpiderEntity)entity;
        super.rotateCorpse(config, n, n2, n3);
        // sway sideways while walking
        if (config.limbSwingAmount >= 0.01) {
            // The folded sawtooth swings the tilt between -6.5 and 6.5 degrees about z over a
            // 13-unit period; e.g. a phase of 0 gives (|6 - 6.5| - 3.25) / 3.25 = -0.846, about
            // -5.5 degrees. The phase is limbSwing minus limbSwingAmount * (1 - n3).
            GL11.glRotatef(6.5f * ((Math.abs((config.limbSwing - config.limbSwingAmount * (1.0f - n3) + 6.0f) % 13.0f - 6.5f) - 3.25f) / 3.25f), 0.0f, 0.0f, 1.0f);
        }
    }

    @Override
    public void renderCable(final AbstractMob entity, final double n, final double n2, final double n3, final float n4, final float n5) {
        this.renderLayer((SpiderEntity)entity, n, n2, n3, n4, n5);
    }

    @Override
    public void renderCable(final LivingEntity entity, final double n, final double n2, final double n3, final float n4, final float n5) {
        this.renderLayer((SpiderEntity)entity, n, n2, n3, n4, n5);
    }

    private void renderLayer(final SpiderEntity spiderEntity, final double n, final double n2, final double n3, final float n4, final float n5) {
        super.renderCable(spiderEntity, n, n2, n3, n4, n5);
    }

    @Override
    public void preRenderCallback(final LivingEntity entity, final float n) {
        final SpiderEntity spiderEntity = (SpiderEntity)entity;
        super.preRenderCallback(spiderEntity, n);
        if (spiderEntity.recoveryTimer != 0) {
            // Rescaled normals keep lighting right after the later glScalef, and the push/pop pair
            // keeps the item transforms from leaking into the entity's own matrix, so these calls
            // must stay paired in this order.
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            GL11.glPushMatrix();
            // Converts the head's x rotation from radians to degrees and adds 5, so the item
            // pitches with the head.
            GL11.glRotatef(5.0f + 180.0f * this.model.headPart.rotationX / 3.1415927f, 1.0f, 0.0f, 0.0f);
            GL11.glTranslatef(-0.6875f, 1.25f, -0.9375f);
            GL11.glRotatef(90.0f, 1.0f, 0.0f, 0.0f);
            GL11.glScalef(0.8f, -0.8f, 0.8f);
            final int brightnessForRender = spiderEntity.getBrightnessForRender(n);
            // Splits the packed brightness into its low and high 16-bit halves for the second
            // texture unit; e.g. 15728880 gives 240 and 240.
            GlCapabilities.multiTexCoord2f(GlCapabilities.texture1Unit, brightnessForRender % 65536, brightnessForRender / 65536);
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            // The atlas bound here is the texture renderItem draws the block with.
            this.bindTexture(TextureAtlas.missingLocation);
            this.itemRenderer.renderItem(Blocks.heldBlock, 0, 1.0f);
            GL11.glPopMatrix();
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        }
    }
    
    static {
        // Runs once per class, so every instance returns this same location from getTextColor,
        // whatever entity is passed.
        final String s = ConstantStrings.stringPool[207];
        ItemLayerRenderer.texture = new ResourceLocation(s);
    }
}
