/*
 * An item that, when used on a block accepted by FenceBlock.isConnectableMaterial, spawns a
 * RailCart there carrying the item's seed. One static EntityMover is registered for every
 * instance.
 */
package unnamed;

public final class SeedPlacer extends Item {
   public int seed;
   private static Transformer2 transformer = new EntityMover();
   private ResourceEntry3 owner;

   @Override
   public final boolean canPlaceAt(ItemStack stack, Entity player, World world, int x, int y, int z, int side, float px, float py, float pz) {
      if (FenceBlock.isConnectableMaterial(world.sampleTile(x, y, z))) {
         if (!world.disableSpawns) {
            // Adding 0.5 to each coordinate centres the cart in the target block.
            RailCart cart = RailCart.create(world, (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, this.seed);
            if (stack.hasDisplayName()) {
               cart.customName = stack.getDisplayName();
            }
            world.spawnEntity(cart);
         }

         // One item is used up even when disableSpawns stopped the cart from spawning.
         --stack.stackSize;
         return true;
      } else {
         return false;
      }
   }

   public SeedPlacer(int seed) {
      this.defaultMaxDamage = 1;
      this.seed = seed;
      this.itemProperties = GameObjectType.renderType;
      ChestBlock.registry.register(this, transformer);
   }
}
