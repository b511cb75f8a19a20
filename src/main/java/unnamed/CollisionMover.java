/*
 * Spawns an entity from a stack at a position one step along a direction decoded from the context,
 * then removes one item and returns the same stack.
 */
package unnamed;

public final class CollisionMover extends SplashEffectSpawner {
	@Override
	public final ItemStack moveEntity(BlockRenderer2 context, ItemStack stack) {
		Direction d = ChestBlock.getDirectionFromMeta(context.getX());
		double x = context.getBaseX() + d.offsetX;
		double y = context.getMetadata() + 0.2F;
		double z = context.getBaseZ() + d.offsetZ;

		Entity entity = MobSpawnerHandler.spawnEntity(context.getWorld(), stack.damage, x, y, z);

		if (entity instanceof LivingEntity && stack.isEmpty())
			((AbstractMob) entity).setCustomName(stack.getDisplayName());

		stack.shrink(1);
		return stack;
	}
}
