/*
 * Callable that describes the block at a tile entity's position by reading its block id from the
 * entity's world and formatting it with the block's name and class.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DescribeValueTask implements Callable {
   private TileEntityBase tileEntity;

   public DescribeValueTask(TileEntityBase entity) {
      this.tileEntity = entity;
   }

   @Override
   public final Object call() {
      return this.describeValue();
   }

   private String describeValue() {
      int blockId = tileEntity.world.getBlockIdAt(tileEntity.posX, tileEntity.posY, tileEntity.posZ);

      try {
         return String.format(ConstantStrings.stringPool[161], blockId, Block.getBlockById(blockId).getUnlocalizedName(), Block.getBlockById(blockId).getClass().getCanonicalName());
      } catch (Throwable e) {
         return ConstantStrings.stringPool[162] + blockId;
      }
   }
}
