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
    public final int getRenderPass(final LivingEntity par1EntityLiving, final int par2, final float par3)
    {
        return -1;
    }

    @Override
    public final int getBrightnessForRender(LivingEntity par1EntityLiving, float par2, float par3)
    {
        final ExploderMob entitycreeper = (ExploderMob)par1EntityLiving;
        final float f2 = entitycreeper.getSwellProgress(par3);
        final int i = (int)(f2 * 10.0F);

        // Even tenths of progress return 0, so the overlay flashes. E.g. 0.15 is tenth 1, alpha
        // (int)(0.15*0.2*255)=7; 0.25 gives 0.
        if (i % 2 == 0)
        {
            return 0;
        }
        else
        {
            int j = (int)(f2 * 0.2F * 255F);

            // Clamped so the shift below fills only the alpha byte.
            if (j < 0)
            {
                j = 0;
            }

            if (j > 255)
            {
                j = 255;
            }

            // Alpha from the swell progress, white color
            return j << 24 | 0xFF0000 | 0xFF00 | 0xFF;
        }
    }

    @Override
    public final void renderEquipment(final LivingEntity par1EntityLiving, final float par2)
    {
        final ExploderMob entitycreeper = (ExploderMob)par1EntityLiving;
        float f1 = entitycreeper.getSwellProgress(par2);
        // The wobble uses the progress before clamping.
        final float f2 = 1.0F + MathHelper.fastSin(f1 * 100F) * f1 * 0.01F;

        if (f1 < 0.0F)
        {
            f1 = 0.0F;
        }

        if (f1 > 1.0F)
        {
            f1 = 1.0F;
        }

        // Fourth power: 0.5 gives 0.0625, so width scale 1.025 and height 1.00625 before the
        // wobble.
        f1 *= f1;
        f1 *= f1;
        final float f3 = (1.0F + f1 * 0.4F) * f2;
        // Width multiplies by the wobble and height divides by it, so they move in opposite
        // directions.
        final float f4 = (1.0F + f1 * 0.1F) / f2;
        GL11.glScalef(f3, f4, f3);
    }

    @Override
    public final int getRenderPassFlag(final LivingEntity par1EntityLiving, final int par2, final float par3)
    {
        final ExploderMob entitycreeper = (ExploderMob)par1EntityLiving;

        if (entitycreeper.isPowered())
        {
            if (entitycreeper.isFlagSet(5))
            {
                GL11.glDepthMask(false);
            }
            else
            {
                GL11.glDepthMask(true);
            }

            if (par2 == 1)
            {
                final float f1 = entitycreeper.getTimeSinceIgnited() + par3;
                this.bindTexture(animTexture);
                // 5890 is the texture matrix; shifting it by time*0.01 scrolls the overlay
                // texture.
                GL11.glMatrixMode(5890);
                GL11.glLoadIdentity();
                final float f2 = f1 * 0.01F;
                final float f3 = f1 * 0.01F;
                GL11.glTranslatef(f2, f3, 0.0F);
                this.renderPassModel = this.chargedModel;
                GL11.glMatrixMode(5888);
                GL11.glEnable(3042);
                final float f4 = 0.5F;
                GL11.glColor4f(f4, f4, f4, 1.0F);
                GL11.glDisable(2896);
                // Unlit one-one blending adds the enlarged model's colour over the base model.
                GL11.glBlendFunc(1, 1);
                return 1;
            }
            else if (par2 == 2)
            {
                // Undoes pass 1, so later draws don't inherit the scrolled texture matrix,
                // disabled lighting or blending.
                GL11.glMatrixMode(5890);
                GL11.glLoadIdentity();
                GL11.glMatrixMode(5888);
                GL11.glEnable(2896);
                GL11.glDisable(3042);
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
