/*
 * Renders a FlockingCreature with a scrolling, additively blended swirl overlay while it flees.
 * Every doRender overload casts to FlockingCreature and funnels into renderSwirl, which delegates
 * to the superclass renderer. getTextColor picks the base texture, renderEquipment scales the
 * model by flee time, and getRenderPassFlag sets up GL state for the overlay. Pass 1 changes the
 * texture matrix, blending and lighting, and pass 2 restores them, so the two passes must run in
 * that order.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class EnergySwirlLayer extends AbstractCableRenderer {

	private static ResourceLocation baseTexture = new ResourceLocation(ConstantStrings.stringPool[252]);
	private static ResourceLocation swirlTexture = new ResourceLocation(ConstantStrings.stringPool[254]);
	private int savedTextureSize = 32;
	private LayoutNode model = this.mainModel;

	@Override
	public final ResourceLocation getTextColor(final Entity entity) {
		final FlockingCreature creature = (FlockingCreature) entity;
		final int fleeTicks = creature.getFleeTicks();
		// blinks between the two textures until the last 80 ticks
		if (fleeTicks > 0 && (fleeTicks > 80 || fleeTicks / 5 % 2 != 1)) {
			return swirlTexture;
		} else {
			return baseTexture;
		}
	}

	private void renderSwirl(final FlockingCreature creature, final double x, final double y, final double z,
			final float yaw, final float partialTicks) {
		SystemInfo.updateStatus(creature, true);
		if (32 != savedTextureSize) {
			savedTextureSize = 32;
			model = new CreatureModel();
		}

		super.doRender(creature, x, y, z, yaw, partialTicks);
	}

	@Override
	public final int getRenderPassFlag(final LivingEntity entity, final int pass, final float partialTicks) {
		final FlockingCreature creature = (FlockingCreature) entity;
		if (creature.isFleeing()) {
			GL11.glDepthMask(!creature.isFlagSet(5));
			// Pass 1 scrolls the texture matrix by elapsed ticks so the swirl drifts over time,
			// draws the model 1.1 times larger with additive blending, and returns 1.
			if (pass == 1) {
				float time = creature.ticksExisted + partialTicks;
				this.bindTexture(swirlTexture);
				GL11.glMatrixMode(GL11.GL_TEXTURE);
				GL11.glLoadIdentity();
				GL11.glTranslatef(MathHelper.fastCos(time * 0.02F) * 3.0F, time * 0.01F, 0.0F);
				this.renderPassModel = this.model;
				GL11.glMatrixMode(GL11.GL_MODELVIEW);
				GL11.glEnable(GL11.GL_BLEND);
				GL11.glColor4f(0.5F, 0.5F, 0.5F, 1.0F);
				GL11.glDisable(GL11.GL_LIGHTING);
				GL11.glBlendFunc(GL11.GL_ONE, GL11.GL_ONE);
				GL11.glTranslatef(0.0F, -0.01F, 0.0F);
				GL11.glScalef(1.1F, 1.1F, 1.1F);
				return 1;
			}

			// Pass 2 resets the texture matrix and turns lighting back on and blending off,
			// undoing the state pass 1 left behind.
			if (pass == 2) {
				GL11.glMatrixMode(GL11.GL_TEXTURE);
				GL11.glLoadIdentity();
				GL11.glMatrixMode(GL11.GL_MODELVIEW);
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glDisable(GL11.GL_BLEND);
			}
		}

		return -1;
	}

	@Override
	public final int renderPassModifiers(final LivingEntity entity, final int pass, final float partialTicks) {
		return -1;
	}

	public EnergySwirlLayer() {
		super(new CreatureModel(), 1.0F);
	}

	@Override
	public final void renderEquipment(final LivingEntity entity, final float partialTicks) {
		final FlockingCreature creature = (FlockingCreature) entity;
		float scale = 2.0F;
		final int fleeTicks = creature.getFleeTicks();
		if (fleeTicks > 0) {
			// Shrinks from 2.0 as flee time grows: fleeTicks 220 with partialTicks 0 gives 2.0 -
			// 220/220*0.5 = 1.5.
			scale -= (fleeTicks - partialTicks) / 220.0F * 0.5F;
		}

		GL11.glScalef(scale, scale, scale);
	}

	@Override
	public final void doRender(final AbstractMob entity, final double x, final double y, final double z,
			final float yaw, final float partialTicks) {
		// The cast throws ClassCastException for any other entity type.
		renderSwirl((FlockingCreature) entity, x, y, z, yaw, partialTicks);
	}

	@Override
	public final void doRender(final LivingEntity entity, final double x, final double y, final double z,
			final float yaw, final float partialTicks) {
		renderSwirl((FlockingCreature) entity, x, y, z, yaw, partialTicks);
	}

	@Override
	public final void doRender(final Entity entity, final double x, final double y, final double z,
			final float yaw, final float partialTicks) {
		renderSwirl((FlockingCreature) entity, x, y, z, yaw, partialTicks);
	}

}
