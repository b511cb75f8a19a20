/*
 * Block logic for a brewing-stand-like block backed by a BrewingStand block entity, created
 * through createTileEntity. Placing it copies an item's custom name into that entity. Breaking it
 * spills every occupied slot as item entities with random offsets and motion. Right-clicking opens
 * the entity's GUI on the server. Collision is built from two boxes by switching the shared block
 * bounds twice, and the block feeds a comparator level from the entity's state.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class ScatterBlock extends AbstractBlockFeature {
   private SpellSlot cachedBounds;
   private Random random = new Random();
   private ChunkHeader particleFactory;
   private NamedSound spriteRegistry;
   private StateSource stackContainer;
   private HandAnimator tileEntityFactory;
   public ShaderParams icon;

   @Override
   public final void applyPlacedName(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {
      if (stack.hasCustomName()) {
         // The cast assumes the block entity at this position is a BrewingStand, which
         // createTileEntity guarantees for this block.
         BrewingStand stand = (BrewingStand)world.getBlockEntity(x, y, z);
         String name = stack.getDisplayName();
         stand.customName = name;
      }
   }

   public ScatterBlock() {
      super(Material3.iron);
   }

   @Override
   public final void onBlockDestroyedBy(World world, int x, int y, int z, Block block, int meta) {
      TileEntityBase blockEntity = world.getBlockEntity(x, y, z);
      // Unlike the placement path, this checks the type first, so a missing or foreign block
      // entity drops nothing.
      if (blockEntity instanceof BrewingStand) {
         BrewingStand stand = (BrewingStand)blockEntity;
         for (int slot = 0; slot < stand.slots.length; slot++) {
            ItemStack stack;
            if ((stack = stand.getSlot(slot)) != null) {
               // Each offset falls in 0.1 to 0.9, so every drop from a slot starts at one point
               // inside the block.
               float offsetX = this.random.nextFloat() * 0.8F + 0.1F;
               float offsetY = this.random.nextFloat() * 0.8F + 0.1F;
               float offsetZ = this.random.nextFloat() * 0.8F + 0.1F;

               // Drop the slot's contents as item entities of 10 to 30 items each
               while (stack.stackSize > 0) {
                  // nextInt(21) yields 0 to 20, and the count is then clamped to what remains. For
                  // example, 45 items could split as 30 and then 15.
                  int count = this.random.nextInt(21) + 10;
                  if (count > stack.stackSize) {
                     count = stack.stackSize;
                  }

                  stack.stackSize -= count;
                  ItemStack stackAlias = stack;
                  Item item = stack.item;
                  ItemStack sourceStack = stack;
                  Balloon entityItem;
                  (entityItem = new Balloon(world, x + offsetX, y + offsetY, z + offsetZ, new ItemStack(item, count, stack.damage)))
                     .motionX = (float)this.random.nextGaussian() * 0.05F;
                  entityItem.motionY = (float)this.random.nextGaussian() * 0.05F + 0.2F;
                  entityItem.motionZ = (float)this.random.nextGaussian() * 0.05F;
                  world.spawnEntity(entityItem);
               }
            }
         }
      }

      // The base destruction logic runs only after the contents have been spilled.
      super.onBlockDestroyedBy(world, x, y, z, block, meta);
   }

   @Override
   public final boolean isFullCube() {
      return false;
   }

   @Override
   public final void addCollisionBoxes(World world, int x, int y, int z, AABB mask, List boxes, Entity entity) {
      // The first box is the thin central rod, 0.125 wide and 0.875 tall. updateBoundsCache then
      // swaps in the base slab for the second box and leaves the bounds on the slab.
      this.setBlockBounds(0.4375F, 0.0F, 0.4375F, 0.5625F, 0.875F, 0.5625F);
      super.addCollisionBoxes(world, x, y, z, mask, boxes, entity);
      this.updateBoundsCache();
      super.addCollisionBoxes(world, x, y, z, mask, boxes, entity);
   }

   @Override
   public final Item getItemDrop(int meta, Random random, int fortune) {
      return GameItems.brewingStand;
   }

   @Override
   public final boolean isNormalCube2() {
      return false;
   }

   @Override
   public final int getRenderType() {
      return 25;
   }

   @Override
   public final boolean hasComparatorInputOverride() {
      return true;
   }

   @Override
   public final int getComparatorInputOverride(World world, int x, int y, int z) {
      // The comparator level is derived from the block entity's state, viewed through StateSource.
      return TileSampler.calculateComparatorLevel((StateSource)world.getBlockEntity(x, y, z));
   }

   @Override
   public final void randomDisplayTick(World world, int x, int y, int z, Random random) {
      // Particles appear over the middle fifth of the block horizontally and in the top 0.3
      // vertically, above the rod.
      double particleX = x + 0.4F + random.nextFloat() * 0.2F;
      double particleY = y + 0.7F + random.nextFloat() * 0.3F;
      double particleZ = z + 0.4F + random.nextFloat() * 0.2F;
      world.spawnParticle(LiteralStrings.strings[79], particleX, particleY, particleZ, 0.0, 0.0, 0.0);
   }

   @Override
   public final Item getPickedItem(World world, int x, int y, int z) {
      return GameItems.brewingStand;
   }

   @Override
   public final void registerBlockIcons(IconRegister register) {
      super.registerBlockIcons(register);
      // Adds a second icon whose name is the unlocalized name plus a fixed suffix. It is kept in
      // the public icon field.
      this.icon = register.registerIcon(this.getUnlocalizedName() + StringConstants.strings[391]);
   }

   @Override
   public final TileEntityBase createTileEntity(int meta) {
      return new BrewingStand();
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractLivingEntity player, int side, float hitX, float hitY, float hitZ) {
      // The client only reports true. The server opens the GUI when the entity exists and also
      // returns true.
      if (world.isRemote) {
         return true;
      } else {
         BrewingStand stand;
         if ((stand = (BrewingStand)world.getBlockEntity(x, y, z)) != null) {
            player.displayGUI(stand);
         }

         return true;
      }
   }

   @Override
   public final void updateBoundsCache() {
      // Full-width slab 0.125 high; addCollisionBoxes also relies on this to restore the bounds.
      this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
   }

   @Override
   public final boolean hasTileEntity() {
      return true;
   }
}
