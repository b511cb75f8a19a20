/*
 * Renders a creature with a sheep model, shrinking it and its shadow when the creature's cooldown
 * is negative and choosing its texture from the creature's data flags. Every render entry point
 * casts its argument to CreatureEntity and routes through the private doRender, which hands the
 * drawing to the superclass renderCable.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ScaledMobRenderer extends AbstractCableRenderer {

	private ModelSheep renderState;
	private static ResourceLocation texture4;

	private static ResourceLocation defaultTexture = new ResourceLocation(StringConstants.strings[158]);

	private static ResourceLocation texture2;

	private static ResourceLocation texture3;

	private static ResourceLocation texture0 = new ResourceLocation(ConstantStrings.stringPool[246]);

	private static ResourceLocation texture1 = new ResourceLocation(StringConstants.strings[159]);

	private PathNavigator modelRegistry;
	private MessageOnlyThrowable shadowHelper;

	static {
		texture2 = new ResourceLocation(StringConstants.strings[160]);
		texture3 = new ResourceLocation(StringConstants.strings[161]);
		texture4 = new ResourceLocation(StringConstants.strings[162]);
	}

	public ScaledMobRenderer() {
		// The 0.5F here equals the shadowSize that renderEquipment sets for a non-negative
		// cooldown.
		super(new ModelSheep(0.0F), 0.5F);
	}

	@Override
	public final void renderEquippedItems(LivingEntity entity, float partialTicks) {
		CreatureEntity creature = (CreatureEntity) entity;

		super.renderEquippedItems(creature, partialTicks);
	}

	@Override
	public final int getRenderPassFlag(LivingEntity entity, int v1, float v2) {
		// Returns -1 for every entity and argument.
		return -1;
	}

	@Override
	public final void renderCable(AbstractMob mob, double x, double y, double z, float yaw, float partialTicks) {
		doRender((CreatureEntity) mob, x, y, z, yaw, partialTicks);
	}

	/**
	 * A non-creature entity fails the cast in the caller with a ClassCastException before any
	 * drawing starts.
	 */
	private void doRender(CreatureEntity creature, double x, double y, double z, float yaw, float partialTicks) {
		super.renderCable(creature, x, y, z, yaw, partialTicks);
	}

	@Override
	public final void renderLiving(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
		doRender((CreatureEntity) entity, x, y, z, yaw, partialTicks);
	}

	@Override
	public final void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		doRender((CreatureEntity) entity, x, y, z, yaw, partialTicks);
	}

	@Override
	public final void renderEquipment(LivingEntity entity, float partialTicks) {
		CreatureEntity creature = (CreatureEntity) entity;

		ScaledMobRenderer renderer = this;

		// A cooldown of zero or above keeps this scale; a cooldown of -1 halves it to 0.46875F and
		// the shadow size to 0.25F.
		float scale = 0.9375F;

		// negative value selects the smaller scale and shadow
		if(creature.getCooldown() < 0) {
			scale = 0.46875F;
			renderer.shadowSize = 0.25F;
		} else {
			renderer.shadowSize = 0.5F;
		}

		// Applies one factor to x, y and z, so the model keeps its proportions at either size.
		GL11.glScalef(scale, scale, scale);
	}

	@Override
	public final ResourceLocation getTextColor(Entity entity) {
		CreatureEntity creature = (CreatureEntity) entity;

		// Flags 0 to 4 each select their own texture; any other value, such as 5 or -1, gets
		// defaultTexture.
		switch(creature.getDataFlags()) {
			case 0:
				return texture0;
			case 1:
				return texture1;
			case 2:
				return texture2;
			case 3:
				return texture3;
			case 4:
				return texture4;
			default:
				return defaultTexture;
		}
	}
}
