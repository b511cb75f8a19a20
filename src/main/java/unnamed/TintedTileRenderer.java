/*
 * Renders a PassiveCreature with a base texture chosen by whether it is angry or sitting, and with
 * an angle taken from that same state. Extra render passes shade the base texture by flap
 * progress, or tint an overlay with the creature's variant colour. The static block builds the
 * four textures once from the string pool.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class TintedTileRenderer extends AbstractCableRenderer
{
    private static ResourceLocation defaultTexture;
    private static ResourceLocation altTexture;
    private static ResourceLocation overlayTexture;
    private static ResourceLocation specialTexture;
    
    public TintedTileRenderer(final ModelBase mainModel, final ModelBase passModel, final float shadowSize) {
        super(mainModel, shadowSize);
        this.renderPassModel = passModel;
    }
    
    @Override
    public final float getInterpolatedAge(final LivingEntity entity, final float partialTicks) {
        final PassiveCreature creature = (PassiveCreature)entity;
        final PassiveCreature pig = creature;
        final PassiveCreature passiveCreature = creature;
        // Sitting takes priority over angry here, while getTextColor checks angry first.
        if (pig.isSitting()) {
            return (float)Math.PI * 0.49f;
        }
        if (passiveCreature.isAngry()) {
            // The angle drops 0.02π for each point that data watcher byte 18 is below 20. A value
            // of 20 gives 0.55π, and a value of 10 gives 0.35π.
            return (0.55f - ( 20.0f - passiveCreature.dataWatcher.getByte(18) ) * 0.02f) * (float)Math.PI;
        }
        // 0.62831855 is 0.2π.
        return 0.62831855f;
    }
    
    @Override
    public final ResourceLocation getTextColor(final Entity entity) {
        final PassiveCreature passiveCreature = (PassiveCreature)entity;
        if (passiveCreature.isAngry()) {
            return TintedTileRenderer.specialTexture;
        }
        if (passiveCreature.isSitting()) {
            return TintedTileRenderer.altTexture;
        }
        return TintedTileRenderer.defaultTexture;
    }
    
    @Override
    public final int getRenderPassFlag(final LivingEntity entity, final int pass, final float partialTicks) {
        final PassiveCreature pig = (PassiveCreature)entity;
        // Returns 1 when this pass has bound a texture and set a colour, and -1 when the pass is
        // not used for this creature.
        if (pass == 0 && pig.isFlapping) {
            float shade = pig.getFlapProgress(partialTicks);
            // Flap time is interpolated by partialTicks. Its factor runs from 0.75 at t = 0
            // to 1.0 at t = 2.
            shade *= (0.75f + (pig.prevFlapTime + (pig.flapTime - pig.prevFlapTime) * partialTicks) / 2.0f * 0.25f);
            this.bindTexture(TintedTileRenderer.defaultTexture);
            GL11.glColor3f(shade, shade, shade);
            return 1;
        }
        if (pass == 1 && pig.isAngry()) {
            this.bindTexture(TintedTileRenderer.overlayTexture);
            final int variant = pig.getVariant();
            // The row chosen by variant holds red, green and blue at indices 0, 1 and 2.
            final float red = PigState.variantColors[variant][0];
            final float green = PigState.variantColors[variant][1];
            final float blue = PigState.variantColors[variant][2];
            GL11.glColor3f(red, green, blue);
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
