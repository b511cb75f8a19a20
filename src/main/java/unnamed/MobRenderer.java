/*
 * Renderer for EggLayingBird entities. Each renderCable overload casts its argument to
 * EggLayingBird and hands it to the parent renderer. The texture is always one fixed resource, and
 * the value returned as the interpolated age is derived from the bird's flap fields.
 */
package unnamed;

public final class MobRenderer extends AbstractCableRenderer {

    private DisplayConfig renderState;

    private ValueSliderButton modelPart;

    private HttpUtils shadowModel;

    private SupportedBlock lightCache;

    private static ResourceLocation defaultLayer = new ResourceLocation(ConstantStrings.stringPool[187]);

    @Override
    public final float getInterpolatedAge(LivingEntity entity, float partialTicks) {
        // Passing any other LivingEntity throws ClassCastException at this cast.
        EggLayingBird bird = (EggLayingBird)entity;
        // Both values are blended between the previous and current tick; with prevFlap 1, flap 3
        // and partialTicks 0.5 the result is 2.
        float flap = bird.prevFlap + (bird.flap - bird.prevFlap) * partialTicks;
        float flapTarget = bird.prevFlapTarget + (bird.flapTarget - bird.prevFlapTarget) * partialTicks;
        return (MathHelper.fastSin(flap) + 1.0F) * flapTarget;
    }

    public MobRenderer(LayoutNode p, float p2) {
        super(p, p2);
    }

    @Override
    public final void renderCable(AbstractMob entity, double x, double y, double z, float yaw, float partialTick) {
        renderLivingEntity((EggLayingBird)entity, x, y, z, yaw, partialTick);
    }

    @Override
    public final ResourceLocation getTextColor(Entity entity) {
        return defaultLayer;
    }

    @Override
    public final void renderCable(Entity entity, double x, double y, double z, float yaw, float partialTick) {
        renderLivingEntity((EggLayingBird)entity, x, y, z, yaw, partialTick);
    }

    private void renderLivingEntity(EggLayingBird entity, double x, double y, double z, float yaw, float partialTick) {
        super.renderCable(entity, x, y, z, yaw, partialTick);
    }

    @Override
    public final void renderCable(LivingEntity entity, double x, double y, double z, float yaw, float partialTick) {
        renderLivingEntity((EggLayingBird)entity, x, y, z, yaw, partialTick);
    }
}
