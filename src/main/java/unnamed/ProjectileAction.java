/*
 * Fires a Missile built from the stack, placed one step from the source in its facing direction.
 * It adds the Missile to the world, takes one item and returns the same stack. playWorldEvent
 * sends event 1002 for the source's position.
 */
package unnamed;

public final class ProjectileAction extends SplashEffectSpawner
{
	public ProjectileAction() {
		super();
	}

	@Override
	public final ItemStack spawnProjectile(final BlockRenderer2 source, final ItemStack stack) {
		final Direction facing = ChestBlock.getDirectionFromMeta(source.getX());
		final double x = source.getPosX() + facing.offsetX;
		final double y = source.getMetadata() + 0.2f;
		final double z = source.getPosZ() + facing.offsetZ;
		final Missile missile = new Missile(source.getWorld(), x, y, z, stack);
		source.getWorld().addEntity(missile);
		// One item is consumed for the shot.
		stack.shrink(1);
		return stack;
	}

	@Override
	public final void playWorldEvent(BlockRenderer2 source) {
		source.getWorld().notifyBlockUpdate(1002, source.getZ(), source.getMetadata(), source.getY(), 0);
	}
}
