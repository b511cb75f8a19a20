/*
 * Handles a block with a fixed, smaller-than-full collision box that drops nothing through the
 * ordinary drop path. When it is harvested off the remote side with HARVEST_TOOL held, it records
 * a stat and drops a stack of PRESSURE_PLATE that keeps the block's metadata. Any other harvest
 * goes to the base class.
 */
package unnamed;

import java.util.Random;

public final class PressurePlateBlock extends BlockBase {
   @Override
   public final void harvestBlock(World world, Entity entity, int x, int y, int z, int metadata) {
      if (!world.isRemote && entity.dataWatcher.getHeldItem() != null && (entity.dataWatcher.getHeldItem()).item == GameItems.HARVEST_TOOL) {
         entity.incrementStat(ReferenceIndex.entriesById[Block.getIdFromBlock(this)], 1);
         this.dropBlockAsItem(world, x, y, z, new ItemStack(ResourceTable.PRESSURE_PLATE, 1, metadata));
      } else {
         super.harvestBlock(world, entity, x, y, z, metadata);
      }
   }


   @Override
   public final boolean isSupportBlock(Block block) {
      return block == ResourceTable.SUPPORT_A || block == ResourceTable.SUPPORT_B || block == ResourceTable.SUPPORT_C || block == ResourceTable.SUPPORT_D;
   }

   @Override
   public final Item getItemDrop(int metadata, Random random, int modifier) {
      return null;
   }

   public PressurePlateBlock() {
      super(Material3.DEFAULT_MATERIAL);
      // The box is inset about 0.1 on each side along x and z and rises to 0.8, so it is narrower
      // and lower than a full cube.
      this.setBlockBounds(0.099999994F, 0.0F, 0.099999994F, 0.9F, 0.8F, 0.9F);
   }
}
