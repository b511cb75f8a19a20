package unnamed;

import java.util.Random;

public final class ClickSplashSpawner extends SplashEffectSpawner
{
	@Override
	public final ItemStack dispense(BlockRenderer2 dispenser, ItemStack i)
	{
		Direction dir = ChestBlock.getDirectionFromMeta(dispenser.getX());
		World world = dispenser.getWorld();
		final Point3D p = ChestBlock.getSpawnPosition(dispenser);
		// Start point is pushed 0.3 along the facing; the spawn position holds its height in z.
		double spawnX = p.getX() + dir.offsetX * 0.3f;
		double spawnY = p.getZ() + dir.offsetY * 0.3f;
		double spawnZ = p.getY() + dir.offsetZ * 0.3f;
		Random r = world.random;
		// Velocity is the facing direction plus a Gaussian spread with standard deviation 0.05 on
		// each axis.
		double x = r.nextGaussian() * 0.05d + dir.offsetX;
		double y = r.nextGaussian() * 0.05d + dir.offsetY;
		double z = r.nextGaussian() * 0.05d + dir.offsetZ;
		world.spawnEntity(new Projectile(world, spawnX, spawnY, spawnZ, x, y, z));
		// One item is used up and the same stack is returned.
		i.shrink(1);
		return i;
	}
	@Override
	public final void playClickSound(BlockRenderer2 dispenser)
	{
		dispenser.getWorld().notifyBlockUpdate(1009, dispenser.getZ(), dispenser.getMetadata(), dispenser.getY(), 0);
	}
}
