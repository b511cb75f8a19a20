/*
 * Draws a fishing hook entity as a half-size, camera-facing sprite, then, if it has an angler, a
 * sagging line from the hook to a point near the angler. Hook and angler positions, angles and
 * swing are interpolated between previous and current tick values by partialTicks. The line's far
 * end is a rotated hand offset in first person for the local player, and a body-relative point
 * otherwise. The sprite texture is bound through bindArrowTexture, and getTextColor returns it.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class ArrowRenderer2 extends RendererBase {
	private static ResourceLocation arrowTexture = new ResourceLocation(StringTable8.strings[909]);
	private VideoSettingsScreen renderManager2;
	
	@Override
	public final void doRender(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
		FishingHook hook = (FishingHook)entity;
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		// Normal rescaling keeps the quad's lighting normal unit length under the 0.5 scale below.
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		GL11.glScalef(0.5F, 0.5F, 0.5F);
		this.bindArrowTexture(hook);
		Tessellator tessellator = Tessellator.instance;
		// Undoing the camera's yaw and then its pitch turns the quad to face the viewer.
		GL11.glRotatef(180.0F - this.renderManager.playerViewY, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-this.renderManager.playerViewX, 1.0F, 0.0F, 0.0F);
		// camera-facing quad with the hook sprite
		tessellator.startDrawing(GL11.GL_QUADS);
		tessellator.setNormal(0.0F, 1.0F, 0.0F);
		// The UVs span 0.0625 to 0.125 across and 0.125 to 0.1875 down, one sixteenth of the
		// texture each way.
		tessellator.addVertexWithUV(-0.5D, -0.5D, 0.0D, 0.0625D, 0.1875D);
		tessellator.addVertexWithUV(0.5D, -0.5D, 0.0D, 0.125D, 0.1875D);
		tessellator.addVertexWithUV(0.5D, 0.5D, 0.0D, 0.125D, 0.125D);
		tessellator.addVertexWithUV(-0.5D, 0.5D, 0.0D, 0.0625D, 0.125D);
		tessellator.draw();
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		// Popping here means the line below uses plain world offsets, without the sprite's scale
		// or rotation.
		GL11.glPopMatrix();
		if(hook.angler != null) {
			// swing is sin(sqrt(p) * pi): p = 0.25 gives sin(pi / 2) = 1, and p = 0 or 1 gives 0.
			float swing = MathHelper2.fastSin(MathHelper2.sqrtFloat(hook.angler.getSwingProgress(partialTicks)) * 3.1415927F);
			Vec3 rodOffset = Vec3.create(-0.5D, 0.03D, 0.8D);
			// Interpolated pitch and yaw are turned from degrees to radians before rotating the
			// offset.
			rodOffset.rotatePitch(-(hook.angler.prevRotationPitch + (hook.angler.rotationPitch - hook.angler.prevRotationPitch) * partialTicks) * 3.1415927F / 180.0F);
			rodOffset.rotateYaw(-(hook.angler.prevRotationYaw + (hook.angler.rotationYaw - hook.angler.prevRotationYaw) * partialTicks) * 3.1415927F / 180.0F);
			rodOffset.rotateYaw(swing * 0.5F);
			rodOffset.rotatePitch(-swing * 0.7F);
			double rodX = hook.angler.prevPosX + (hook.angler.posX - hook.angler.prevPosX) * partialTicks + rodOffset.x;
			double rodY = hook.angler.prevPosY + (hook.angler.posY - hook.angler.prevPosY) * partialTicks + rodOffset.y;
			double rodZ = hook.angler.prevPosZ + (hook.angler.posZ - hook.angler.prevPosZ) * partialTicks + rodOffset.z;
			// Only the third-person branch uses this; other entities' anchors get their eye height
			// added.
			double eyeHeight = hook.angler == GameClient.getInstance().player ? 0.0D : (double)hook.angler.getEyeHeight();
			// The rotated offset is kept only for the local player in first person.
			if(this.renderManager.options.thirdPersonView > 0 || hook.angler != GameClient.getInstance().player) {
				// anchor the line beside the angler using the body yaw
				float bodyYaw = (hook.angler.prevRenderYawOffset + (hook.angler.renderYawOffset - hook.angler.prevRenderYawOffset) * partialTicks) * 3.1415927F / 180.0F;
				double sin = (double)MathHelper2.fastSin(bodyYaw);
				double cos = (double)MathHelper2.fastCos(bodyYaw);
				// The anchor sits 0.35 sideways and 0.85 along the body yaw, 0.45 below eye level.
				rodX = hook.angler.prevPosX + (hook.angler.posX - hook.angler.prevPosX) * (double)partialTicks - cos * 0.35D - sin * 0.85D;
				rodY = hook.angler.prevPosY + eyeHeight + (hook.angler.posY - hook.angler.prevPosY) * (double)partialTicks - 0.45D;
				rodZ = hook.angler.prevPosZ + (hook.angler.posZ - hook.angler.prevPosZ) * (double)partialTicks - sin * 0.35D + cos * 0.85D;
			}

			double hookX = hook.prevPosX + (hook.posX - hook.prevPosX) * (double)partialTicks;
			double hookY = hook.prevPosY + (hook.posY - hook.prevPosY) * (double)partialTicks + 0.25D;
			double hookZ = hook.prevPosZ + (hook.posZ - hook.prevPosZ) * (double)partialTicks;
			double deltaX = (double)((float)(rodX - hookX));
			double deltaY = (double)((float)(rodY - hookY));
			double deltaZ = (double)((float)(rodZ - hookZ));
			GL11.glDisable(GL11.GL_TEXTURE_2D);
			GL11.glDisable(GL11.GL_LIGHTING);
			// fishing line as a sagging strip from the hook to the rod
			tessellator.startDrawing(GL11.GL_LINE_STRIP);
			tessellator.setFlags(0);

			// Seventeen vertices run from the hook at progress 0 to the rod at 1. Height follows
			// (t*t + t) / 2, so t = 0.5 gives 0.375 of deltaY, a sag below the straight line, and
			// t = 1 gives all of it.
			for(int segment = 0; segment <= 16; segment++) {
				float progress = segment / 16.0F;
				tessellator.addVertex(x + deltaX * progress, y + deltaY * (progress * progress + progress) * 0.5D + 0.25D, z + deltaZ * progress);
			}

			tessellator.draw();
			// Lighting and texturing are turned back on for later rendering.
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
		}
	}

	@Override
	public final ResourceLocation getTextColor(Entity entity) {
		// Every entity gets the same texture.
		return arrowTexture;
	}

	// the entity's texture under the name that doRender calls
	private void bindArrowTexture(FishingHook hook) {
		this.bindEntityTexture(hook);
	}
}
