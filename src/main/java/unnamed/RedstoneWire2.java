/*
 * Implements a block whose tile entity holds one item stack, with metadata 1 marking it filled and
 * 0 empty. setWirePower puts a copy of a stack into the tile and sets metadata 1. Activating a
 * filled block, or destroying it, runs dropStoredItem, which clears the tile, resets metadata to 0
 * and throws a copy of the stack out as an entity. The comparator reading comes from the stored
 * item's id. The storing, ejecting and drop paths do nothing while world.disableSpawns is set.
 */
package unnamed;

public final class RedstoneWire2 extends AbstractBlockFeature {

   private ShaderParams poweredState;
   private LightningRenderer random;
   private SegmentedBodyModel unpoweredState;


   @Override
   public final void registerIcons(IconRegister register) {
      this.blockIcon = register.registerIcon(this.getUnlocalizedName() + LangStrings.strings[58]);
      this.poweredState = register.registerIcon(this.getUnlocalizedName() + LangStrings.strings[59]);
   }

   @Override
   public final void playBlockEvent(World world, int x, int y, int z, int meta, float chance, int fortune) {
      // The caller's fortune value is replaced by 0 before the superclass handles the drop.
      if(!world.disableSpawns) {
         super.playBlockEvent(world, x, y, z, meta, chance, 0);
      }

   }

   public RedstoneWire2() {
      super(Material3.circuits);
      GameObjectType type = GameObjectType.redstone;
      RedstoneWire2 self = this;
      this.blockPathway = type;
   }

   @Override
   public final ShaderParams getStateFromMeta(int side, int meta) {
      // The top face (side 1) gets the second texture, and every other face shares blockIcon.
      return side == 1?this.poweredState:this.blockIcon;
   }

   public static void setWirePower(World world, int x, int y, int z, ItemStack stack) {
      if(!world.disableSpawns) {
         PacketSyncHandler tile = (PacketSyncHandler)world.getTileSlice(x, y, z);
         if(tile != null) {
            tile.setTarget(stack.copy());
            // Metadata 1 is what onBlockActivated later checks to decide whether there is anything
            // to eject.
            world.setBlock(x, y, z, 1, 2);
         }

      }
   }

   @Override
   public final boolean onBlockActivated(World world, int x, int y, int z, AbstractLivingEntity entity, int side, float hitX, float hitY, float hitZ) {
      int meta = world.getColorIndex(x, y, z);
      // Metadata 0 means empty, so the click is not consumed.
      if(meta == 0) {
         return false;
      } else {
         dropStoredItem(world, x, y, z);
         return true;
      }
   }

   @Override
   public final boolean hasComparatorInputOverride() {
      return true;
   }

   private static void dropStoredItem(World world, int x, int y, int z) {
      if(!world.disableSpawns) {
         PacketSyncHandler tile = (PacketSyncHandler)world.getTileSlice(x, y, z);
         if(tile != null) {
            ItemStack stored = tile.target;
            if(stored != null) {
               world.notifyBlockUpdate(1005, x, y, z, 0);
               world.notifyListeners((String)null, x, y, z);
               // The tile is cleared before the entity spawns, so a second call finds target null
               // and drops nothing.
               tile.setTarget((ItemStack)null);
               world.setBlock(x, y, z, 0, 2);
               // These offsets keep the spawn point over the block: x and z fall in 0.15 to 0.85,
               // and y falls in 0.66 to 1.36 above the block's base.
               double offsetX = (double)(world.random.nextFloat() * 0.7F) + (double)0.15F;
               double offsetY = (double)(world.random.nextFloat() * 0.7F) + (double)0.06F + 0.6D;
               double offsetZ = (double)(world.random.nextFloat() * 0.7F) + (double)0.15F;
               ItemStack dropped = stored.copy();
               Balloon entity;
               (entity = new Balloon(world, (double)x + offsetX, (double)y + offsetY, (double)z + offsetZ, dropped)).cooldown = 10;
               world.spawnEntity(entity);
            }

         }
      }
   }

   @Override
   public final TileEntityBase createTreeType(int meta) {
      return new PacketSyncHandler();
   }

   @Override
   public final int getComparatorInputOverride(World world, int x, int y, int z) {
      ItemStack stored;
      // Empty gives 0. Otherwise the result is the offset from the first record's item id plus
      // one: the first record itself gives 1, and the next id up gives 2.
      if((stored = ((PacketSyncHandler)world.getTileSlice(x, y, z)).target) == null) {
         return 0;
      } else {
         int itemId = Item.getIdFromItem(stored.item);
         ItemStack storedCopy = stored;
         return itemId + 1 - Item.getIdFromItem(GameItems.firstRecord);
      }
   }

   @Override
   public final void onBlockDestroyedBy(World world, int x, int y, int z, Block block, int meta) {
      // Ejects the stored stack before the superclass handling runs.
      dropStoredItem(world, x, y, z);
      super.onBlockDestroyedBy(world, x, y, z, block, meta);
   }
}
