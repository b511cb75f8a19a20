/*
 * Draws the floating book of an enchanting table. It bobs the book over time, turns it toward the
 * goal's yaw by the shortest path, and opens and flips its pages from interpolated goal values,
 * all inside one pushed matrix.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class EnchantTableRenderer extends 
AbstractSignalSource {
	
	private static ResourceLocation bookTexture = new ResourceLocation(StringTable9.strings[297]);
	
	private HumanoidModel2 bookModel = new HumanoidModel2();
	private CapeLayer dispatcher;
	private ThresholdLabel textureManager;
	private SubCommand tileEntityData;
	
	@Override
	public final void emit(final TileEntityBase tileEntity, final double x, final double y, final double z, final float partialTicks) {
		double zCpy = z;
		double yCpy = y;
		double xCpy = x;
		float partCpy = partialTicks;
		IdleLookGoal goal = (IdleLookGoal)tileEntity;
		EnchantTableRenderer renderer = this;
		GL11.glPushMatrix();
		GL11.glTranslatef((float)xCpy + 0.5F, (float)yCpy + 0.75F, (float)zCpy + 0.5F);
		float ticks = goal.ticksAlive + partCpy;
		// A sine of ticks * 0.1 scaled by 0.01 gives a slow bob of about a hundredth of a block.
		GL11.glTranslatef(0F, 0.1F + MathHelper2.fastSin(ticks * 0.1F) * 0.01F, 0F);
		float yaw;
		// These two loops wrap the yaw change into [-pi, pi), so a change of 5.5 becomes about
		// -0.78 and the book turns the short way.
		for(yaw = goal.yaw - goal.prevYaw; yaw >= 3.1415927F; yaw -= 6.2831855F) {
		}
		do {
			if (yaw >= -3.1415927F) {
				break;
			}
			yaw += 6.2831855F;
		} while (true);
		
		float yawAngle = goal.prevYaw + yaw * partCpy;
		GL11.glRotatef(-(yawAngle * 180F) / 3.1415927F, 0F, 1F, 0F);
		GL11.glRotatef(80F, 0F, 0F, 1F);
		renderer.bind(bookTexture);
		float pitch = (goal).prevWanderTurn + ((goal).wanderTurn - (goal).prevWanderTurn) * partCpy + 0.25F;
		float pitch1 = (goal).prevWanderTurn + ((goal).wanderTurn - (goal).prevWanderTurn) * partCpy + 0.75F;
		// Page flip takes the fractional part scaled and shifted, so pitch 2.5 gives 0.5 * 1.6 -
		// 0.3 = 0.5, clamped below to the range 0 to 1.
		float f1 = (pitch - MathHelper2.floor((double) pitch)) * 1.6F - 0.3F;
		float f2 = (pitch1 - MathHelper2.floor((double) pitch1)) * 1.6F - 0.3F;
		if (f1 < 0.0F) {
			f1 = 0F;
		}
		if (f2 < 0.0F) {
			f2 = 0F;
		}
		if (f1 > 1.0F) {
			f1 = 1F;
		}
		if (f2 > 1.0F) {
			f2 = 1F;
		}
		// The interpolated pitch, passed to the model, sets how far the book is open.
		float f4 = (goal).prevPitch + ((goal).pitch - (goal).prevPitch) * partCpy;
		GL11.glEnable(GL11.GL_CULL_FACE);
		renderer.bookModel.render(null, ticks, f1, f2, f4, 0F, 0.0625F);
		GL11.glPopMatrix();
	}
}
