/*
 * Places a loot chest near the ground. It scans down from y past air and leaves and steps one
 * block up. It then makes up to four random tries nearby to find a spot that passes the world's
 * solid and support checks. On the first success it fills the chest with weighted loot and puts
 * leaves on each side that passes the same checks.
 */
package unnamed;

import java.util.Random;

public final class ClusterFeature extends FeatureGenerator2 {

   private StructurePiece piece;
   private PositiveRangeSlot slot;
   private LootEntry[] weightedItems;
   private GlStates states;
   private int count;
   private ButtonFactory factory;
   private ParseError error;

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      // Walk down to the first block that is neither air nor leaves.
      while(true) {
         Block block = world.sampleTile(x, y, z);
         if(block.material != Material3.AIR && block.material != Material3.LEAVES) {
            break;
         }

         // The scan stops at y 1 even if that block is still air or leaves, so the search never
         // goes below 1.
         if(y <= 1) {
            break;
         }

         y--;
      }

      // Reached only when y started at 0 or below, because the loop lowers y only while it is
      // above 1.
      if(y <= 0) {
         return false;
      }

      // Start one block above the first block found that is neither air nor leaves.
      y++;
      for(int attempt = 0; attempt < 4; ++attempt) {
         // The difference of two nextInt(4) values spans -3 to 3, e.g. 3 - 0 = +3; the y offset
         // uses nextInt(3) and spans -2 to 2.
         int chestX = x + random.nextInt(4) - random.nextInt(4);
         int chestY = y + random.nextInt(3) - random.nextInt(3);
         int chestZ = z + random.nextInt(4) - random.nextInt(4);
         if(world.isSolid(chestX, chestY, chestZ) && World.isSupported(world, chestX, chestY - 1, chestZ)) {
            world.setBlock(chestX, chestY, chestZ, Blocks.chest, 0, 2);
            ChestTileEntity chest;
            // The cast throws if the tile entity at the spot is not a ChestTileEntity; a null
            // entity only skips the fill.
            if((chest = (ChestTileEntity)world.getTileSlice(chestX, chestY, chestZ)) != null && chest != null) {
               LootEntry.fillInventory(random, this.weightedItems, chest, this.count);
            }

            // Each of the four horizontal neighbours gets leaves under the same two checks used
            // for the chest spot.
            if(world.isSolid(chestX - 1, chestY, chestZ) && World.isSupported(world, chestX - 1, chestY - 1, chestZ)) {
               world.setBlock(chestX - 1, chestY, chestZ, Blocks.LEAVES, 0, 2);
            }

            if(world.isSolid(chestX + 1, chestY, chestZ) && World.isSupported(world, chestX + 1, chestY - 1, chestZ)) {
               world.setBlock(chestX + 1, chestY, chestZ, Blocks.LEAVES, 0, 2);
            }

            if(world.isSolid(chestX, chestY, chestZ - 1) && World.isSupported(world, chestX, chestY - 1, chestZ - 1)) {
               world.setBlock(chestX, chestY, chestZ - 1, Blocks.LEAVES, 0, 2);
            }

            if(world.isSolid(chestX, chestY, chestZ + 1) && World.isSupported(world, chestX, chestY - 1, chestZ + 1)) {
               world.setBlock(chestX, chestY, chestZ + 1, Blocks.LEAVES, 0, 2);
            }

            // The first successful try ends the method, so at most one chest is placed per call.
            return true;
         }
      }

      return false;
   }

   /**
    * The array is kept as passed, and count goes to fillInventory unchanged.
    */
   public ClusterFeature(LootEntry[] items, int count) {
      this.weightedItems = items;
      this.count = count;
   }
}
