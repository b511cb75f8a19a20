/*
 * A motionless particle that lives 200 ticks and draws as a flat, translucent, lit-tinted square.
 * It stays fully opaque at first, then fades out toward its death.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

final public class FadingParticle3 extends Particle2
{
	private static ResourceLocation TEXTURE = new ResourceLocation(StringTable4.strings[198]);
	private int maxAge;
	private IWorld world;
	private int age;

	public FadingParticle3(IWorld world, World gameWorld, double x, double y, double z)
	{
		super(gameWorld, x, y, z, 0.0D, 0.0D, 0.0D);
		this.world = world;
		this.motionZ = 0.0D;
		this.motionY = 0.0D;
		this.motionX = 0.0D;
		this.maxAge = 200;
	}
	
	@Override
	public final void m_()
	{
		this.age++;
		
		// Age starts at 0 and rises by one per tick, so the particle dies on exactly tick 200.
		if (this.age == this.maxAge)
		{
			this.die();
		}
	}

	@Override
	public final int fetchResult()
	{
		return 3;
	}

	@Override
	public final void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		float progress;
		float fade;

		// fade = 2 − 2p², capped at 1, where p is the life fraction. At age 100, p = 0.5 gives
		// 1.5, capped to 1. At age 180, p = 0.9 gives 0.38, so alpha is 0.076.
		if ((fade = 2.0F - (progress = ((float)this.age + partialTicks) / (float)this.maxAge) * progress * 2.0F) > 1.0F)
		{
			fade = 1.0F;
		}

		float alpha = fade * 0.2F;
		GL11.glDisable(GL11.GL_LIGHTING);
		// The quad is placed at the particle's position relative to the view.
		float x = (float)(this.posX - interpPosX);
		float y = (float)(this.posY - interpPosY);
		float z = (float)(this.posZ - interpPosZ);
		// The grey tint comes from the brightness of the block that contains the particle.
		float brightness = worldObj.getBrightness(MathHelper.floor(this.posX), MathHelper.floor(this.posY), MathHelper.floor(this.posZ));
		this.world.bindTexture(TEXTURE);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		Tessellator tessellator2 = tessellator;
		// This draws a 0.25-wide square lying flat in the x-z plane.
		tessellator.startDrawing(GL11.GL_QUADS);
		tessellator.setColor(brightness, brightness, brightness, alpha);
		tessellator.addVertexWithUV(x - 0.125F, y, z + 0.125F, 0.0D, 1.0D);
		tessellator.addVertexWithUV(x + 0.125F, y, z + 0.125F, 1.0D, 1.0D);
		tessellator.addVertexWithUV(x + 0.125F, y, z - 0.125F, 1.0D, 0.0D);
		tessellator.addVertexWithUV(x - 0.125F, y, z - 0.125F, 0.0D, 0.0D);
		tessellator.draw();
		// Blending and lighting are put back to their state before this quad was drawn.
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_LIGHTING);
	}
}
