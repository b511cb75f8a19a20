/*
 * Renders a swelling exploding mob with a humanoid model, driving three effects from its swell
 * progress. These are a flashing white overlay color, a stretch of the model that grows near full
 * swell, and, for powered mobs, an additively blended pass with a scrolling texture on a slightly
 * larger model. getRenderPassFlag sets GL state in pass 1 and restores it in pass 2, so the passes
 * must run in that order.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class PulseLayerRenderer extends AbstractCableRenderer
{
    private static ResourceLocation animTexture = new ResourceLocation(StringTable6.strings[450]);
    private static ResourceLocation glowTexture = new ResourceLocation(ConstantStrings.stringPool[193]);

    private LivingEntity entity;

    /** Slightly enlarged model drawn as the charged overlay layer */
    private LayoutNode chargedModel = new HumanoidModel4(2.0F);
    private RenderContext context;

    public PulseLayerRenderer()
    {
        super(new HumanoidModel4(), 0.5F);
    }

    @Override
    public final int getRenderPass(final LivingEntity living, final int pass, final float partialTicks)
    {
        return -1;
    }

    @Override
    public final int getBrightnessForRender(LivingEntity living, float brightness, float partialTicks)
    {
        final ExploderMob exploder = (ExploderMob)living;
        final float progress = exploder.getSwellProgress(partialTicks);
        final int tenth = (int)(progress * 10.0F);

        // tenth flips parity every 0.1 of progress, so the overlay flashes. Progress 0.25 gives
        // tenth 2 and no overlay, while 0.15 gives tenth 1 and alpha (int)(0.15 * 0.2 * 255) = 7,
        // i.e. 0x07FFFFFF.
        if (tenth % 2 == 0)
        {
            return 0;
        }
        else
        {
            int alpha = (int)(progress * 0.2F * 255F);

            if (alpha < 0)
            {
                alpha = 0;
            }

            if (alpha > 255)
            {
                alpha = 255;
            }

            // Alpha from the swell progress, white color
            return alpha << 24 | 0xFF0000 | 0xFF00 | 0xFF;
        }
    }

    @Override
    public final void renderEquipment(final LivingEntity living, final float partialTicks)
    {
        final ExploderMob exploder = (ExploderMob)living;
        float progress = exploder.getSwellProgress(partialTicks);
        // The wobble uses the progress before the clamp below.
        final float wobble = 1.0F + MathHelper.fastSin(progress * 100F) * progress * 0.01F;

        if (progress < 0.0F)
        {
            progress = 0.0F;
        }

        if (progress > 1.0F)
        {
            progress = 1.0F;
        }

        // Squaring twice raises progress to the fourth power, so growth stays small until late.
        // For example, 0.5 becomes 0.0625, giving factors 1.025 for width and 1.00625 for height
        // before the wobble.
        progress *= progress;
        progress *= progress;
        final float widthScale = (1.0F + progress * 0.4F) * wobble;
        // Dividing by the wobble makes height shrink as width grows.
        final float heightScale = (1.0F + progress * 0.1F) / wobble;
        GL11.glScalef(widthScale, heightScale, widthScale);
    }

    @Override
    public final int getRenderPassFlag(final LivingEntity living, final int pass, final float partialTicks)
    {
        final ExploderMob exploder = (ExploderMob)living;

        if (exploder.isPowered())
        {
            if (exploder.isFlagSet(5))
            {
                GL11.glDepthMask(false);
            }
            else
            {
                GL11.glDepthMask(true);
            }

            if (pass == 1)
            {
                final float time = exploder.getTimeSinceIgnited() + partialTicks;
                this.bindTexture(animTexture);
                GL11.glMatrixMode(GL11.GL_TEXTURE);
                GL11.glLoadIdentity();
                // The texture matrix is offset by a hundredth of the ticks since ignition, which
                // scrolls the texture; at 50 ticks both offsets are 0.5.
                final float offsetX = time * 0.01F;
                final float offsetY = time * 0.01F;
                GL11.glTranslatef(offsetX, offsetY, 0.0F);
                this.renderPassModel = this.chargedModel;
                GL11.glMatrixMode(GL11.GL_MODELVIEW);
                GL11.glEnable(GL11.GL_BLEND);
                final float shade = 0.5F;
                GL11.glColor4f(shade, shade, shade, 1.0F);
                GL11.glDisable(GL11.GL_LIGHTING);
                // Additive blending with lighting off and half-grey color makes the layer glow
                // over the base model.
                GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
                return 1;
            }
            else if (pass == 2)
            {
                // Undoes pass 1 by resetting the texture matrix, turning lighting back on and
                // blending off.
                GL11.glMatrixMode(GL11.GL_TEXTURE);
                GL11.glLoadIdentity();
                GL11.glMatrixMode(GL11.GL_MODELVIEW);
                GL11.glEnable(GL11.GL_LIGHTING);
                GL11.glDisable(GL11.GL_BLEND);
                return -1;
            }
            else
            {
                return -1;
            }
        }
        else
        {
            return -1;
        }
    }

    @Override
    public final ResourceLocation getTextColor(Entity entity)
    {
        return glowTexture;
    }
}
