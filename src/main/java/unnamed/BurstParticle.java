package unnamed;

/**
 * Small particle that drifts upwards and only lives inside water.
 */
public final class BurstParticle extends Particle2 {



	private ShaderParams sprite;
	private int lifetime;




	/**
	* Creates the particle at the given location. Its initial motion is a fifth
	* of dx, dy and dz plus a small random jitter.
	*/
	public BurstParticle (World world, double x, double y, double z, double dx, double dy, double dz) {

		super(world, x, y, z, dx, dy, dz);

		red=1;
		green=1;
		blue=1;

		setBrightness(32);

		setSize(0.02f,0.02f);

		//sets scale
		particleSize*=random.nextFloat()*0.6f+0.2f;

		// this looks like velocity to me
		motionX=dx*0.2f+(float)(Math.random()*2-1) * 0.02f;
		motionY=dy*0.2f+(float)(Math.random()*2-1) * 0.02f;
		motionZ=dz*0.2f+(float)(Math.random()*2-1) * 0.02f;

		// The divisor lies between 0.2 and 1.0, so the lifetime runs from 8 up to 40 ticks.
		lifetime=(int)(8/(Math.random()*0.8+0.2));
	}

	@Override
	public final void onUpdate () {

		// Saved before moving, so the previous and new positions differ by exactly this tick's
		// movement.
		prevPosX=posX;
		prevPosY=posY;
		prevPosZ=posZ;

		// drift slowly upwards
		motionY+=0.002;

		moveInDirection(motionX, motionY, motionZ);

		// A drag of 0.85 per tick leaves about 0.2 of the speed after 10 ticks.
		motionX*=0.85f;
		motionY*=0.85f;
		motionZ*=0.85f;

		// dies once it is no longer inside water
		Block block = world.sampleTile(MathUtil.floor(posX), MathUtil.floor(posY), MathUtil.floor(posZ));

		if (block.material!= Material3.WATER) die();

		// die of old age
		if (lifetime--<=0) die();
	}

}
