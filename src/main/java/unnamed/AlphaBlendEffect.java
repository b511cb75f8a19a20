/*
 * Renders slimes with a second, alpha-blended model layer and squash scaling. On pass 0,
 * getRenderPassFlag swaps in the blend model and turns on GL blending. On pass 1 it restores the
 * opaque state. renderEquipment stretches the body from the interpolated squish amount.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class AlphaBlendEffect extends AbstractCableRenderer
{
    private static ResourceLocation LOCATION = new ResourceLocation(StringConstants3.stringTable[718]);
    private LayoutNode blendState;
    private FieldPair activeState;
    private BlockPosition2 blockPos;

    @Override
	public final ResourceLocation getTextColor(final Entity entity)
    {
        return AlphaBlendEffect.LOCATION;
    }

    public AlphaBlendEffect(final LayoutNode model, final LayoutNode blendState, final float shadowSize)
    {
        super(model, shadowSize);
        this.blendState = blendState;
    }

    @Override
	public final int getRenderPassFlag(final LivingEntity livingEntity, final int pass, final float partialTicks)
    {
        final SlimeEntity slime = (SlimeEntity)livingEntity;

        if (slime.isFlagSet(5))
        {
            // Slimes with flag 5 set get no extra layer on any pass.
            return 0;
        }
        else if (pass == 0)
        {
            this.renderPassModel = blendState;
            
            GL11.glEnable(GL11.GL_NORMALIZE);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            
            return 1;
        }
        else
        {
            if (pass == 1)
            {
                // Turns blending off and resets the colour to opaque white so that later draws are
                // not left translucent or tinted.
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            }

            return -1;
        }
    }

    @Override
	public final void renderEquipment(final LivingEntity entitylivingbaseIn, final float partialTicks)
    {
        final SlimeEntity slime = (SlimeEntity)entitylivingbaseIn;
        final float size = slime.getSize();
        // Example: size 2, prevSquish 0, squish 0.4, partialTicks 0.5 interpolate to 0.2. Dividing
        // by 2*0.5+1 = 2 gives 0.1, so the factor is 1/1.1 ≈ 0.909.
        final float newSize = (slime.prevSquishAmount + (slime.squishAmount - slime.prevSquishAmount) * partialTicks) / (size * 0.5F + 1.0F);
        final float factor = 1.0F / (newSize + 1.0F);
        
        // With size 2 and factor 0.909, X and Z scale to about 1.82 and Y to 2.2, so squish
        // flattens the body and widens it.
        GL11.glScalef(factor * size, 1.0F / factor * size, factor * size);
    }
}
