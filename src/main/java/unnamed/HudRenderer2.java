/*
 * Renders FlyingMob entities with a WingModel: every doRender overload casts its argument to
 * FlyingMob and funnels into one private method, which installs a fresh WingModel whenever
 * cacheSize is not 8 and then delegates to the superclass renderer. Every entity gets the same
 * shared static texture.
 */
package unnamed;

public final class HudRenderer2 extends AbstractCableRenderer {
    private AbstractNamedValue namedValue;
    private ListEntry entry;
    private BranchPlacer placer;
    private CountdownBehavior countdown;
    private ServerSelectionList selectionList;
    private static ResourceLocation texture = new ResourceLocation(ConstantStrings.stringPool[178]);
    private int cacheSize = 8;

    @Override
    public final void doRender(LivingEntity livingEntity, double x, double y, double z, float yaw, float partialTicks) {
        // The cast throws ClassCastException for any entity that is not a FlyingMob.
        doRender((FlyingMob) livingEntity, x, y, z, yaw, partialTicks);
    }

    @Override
    public final void doRender(AbstractMob abstractMob, double x, double y, double z, float yaw, float partialTicks) {
        doRender((FlyingMob) abstractMob, x, y, z, yaw, partialTicks);
    }

    @Override
    public final ResourceLocation getTextColor(Entity entity) {
        return texture;
    }

    private void doRender(FlyingMob entity, double x, double y, double z, float yaw, float partialTicks) {
        // cacheSize starts at 8 and is set back to 8 here, so the model is rebuilt only after
        // something else changes the field.
        if (8 != cacheSize) {
            cacheSize = 8;
            mainModel = new WingModel();
        }

        super.doRender(entity, x, y, z, yaw, partialTicks);
    }

    public HudRenderer2() {
        super(new WingModel(), 0.5F);
    }

	@Override
	public final void doRender(Entity entity, double x, double y, double z, float yaw,
			float partialTicks) {
		doRender((FlyingMob) entity, x, y, z, yaw, partialTicks);
	}
}
