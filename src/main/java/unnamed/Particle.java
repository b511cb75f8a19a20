/*
 * Short-lived entity launched with a small random sideways push, pulled down by gravity, slowed by
 * drag and bouncing on the ground. It counts down its lifetime each update and emits an effect
 * until the count runs out, then dies and, outside remote worlds, triggers an explosion of
 * strength 4. The counter is saved and restored through the tag methods.
 */
package unnamed;

public class Particle extends Entity {
	public int lifetime;
	public LivingEntity shape;

	@Override
	public final void resetCooldown() {
	}

	@Override
	public final void readAdditional(CompoundTag tag) {
		this.lifetime = (tag.getInt(StringConstants3.stringTable[361]));
	}

	@Override
	public final float getShadowSize() {
		return 0.0F;
	}

	@Override
	public final void writeAdditional(CompoundTag tag) {
		// The cast keeps only the low byte, so a lifetime above 127 is stored as a negative value;
		// the default of 80 fits.
		tag.setByte(StringConstants3.stringTable[361], (byte) this.lifetime);
	}

	public Particle(World world) {
		super(world);
		this.preventSpawning = true;
		setSize(0.98F, 0.98F);
		// With the 0.98 height set just above, the offset is 0.49.
		this.yOffset = (this.height / 2.0F);
	}

	@Override
	public final boolean isInWebOrSomething() {
		if (!this.dead) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean canBeCollidedWith() {
		return false;
	}

	public Particle(World world, double x, double y, double z, LivingEntity shape) {
		this(world);
		setPosition(x, y, z);
		// The random angle lies between 0 and 2π, giving a horizontal speed of 0.02 in that
		// direction plus an upward speed of 0.2.
		float f = (float) (Math.random() * 3.141592653589793D * 2.0D);
		this.motionX = (-(float) Math.sin(f) * 0.02F);
		this.motionY = 0.20000000298023224D;
		this.motionZ = (-(float) Math.cos(f) * 0.02F);
		this.lifetime = 80;
		// The previous position starts at the spawn point, so the first update moves from there.
		this.prevPosX = x;
		this.prevPosY = y;
		this.prevPosZ = z;
		this.shape = shape;
	}

	@Override
	public final void onUpdate() {
		this.prevPosX = this.posX;
		this.prevPosY = this.posY;
		this.prevPosZ = this.posZ;
		// Gravity of 0.04 is applied before the move, then 0.98 drag. While the onGround flag is
		// set, horizontal speed is cut to 0.7 and vertical speed is reversed at half strength.
		this.motionY -= 0.03999999910593033D;
		moveInDirection(this.motionX, this.motionY, this.motionZ);
		this.motionX *= 0.9800000190734863D;
		this.motionY *= 0.9800000190734863D;
		this.motionZ *= 0.9800000190734863D;
		if (this.onGround) {
			this.motionX *= 0.699999988079071D;
			this.motionZ *= 0.699999988079071D;
			this.motionY *= -0.5D;
		}
		// Post-decrement compares the old value: starting at 80, the checks see 80 down to 0, so
		// the entity dies on its 81st update.
		if (this.lifetime-- <= 0) {
			die();
			if (!world.isRemote) {
				Particle particle = this;
				world.createExplosion(particle, particle.posX, particle.posY, particle.posZ,
						4.0F, true);
			}
		} else {
			// Effect is placed half a block above the entity's position.
			world.spawnParticle(LiteralStrings.strings[79],
					this.posX, this.posY + 0.5D, this.posZ, 0.0D, 0.0D, 0.0D);
		}
	}
}
