package unnamed;

public final class MobRenderer extends AbstractCableRenderer {

    private DisplayConfig renderState;

    private ValueSliderButton modelPart;

    private HttpUtils shadowModel;

    private SupportedBlock lightCache;

    private static ResourceLocation defaultLayer = new ResourceLocation(ConstantStrings.stringPool[187]);

    @Override
    public final float getInterpolatedAge(LivingEntity e, float p) {
        EggLayingBird e1 = (EggLayingBird)e;
        float f = e1.prevFlap + (e1.flap - e1.prevFlap) * p;
        float f1 = e1.prevFlapTarget + (e1.flapTarget - e1.prevFlapTarget) * p;
        return (MathHelper.fastSin(f) + 1.0F) * f1;
    }

    public MobRenderer(LayoutNode p, float p2) {
        super(p, p2);
    }

    /**
     * Every overload casts to EggLayingBird, so passing any other entity type throws
     * ClassCastException.
     */
    @Override
    public final void renderCable(AbstractMob e, double x, double y, double z, float p2, float p3) {
        renderLivingEntity((EggLayingBird)e, x, y, z, p2, p3);
    }

    @Override
    public final ResourceLocation getTextColor(Entity e) {
        return defaultLayer;
    }

    @Override
    public final void renderCable(Entity e, double x, double y, double z, float p2, float p3) {
        renderLivingEntity((EggLayingBird)e, x, y, z, p2, p3);
    }

    private void renderLivingEntity(EggLayingBird e, double ex, double p, double p1, float p2, float p3) {
        super.renderCable(e, ex, p, p1, p2, p3);
    }

    @Override
    public final void renderCable(LivingEntity e, double x, double y, double z, float p2, float p3) {
        renderLivingEntity((EggLayingBird)e, x, y, z, p2, p3);
    }
}
