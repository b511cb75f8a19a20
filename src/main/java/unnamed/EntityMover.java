/*
 * Dispense behaviour that spawns a rail cart just in front of the source when the facing block is
 * connectable, or when it is air and the block below it is connectable. In any other case it hands
 * the stack to an internal SplashEffectSpawner. computeMove only plays a world effect at the
 * source block.
 */
package unnamed;

	public final class EntityMover extends SplashEffectSpawner
    {
		private SplashEffectSpawner splashEffectSpawner = new SplashEffectSpawner();

        @Override
        public final void computeMove(BlockRenderer2 source)
        {
        	// Plays world auxiliary effect 1000 at the source's block coordinates, with 0 as the
        	// extra data.
        	source.getWorld().playAuxSfx(1000, source.getZ(), source.getMetadata(), source.getY(), 0);
        }

        @Override
        public final ItemStack dispense(BlockRenderer2 source, ItemStack stack)
        {
        	Direction dir = ChestBlock.getDirectionFromMeta(source.getX());
        	World world = source.getWorld();
            // The cart starts 1.125 units out along the facing offsets; for example, an offsetX of
            // 1 adds 1.125 to x.
            double x = source.getExactX() + dir.offsetX * 1.125F;
            double y = source.getExactZ() + dir.offsetY * 1.125F;
            double z = source.getExactY() + dir.offsetZ * 1.125F;
            int blockX = source.getZ() + dir.offsetX;
            int blockY = source.getMetadata() + dir.offsetY;
            int blockZ = source.getY() + dir.offsetZ;
            Block block;
            // Spawn on the block in front, or one lower when that block is air; otherwise use the default behaviour
            if (FenceBlock.isConnectableMaterial((block = world.sampleTile(blockX, blockY, blockZ))))
            {
                // Adding 0.0 keeps the cart level with the facing block.
                y += 0.0D;
            }
            else if (block.material == Material3.AIR && FenceBlock.isConnectableMaterial(world.sampleTile(blockX, blockY - 1, blockZ)))
            {
                y += -1.0D;
            }
            else
            {
                return this.splashEffectSpawner.dispense(source, stack);
            }
            // The stack's item must be a SeedPlacer, or this cast throws ClassCastException.
            RailCart cart = RailCart.createRailCart(world, x, y, z, ((SeedPlacer)stack.item).seed);

            if (stack.hasCustomName())
            {
            	cart.customName = stack.getDisplayName();
            }

            world.spawnEntity(cart);
            // One item is consumed only after the cart is in the world, and the same stack object
            // is returned.
            stack.shrink(1);
            return stack;
        }
    }
