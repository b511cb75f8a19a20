/*
 * Turns one item from a stack into a spawned entity. Subclasses build the entity with createModel.
 * addRandomSpread places it at the block's spawn position, aims it along the direction read from
 * the block's X value, adds it to the world and takes one item off the stack.
 */
package unnamed;

public abstract class AbstractItemRenderer extends SplashEffectSpawner
{
    @Override
	public final ItemStack addRandomSpread(final BlockRenderer2 iblockState, final ItemStack stack)
    {
        final World world = iblockState.getWorld();
        final Point3D spawnPos = ChestBlock.getSpawnPosition(iblockState);
        final Direction direction = ChestBlock.getDirectionFromMeta(iblockState.getX());
        final ParticleSpawner entity = createModel(world, spawnPos);
        
        // The Y component gets 0.1 of extra lift. getWidth and getHeight are 1.1 and 6.0 unless a
        // subclass overrides them, and they go in as the last two spawn arguments.
        entity.spawn(direction.x, direction.y + 0.1F, direction.z, getWidth(), getHeight());
        // The cast requires every createModel result to also be an Entity.
        world.addEntity((Entity) entity);
        
        stack.shrink(1);
        
        return stack;
    }

    public abstract ParticleSpawner createModel(World world, Point3D spawnPos);

    public float getHeight()
    {
    	return 6.0F;
    }

    public float getWidth()
    {
    	return 1.1F;
    }

    @Override
	public final void playClickSound(final BlockRenderer2 iblockState)
    {
    	final World world = iblockState.getWorld();
        world.notifyBlockUpdate(1002, iblockState.getZ(), iblockState.getMetadata(), iblockState.getY(), 0);
    }
}
