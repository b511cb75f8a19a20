/*
 * Renders a spider-model monster and adds a glow pass. Texture lookups for a generic Entity pass
 * through getTexture(Entity), are cast to SpiderLikeMonster, and end at
 * getTextColor(SpiderLikeMonster), which returns the shared texture unless a subclass overrides
 * it. getRenderPassFlag handles only pass 0, binding the glow texture with additive blending and
 * returning 1; other passes return -1.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class GlowRenderer extends AbstractCableRenderer
{
    private static ResourceLocation glowTexture;
    private static ResourceLocation sharedTexture;
    
    @Override
    public ResourceLocation getTextColor(final Entity entity) {
        return this.getTexture(entity);
    }

    // the entity's texture under the name that a subclass overrides
    public ResourceLocation getTexture(final Entity entity) {
        // Throws ClassCastException for an entity that is not a SpiderLikeMonster.
        return this.getTextColor((SpiderLikeMonster)entity);
    }
    
    public GlowRenderer() {
        super(new SpiderModel(), 1.0f);
        this.renderPassModel = new SpiderModel();
    }
    
    public ResourceLocation getTextColor(final SpiderLikeMonster monster) {
        return GlowRenderer.sharedTexture;
    }

    /** The same shared texture for a render context, under the overload that the small variant overrides. */
    public ResourceLocation getTexture(final RenderContext context) {
        return GlowRenderer.sharedTexture;
    }
    
    @Override
    public final float getDeathMaxRotation(final LivingEntity living) {
        return 180.0f;
    }
    
    @Override
    public final int getRenderPassFlag(final LivingEntity living, final int pass, final float partialTicks) {
        if (pass != 0) {
            return -1;
        }
        this.bindTexture(GlowRenderer.glowTexture);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        // GL_ONE, GL_ONE adds the glow colors onto what is already drawn, so black texels change
        // nothing.
        GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
        final SpiderLikeMonster monster = (SpiderLikeMonster)living;
        // Depth writes turn off while the monster's flag 5 is set.
        GL11.glDepthMask(!monster.isFlagSet(5));
        GlCapabilities.multiTexCoord2f(GlCapabilities.texture1Unit, 61680.0f, 0.0f);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        if (DisplayConfig.isGlowEnabled()) {
            FrameRecorder.flush();
        }
        return 1;
    }
    
    static {
        GlowRenderer.glowTexture = new ResourceLocation(StringTable4.strings[36]);
        GlowRenderer.sharedTexture = new ResourceLocation(ConstantStrings.stringPool[238]);
    }
}
