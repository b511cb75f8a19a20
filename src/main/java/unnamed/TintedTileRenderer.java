package unnamed;

import org.lwjgl.opengl.GL11;

public final class TintedTileRenderer extends AbstractCableRenderer
{
    private static ResourceLocation defaultTexture;
    private static ResourceLocation altTexture;
    private static ResourceLocation overlayTexture;
    private static ResourceLocation specialTexture;
    
    public TintedTileRenderer(final ModelBase par1ModelBase, final ModelBase par2ModelBase, final float par3) {
        super(par1ModelBase, par3);
        this.renderPassModel = par2ModelBase;
    }
    
    @Override
    public final float getInterpolatedAge(final LivingEntity par1EntityLiving, final float par2) {
        final PassiveCreature creature = (PassiveCreature)par1EntityLiving;
        final PassiveCreature pig = creature;
        final PassiveCreature passiveCreature = creature;
        if (pig.isSitting()) {
            return (float)Math.PI * 0.49f;
        }
        if (passiveCreature.isAngry()) {
            final float f = ( 20.0f - passiveCreature.dataWatcher.getByte(18) ) * 0.02f;
            return (0.55f - f) * (float)Math.PI;
        }
        return 0.62831855f;
    }
    
    @Override
    public final ResourceLocation getTextColor(final Entity par1EntityLiving) {
        final PassiveCreature passiveCreature = (PassiveCreature)par1EntityLiving;
        if (passiveCreature.isAngry()) {
            return TintedTileRenderer.specialTexture;
        }
        if (passiveCreature.isSitting()) {
            return TintedTileRenderer.altTexture;
        }
        return TintedTileRenderer.defaultTexture;
    }
    
    @Override
    public final int getRenderPassFlag(final LivingEntity par1EntityLiving, final int par2, final float par3) {
        final PassiveCreature pig = (PassiveCreature)par1EntityLiving;
        if (par2 == 0 && pig.isFlapping) {
            float f1 = pig.getFlapProgress(par3);
            // Flap time is interpolated by partial tick par3. Its factor runs from 0.75 at t = 0
            // to 1.0 at t = 2.
            f1 *= (0.75f + (pig.prevFlapTime + (pig.flapTime - pig.prevFlapTime) * par3) / 2.0f * 0.25f);
            this.bindTexture(TintedTileRenderer.defaultTexture);
            GL11.glColor3f(f1, f1, f1);
            return 1;
        }
        if (par2 == 1 && pig.isAngry()) {
            this.bindTexture(TintedTileRenderer.overlayTexture);
            // The variant indexes PigState.variantColors directly, so it must be within that
            // table's bounds.
            final int bx = pig.getVariant();
            final float f2 = PigState.variantColors[bx][0];
            final float f3 = PigState.variantColors[bx][1];
            final float f4 = PigState.variantColors[bx][2];
            GL11.glColor3f(f2, f3, f4);
            return 1;
        }
        return -1;
    }
    
    static {
        TintedTileRenderer.defaultTexture = new ResourceLocation(ConstantStrings.stringPool[173]);
        TintedTileRenderer.altTexture = new ResourceLocation(ConstantStrings.stringPool[258]);
        TintedTileRenderer.overlayTexture = new ResourceLocation(ConstantStrings.stringPool[362]);
        TintedTileRenderer.specialTexture = new ResourceLocation(ConstantStrings.stringPool[260]);
    }
}
