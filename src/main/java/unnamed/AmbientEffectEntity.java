/*
 * A thrown projectile that, on impact, hands any entity it hits a source built from itself and its
 * stack. It may then spawn EggLayingBird entities and sends eight listener notifications at its
 * position. It removes itself only when world.disableSpawns is false.
 */
package unnamed;

public class AmbientEffectEntity extends ThrownProjectile
{
	private PhysicsTask spawnData;

	public AmbientEffectEntity(World world)
	{
		super(world);
	}

	public AmbientEffectEntity(World world, LivingEntity thrower)
	{
		super(world, thrower);
	}

	public AmbientEffectEntity(World world, Entity thrower)
	{
		this(world, (LivingEntity) thrower);
	}

	@Override
	public final void onImpact(RayTraceResult movingObjectPosition)
	{
		if (movingObjectPosition.entityHit != null)
		{
			movingObjectPosition.entityHit.accept(MenuItem.of(this, this.getStack()), 0.0F);
		}

		// One impact in eight spawns birds, and one of those in thirty-two spawns four instead of
		// one, so four birds appear with chance 1/256.
		if (!this.world.disableSpawns && this.random.nextInt(8) == 0)
		{
			int i = 1;

			if (this.random.nextInt(32) == 0)
			{
				i = 4;
			}

			for (int j = 0; j < i; ++j)
			{
				EggLayingBird chicken = new EggLayingBird(this.world);
				chicken.setAge(-24000);
				chicken.placeAt(this.posX, this.posY, this.posZ, this.rotationYaw, 0.0F);
				this.world.spawnEntity(chicken);
			}
		}

		for (int k = 0; k < 8; ++k)
		{
			this.world.notifyListeners(ConstantStrings.stringPool[718], this.posX, this.posY, this.posZ, 0.0D, 0.0D, 0.0D);
		}

		if (!this.world.disableSpawns)
		{
			this.die();
		}
	}

	public AmbientEffectEntity(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}
}
