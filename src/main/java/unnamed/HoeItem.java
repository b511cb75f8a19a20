package unnamed;

/** The snow layer's item form, as Item builds it; the hoe is ItemPlacementRule. */
public final class HoeItem extends ModelWrapper {
   private MenuScreen7 menu;
   private TextureAtlasLoader atlasLoader;
   private SlotContainer container;
   private FallbackSocketImpl socket;
   private HeapError heapError;

   @Override
   public final boolean canPlaceAt(ItemStack stack, AbstractLivingEntity player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
      // A zero stack size means no uses are left, so nothing happens. Each successful use
      // decrements it by one.
      if(stack.stackSize == 0) {
         return false;
      } else if(!player.isChunkLoaded(stack)) {
         return false;
      } else {
         Block block;
         int meta;
         int facing;
         // Low three bits of the metadata hold a level from 0 to 7. Only snow layers below 7
         // advance. For example, meta 0x0B becomes 0x0C, keeping the upper bits.
         if((block = world.sampleTile(x, y, z)) == Blocks.snow_layer && (facing = (meta = world.getColorIndex(x, y, z)) & 7) <= 6) {
            AABB box = TaskWorker.boxAt(world, x, y, z);
            World worldCopy = world;
            if(world.isVisibleTo(box, (Entity)null)) {
               if(world.setBlock(x, y, z, facing + 1 | meta & ~7, 2)) {
                  LabelPoint p8;
                  LabelPoint p9;
                  // Volume is (offset.y + 1) / 2 and pitch is offset.x * 0.8.
                  world.playSoundAt((float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, TaskWorker.stepSound.getSoundName(), ((p8 = TaskWorker.stepSound).y + 1.0F) / 2.0F, (p9 = TaskWorker.stepSound).x * 0.8F);
                  --stack.stackSize;
                  return true;
               }

               return super.canPlaceAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ);
            }
         }

         return super.canPlaceAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ);
      }
   }

   public HoeItem(Block block, Block baseBlock) {
      super(block, baseBlock);
   }
}
