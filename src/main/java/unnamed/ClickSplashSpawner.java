/*
 * Dispenses one item from the stack as a Projectile fired along the dispenser's facing, and posts
 * a world notification for the click sound.
 */
package unnamed;

import java.util.Random;

public final class ClickSplashSpawner extends SplashEffectSpawner
{
	@Override
	public final ItemStack dispense(BlockRenderer2 dispenser, ItemStack stack)
	{
		Direction dir = ChestBlock.getDirectionFromMeta(dispenser.getX());
		World world = dispenser.getWorld();
		final Point3D position = ChestBlock.getSpawnPosition(dispenser);
		// Start point is pushed 0.3 along the facing; the spawn position holds its height in z.
		double spawnX = position.getX() + dir.offsetX * 0.3f;
		double spawnY = position.getZ() + dir.offsetY * 0.3f;
		double spawnZ = position.getY() + dir.offsetZ * 0.3f;
		Random random = world.random;
		// Each velocity component is the facing's unit offset plus Gaussian jitter with standard
		// deviation 0.05. For example, offsetX 1 with a draw of 0.4 gives 1.02.
		double velX = random.nextGaussian() * 0.05d + dir.offsetX;
		double velY = random.nextGaussian() * 0.05d + dir.offsetY;
		double velZ = random.nextGaussian() * 0.05d + dir.offsetZ;
		world.spawnEntity(new Projectile(world, spawnX, spawnY, spawnZ, velX, velY, velZ));
		// Removes exactly one item and returns the same stack object, so the caller sees the lower
		// count.
		stack.shrink(1);
		return stack;
	}
	@Override
	public final void playClickSound(BlockRenderer2 dispenser)
	{
		dispenser.getWorld().notifyBlockUpdate(1009, dispenser.getZ(), dispenser.getMetadata(), dispenser.getY(), 0);
	}
}
