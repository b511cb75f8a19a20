/*
 * Draws AmbientFlyer entities with one fixed texture and a BipedModel2, scaled to 0.35 and bobbing
 * vertically unless resting. Every public doRender overload casts to AmbientFlyer and forwards to
 * the private one, so any other entity type throws ClassCastException.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class CreatureRenderer extends AbstractCableRenderer {

	private static ResourceLocation texture = new ResourceLocation(ConstantStrings.stringPool[165]);
	private ForwardingContainer headModel;
	private FieldResolver bodyModel;
	private EmptyHolder legsModel;
	private StatusScreen hatModel;
	private int renderState = 36;

	@Override
	public final void rotateCorpse(LivingEntity entity, float f, float f1, float f2) {
		if (!((AmbientFlyer) entity).isResting()) {
			// The offset swings between -0.1 and 0.1 with f; at f = 0 it is 0.1. Resting uses a
			// fixed -0.1 drop instead, and both are applied before the base rotation.
			float multiplier = MathHelper.fastCos(f * 0.3F) * 0.1F;
			GL11.glTranslatef(0.0F, multiplier, 0.0F);
		} else {
			GL11.glTranslatef(0.0F, -0.1F, 0.0F);
		}
		super.rotateCorpse(entity, f, f1, f2);
	}

	public CreatureRenderer() {
		super(new BipedModel2(), 0.25F);
	}

	/**
	 * Returns the same texture for every entity.
	 */
	@Override
	public final ResourceLocation getTextColor(Entity entity) {
		return texture;
	}

	/**
	 * Shrinks the model uniformly to 35% of its size.
	 */
	@Override
	public final void renderEquipment(LivingEntity entity, float partialTickTime) {
		GL11.glScalef(0.35F, 0.35F, 0.35F);
	}

	@Override
	public final void translateToEntity(
		LivingEntity entity, double x, double y, double z) {
		super.translateToEntity((AmbientFlyer) entity, x, y, z);
	}

	@Override
	public final void doRender(LivingEntity entity, double x, double y, double z,
			float yaw, float partialTicks) {
		this.doRender((AmbientFlyer) entity, x, y, z, yaw, partialTicks);
	}

	@Override
	public final void doRender(AbstractMob entity, double x, double y, double z,
			float yaw, float partialTicks) {
		this.doRender((AmbientFlyer) entity, x, y, z, yaw, partialTicks);
	}

	@Override
	public final void doRender(Entity entity, double x, double y, double z,
			float yaw, float partialTicks) {
		this.doRender((AmbientFlyer) entity, x, y, z, yaw, partialTicks);
	}

	private void doRender(AmbientFlyer entity, double x, double y, double z,
			float yaw, float partialTicks) {
		if (36 != this.renderState) {
			this.renderState = 36;
			mainModel = new BipedModel2();
		}

		super.doRender(entity, x, y, z, yaw, partialTicks);
	}
}
