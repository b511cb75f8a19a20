/*
 * A short-lived particle is thrown upward and falls under gravity and drag. It shrinks as it ages,
 * and while young it often spawns a further particle at its own position and velocity.
 */
package unnamed;

public final class DustParticle extends Particle2
{

	public DustParticle(World world, double d, double d1, double d2)
	{
		super(world, d, d1, d2, 0.0D, 0.0D, 0.0D);
		motionX *= 0.80000001192092896D;
		motionY *= 0.80000001192092896D;
		motionZ *= 0.80000001192092896D;
		// Replaces the scaled vertical motion with a fresh upward speed between 0.05 and 0.45.
		motionY = Random5.nextFloat() * 0.4F + 0.05F;
		red = green = blue = 1.0F;
		particleSize *= Random5.nextFloat() * 2.0F + 0.2F;
		initialScale = particleSize;
		// The lifetime in ticks is 16 divided by a random 0.2 to 1.0, so from just over 16 up to
		// 80.
		particleAge = (int)(16D / (Math.random() * 0.80000000000000004D + 0.20000000000000001D));
		onGround = false;
		setBrightness(49);
	}

	@Override
	public final void onUpdate()
	{
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;

		if(age++ >= particleAge)
			die();

		float f = (float)age / (float)particleAge;

		// The spawn chance is 1 minus the life fraction: almost every tick when new, about half
		// the ticks at mid-life.
		if(Random5.nextFloat() > f)
			worldObj.notifyListeners(StringTable11.strings[79], posX, posY, posZ, motionX, motionY, motionZ);

		motionY -= 0.029999999999999999D;
		moveInDirection(motionX, motionY, motionZ);
		motionX *= 0.99900001287460327D;
		motionY *= 0.99900001287460327D;
		motionZ *= 0.99900001287460327D;

		if(onGround)
		{
			motionX *= 0.69999998807907104D;
			motionZ *= 0.69999998807907104D;
		}
	}

	@Override
	public final float getBrightness(float f)
	{
		return 1.0F;
	}

	@Override
	public final int getBrightnessForRender(float f)
	{
		int i = super.getBrightnessForRender(f);
		// Keeps bits 16 to 23 of the inherited value and forces the low byte to 0xf0, so
		// 0x00A00050 becomes 0x00A000F0.
		return 0xf0 | (i >> 16 & 0xff) << 16;
	}

	@Override
	public final void renderParticle(Tessellator executor, float f, float f1, float f2, float f3, float f4, float f5)
	{
		float f6 = ((float)age + f) / (float)particleAge;
		// The size shrinks quadratically with age, so halfway through its life it is three
		// quarters of initialScale.
		particleSize = initialScale * (1.0F - f6 * f6);
		super.renderParticle(executor, f, f1, f2, f3, f4, f5);
	}

	private float initialScale;
	private LevelProvider levelProvider;
	private FileSaveStorage saveStorage;
}
