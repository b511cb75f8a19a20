/*
 * Particle with gravity 0.04; only purely horizontal motion is kept, raised 0.1 upward.
 */
package unnamed;

public final class MotionParticle extends Particle2
{

	public MotionParticle(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
	{
		super(world, x, y, z);
		this.gravity = 0.04F;
		this.init();

		if (motionY == 0.0D && (motionX != 0.0D || motionZ != 0.0D))
		{
			this.motionX = motionX;
			this.motionY = motionY + 0.1D;
			this.motionZ = motionZ;
		}
	}
}
