/*
 * Renders a mob whose texture switches when watched byte 16 is nonzero and whose model is scaled
 * from its charge time.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class LivingRenderer extends AbstractCableRenderer {
	
    private TimestampCache shadowModel;
    private IntCache shadowTextureNormal;
    private static ResourceLocation shadowTextureDefault;
    private DoubleClickListener shadowTextureBright;
    private static ResourceLocation shadowTextureBlack;
    
    static {
    	shadowTextureDefault = new ResourceLocation(StringConstants3.stringTable[678]);
    	shadowTextureBlack = new ResourceLocation(StringConstants3.stringTable[679]);
    }
    
    public LivingRenderer() {
        super(new RotatingSegmentModel(), 0.5F);
    }

    @Override
	public final ResourceLocation getTextColor(Entity entity) {
		HoveringShooter i = (HoveringShooter)entity;
		return i.dataWatcher.getWatchedByte(16) != 0 ? shadowTextureBlack : shadowTextureDefault;
	}

	@Override
	public final void renderEquipment(LivingEntity entity, float delta) {		
		HoveringShooter i = (HoveringShooter)entity;		
		// Charge time is interpolated between ticks by delta, divided by 20, then clamped at zero.
		float t = (i.prevChargeTime + (i.chargeTime - i.prevChargeTime) * delta) / 20.0F;
		t = t < 0.0F ? 0.0F : t;
		// a falls from 1 toward 0 as t grows: at t=0 both scales are 4.5, and at t=1 a is 1/3,
		// giving 5.5 horizontally and about 4.17 vertically.
		float a = 1.0F / (1.0F + t * t * t * t * t * 2.0F);
	    float n = (8.0F + 1.0F / a) / 2.0F;
		GL11.glScalef(n, (a + 8.0F) / 2.0F, n);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}
}
