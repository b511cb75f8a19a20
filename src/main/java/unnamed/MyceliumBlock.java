/*
 * Only when built with the grass material, this fluid block spreads mycelium. On each update tick
 * it walks up to two steps upward and sideways, looking for an air spot beside liquid; if it takes
 * no step, it checks three nearby columns instead. When a neighbour changes and the block is still
 * in place, it becomes the block registered one id below and schedules that block's tick.
 */
package unnamed;

import java.util.Random;

public final class MyceliumBlock extends FluidBlock {




   private static boolean isLiquidAt(World world, int x, int y, int z) {
      // True when the block at the position has a liquid material. Used for all six face checks.
      return world.sampleTile(x, y, z).material.isLiquid();
   }

   public MyceliumBlock(Material3 material) {
      super(material);
      this.flipY = false;
      if(material == Material3.GRASS) {
         this.flipY = true;
      }

   }

   public final void updateTick(World world, int x, int y, int z, Random random) {
      if(this.material == Material3.GRASS) {
         // count is 0, 1 or 2. Each step shifts x and z by -1, 0 or 1 and rises one, and the
         // shifts add up. The walk stops at the first solid block, or at the first air spot
         // touching liquid on any face, which becomes mycelium.
         int count = random.nextInt(3);
         for(int i = 0; i < count; ++i) {
            x += random.nextInt(3) - 1;
            ++y;
            z += random.nextInt(3) - 1;
            Block block;
            if((block = world.sampleTile(x, y, z)).material == Material3.AIR) {
               if(isLiquidAt(world, x - 1, y, z) || isLiquidAt(world, x + 1, y, z) || isLiquidAt(world, x, y, z - 1) || isLiquidAt(world, x, y, z + 1) || isLiquidAt(world, x, y - 1, z) || isLiquidAt(world, x, y + 1, z)) {
                  world.setBlockStateIfChanged(x, y, z, ResourceTable.mycelium);
                  return;
               }
            } else if(block.material.isSolid()) {
               return;
            }
         }

         // x, y and z are unchanged because no step was taken. Each of three tries picks a column
         // around them and places mycelium one above y where that spot is solid and the block at y
         // is liquid.
         if(count == 0) {
            int baseX = x;
            int baseZ = z;

            for(int i = 0; i < 3; ++i) {
               int targetX = baseX + random.nextInt(3) - 1;
               int targetZ = baseZ + random.nextInt(3) - 1;
               if(world.isSolid(targetX, y + 1, targetZ) && isLiquidAt(world, targetX, y, targetZ)) {
                  world.setBlockStateIfChanged(targetX, y + 1, targetZ, ResourceTable.mycelium);
               }
            }
         }
      }

   }

   public final void neighborChanged(World world, int x, int y, int z, Block neighbor) {
      super.neighborChanged(world, x, y, z, neighbor);
      // The swap is skipped when the position no longer holds this block after the superclass
      // handler runs. The metadata is carried over, and the replacement is flagged with 2.
      if(world.sampleTile(x, y, z) == this) {
         // Replace this block with the one registered right before it and schedule its update.
         int meta = world.getColorIndex(x, y, z);
         world.setBlockStateFlags(x, y, z, Block.getBlockById(Block.getIdFromBlock(this) - 1), meta, 2);
         world.scheduleBlockUpdate(x, y, z, Block.getBlockById(Block.getIdFromBlock(this) - 1), this.tickRate(world));
      }

   }
}
