/*
 * A small non-cube block whose tile entity stores one item together with a level. Using it while
 * holding one of a fixed set of plant blocks stores that plant and its damage value. Breaking the
 * block drops the stored item, the pick-block result is the stored item, and the weak power is the
 * stored level. The block can only be placed on, and only stays on, a block below whose top is
 * solid.
 */
package unnamed;

import java.util.Random;

public final class PressurePlateBlock2 extends AbstractBlockFeature {

   private PercentFormatter soundType;

   @Override
   public final int getKind() {
      return 33;
   }

   @Override
   public final boolean hasTileEntity() {
      return true;
   }

   @Override
   public final void onNeighborChanged(World world, int x, int y, int z, Block block) {
      // When the block below loses its solid top, the block is dropped as an item with its current
      // getColorIndex value, and then canSeeSky2 is called at the same position.
      if(!World.hasSolidTop(world, x, y - 1, z)) {
         this.dropBlockAsItem(world, x, y, z, world.getColorIndex(x, y, z), 0);
         world.canSeeSky2(x, y, z);
      }
   }

   @Override
   public final void onBlockAdded() {
      // A box 0.375 wide and 0.375 tall, centred horizontally (0.6875 minus 0.3125 is 0.375).
      this.setBlockBounds(0.3125F, 0.0F, 0.3125F, 0.6875F, 0.375F, 0.6875F);
   }

   public PressurePlateBlock2() {
      super(Material3.DEFAULT);
      // The bounds are set here because nothing else in this class sets them.
      this.onBlockAdded();
   }

   @Override
   public final void onBlockHarvested(World world, int x, int y, int z, int side, AbstractLivingEntity player) {
      super.onBlockHarvested(world, x, y, z, side, player);
      // A creative-mode harvest resets the container to item id 0 with level 0.
      if(player.abilities.creativeMode) {
         ContainerTileEntity container = getContainer(world, x, y, z);
         if(container != null) {
            container.setStack(Item.getItemById(0), 0);
         }
      }

   }

   @Override
   public final void onBlockRemoved(World world, int x, int y, int z, Block block, int side) {
      // The stored item is dropped as a single stack that uses the container's level as its
      // damage, and this happens before the super call.
      ContainerTileEntity container = getContainer(world, x, y, z);
      if(container != null && container.stack != null) {
         dropStack(world, x, y, z, new ItemStack(container.stack, 1, container.slotLevel));
      }

      super.onBlockRemoved(world, x, y, z, block, side);
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractLivingEntity player, int side, float clickX, float clickY, float clickZ) {
      // Activation fails and returns false when the hand is empty, the held item is not a
      // NavigatorWrapper, there is no container, or the container already holds something.
      ItemStack stack = player.dataWatcher.getStack();
      if(stack == null) {
         return false;
      } else if(!(stack.item instanceof NavigatorWrapper)) {
         return false;
      } else {
         ContainerTileEntity container = getContainer(world, x, y, z);
         if(container == null) {
            return false;
         } else if(container.stack != null) {
            return false;
         } else {
            // The held item is turned back into its block by id, so that it can be tested against
            // the allowed plants.
            Block b = Block.getBlockById(Item.getIdFromItem(stack.item));
            // The held stack's damage is used twice: the tall-grass check needs it to be 2, and it
            // becomes the block metadata below.
            int newDamageValue = stack.damage;
            // Because && binds tighter than ||, the damage value of 2 is only required for
            // TALL_GRASS. Any flower, cactus, mushroom, sapling or dead bush passes whatever its
            // damage.
            boolean isAllowed = b == Blocks.YELLOW_FLOWER || b == Blocks.RED_FLOWER || b == Blocks.CACTUS || b == Blocks.BROWN_MUSHROOM || b == Blocks.RED_MUSHROOM || b == Blocks.SAPLING || b == Blocks.DEAD_BUSH || b == Blocks.TALL_GRASS && newDamageValue == 2;
            if(!isAllowed) {
               return false;
            } else {
               // The damage of the held stack becomes the stored level.
               container.setStack(stack.item, stack.damage);
               container.markDirty();
               // An unchanged metadata sends no block update, so the pot is sent to the watchers itself.
               if(!world.setBlock(x, y, z, newDamageValue, 2)) {
                  world.markBlockForUpdate(x, y, z);
               }

               // Outside creative mode one item is used up, and the selected slot is cleared once
               // the count reaches zero.
               if(!player.abilities.creativeMode) {
                  --stack.stackSize;
                  if(stack.stackSize <= 0) {
                     player.dataWatcher.set(player.dataWatcher.selectedSlot, null);
                  }
               }

               return true;
            }
         }
      }
   }

   @Override
   public final Item getItemDrop(int side, Random random, int chance) {
      // The block itself drops GameItems.EMPTY, while the stored plant is dropped separately in
      // onBlockRemoved.
      return GameItems.EMPTY;
   }

   @Override
   public final Item getPickBlock(World world, int x, int y, int z) {
      ContainerTileEntity container = getContainer(world, x, y, z);
      return container != null && container.stack != null?container.stack:GameItems.EMPTY;
   }

   @Override
   public final boolean isFullCube() {
      return false;
   }

   @Override
   public final boolean isOpaqueCube() {
      return false;
   }

   @Override
   public final boolean canPlaceBlockAt(World world, int x, int y, int z) {
      // This is the same solid-top rule that onNeighborChanged enforces afterwards.
      return super.canPlaceBlockAt(world, x, y, z) && World.hasSolidTop(world, x, y - 1, z);
   }

   @Override
   public final int getWeakPower(World world, int x, int y, int z) {
      ContainerTileEntity container = getContainer(world, x, y, z);
      // For example, a stored sapling at level 3 gives a power of 3, and an empty pot gives 0.
      return container != null && container.stack != null?container.slotLevel:0;
   }

   @Override
   public final TileEntityBase createTileEntity(int metadata) {
      // The metadata sets the starting content. For example, 4 gives SAPLING at level 1 and 11
      // gives TALL_GRASS at level 2. Cases 2 and 7 to 10 keep level 0. For metadata 0, or any
      // value outside 1 to 13, block stays null when it is passed to getItemFromBlock.
      Object block = null;
      int level = 0;
      switch(metadata) {
      case 1:
         block = Blocks.RED_FLOWER;
         level = 0;
         break;
      case 2:
         block = Blocks.YELLOW_FLOWER;
         break;
      case 3:
         block = Blocks.SAPLING;
         level = 0;
         break;
      case 4:
         block = Blocks.SAPLING;
         level = 1;
         break;
      case 5:
         block = Blocks.SAPLING;
         level = 2;
         break;
      case 6:
         block = Blocks.SAPLING;
         level = 3;
         break;
      case 7:
         block = Blocks.RED_MUSHROOM;
         break;
      case 8:
         block = Blocks.BROWN_MUSHROOM;
         break;
      case 9:
         block = Blocks.CACTUS;
         break;
      case 10:
         block = Blocks.DEAD_BUSH;
         break;
      case 11:
         block = Blocks.TALL_GRASS;
         level = 2;
         break;
      case 12:
         block = Blocks.SAPLING;
         level = 4;
         break;
      case 13:
         block = Blocks.SAPLING;
         level = 5;
      }

      return new ContainerTileEntity(Item.getItemFromBlock((Block)block), level);
   }

   private static ContainerTileEntity getContainer(World world, int x, int y, int z) {
      TileEntityBase tileEntity = world.getTileSlice(x, y, z);
      // The result is null when there is no tile entity at the position or when it is of another
      // type.
      return tileEntity != null && tileEntity instanceof ContainerTileEntity?(ContainerTileEntity)tileEntity:null;
   }
}
