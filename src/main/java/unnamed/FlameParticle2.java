/*
 * A short-lived particle that rises with the velocity it is given, slows each tick and changes
 * size and texture frame as its age counter runs down to zero, then removes itself.
 */
package unnamed;

public final class FlameParticle2 extends Particle2
{
	
	private TextureSprite textureSprite;
	private RenderLayer renderLayer;
	private ColorPalette colorPalette;
	
	@Override
	public final void onUpdate()
	{
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		this.motionY -= gravity;
		this.move(this.motionX, this.motionY, this.motionZ);
		// Keeps 98% of the velocity each tick, so motion decays geometrically rather than
		// stopping.
		this.motionX *= 0.9800000190734863D;
		this.motionY *= 0.9800000190734863D;
		this.motionZ *= 0.9800000190734863D;
		int remaining;
		final float scale;
		// Grows as the remaining lifetime runs down
		this.setSize((scale = (remaining = 60 - particleAge) * 0.001F), scale);
		// Cycles through texture frames 19 to 22; for example age 10 gives remaining 50, scale
		// 0.05 and frame 19 + 2 = 21.
		this.setTextureIndex(19 + (remaining % 4));
		// Post-decrement: the particle dies on the tick its age reaches zero.
		if (particleAge-- <= 0)
			this.setDead();
	}
	
	public FlameParticle2(final World world, final double x, final double y, final double z, final double velocityX, final double velocityY, final double velocityZ)
	{
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		this.motionX *= 0.30000001192092896D;
		this.motionY = (float) Math.random() * 0.2F + 0.1F;
		this.motionZ *= 0.30000001192092896D;
		this.red = 1.0F;
		this.green = 1.0F;
		this.blue = 1.0F;
		this.setTextureIndex(19);
		this.setSize(0.01F, 0.01F);
		// The random divisor lies in [0.2, 1.0), so the starting age is 8 to 40 ticks.
		this.particleAge = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
		this.gravity = 0.0F;
		// These replace the motion values set above, so the caller's velocity is the one used.
		this.motionX = velocityX;
		this.motionY = velocityY;
		this.motionZ = velocityZ;
	}
}
