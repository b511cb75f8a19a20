package unnamed;

import java.util.Random;

public final class FancyTreeFeature extends AbstractTorchBlock {
   private boolean extraHeight;
   private RuntimeInfo trunkBlock;
   private ItemPlacementRule leafBlock;
   private TickEvent rootBlock;

   public FancyTreeFeature(boolean notify, boolean extraHeight) {
      super(notify);
      this.extraHeight = extraHeight;
   }

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      // Height is 5 to 7; extraHeight adds 0 to 6 more, for at most 13.
      int height = random.nextInt(3) + 5;
      if (this.extraHeight) {
         height += random.nextInt(7);
      }

      boolean clear = true;
      // With the check further down, a tree passes only if y + height + 1 stays below 256.
      if (y < 1 || y + height + 1 > 256) {
         return false;
      }

      for(int checkY = y; checkY <= y + 1 + height; ++checkY) {
         byte radius = 1;
         if (checkY == y) {
            radius = 0;
         }

         // The base layer checks just the centre column, trunk layers radius 1, and the top three
         // layers radius 2.
         if (checkY >= y + 1 + height - 2) {
            radius = 2;
         }

         for(int checkX = x - radius; checkX <= x + radius && clear; ++checkX) {
            for(int checkZ = z - radius; checkZ <= z + radius && clear; ++checkZ) {
               // A layer outside 0 to 255 fails clearance, as does any block isValidTorchBlock
               // rejects.
               if (checkY >= 0 && checkY < 256) {
                  if (!this.isValidTorchBlock(world.sampleTile(checkX, checkY, checkZ))) {
                     clear = false;
                  }
               } else {
                  clear = false;
               }
            }
         }
      }

      if (!clear) {
         return false;
      }

      Block ground = world.sampleTile(x, y - 1, z);
      if (ground != Blocks.GRASS && ground != Blocks.DIRT && ground != Blocks.FARMLAND || y >= 256 - height - 1) {
         return false;
      }

      // Ground under the trunk becomes dirt even if it was grass or farmland.
      this.setBlock(world, x, y - 1, z, Blocks.DIRT);

      for(int leafY = y - 3 + height; leafY <= y + height; ++leafY) {
         int layerOffset = leafY - (y + height);
         // Java division truncates toward zero: layerOffset of -3 and -2 give radius 2, -1 and 0
         // give radius 1.
         int leafRadius = 1 - layerOffset / 2;

         for(int leafX = x - leafRadius; leafX <= x + leafRadius; ++leafX) {
            int dx = leafX - x;

            for(int leafZ = z - leafRadius; leafZ <= z + leafRadius; ++leafZ) {
               int dz = leafZ - z;
               // corners are left out on the top layer and at random below it
               if (Math.abs(dx) != leafRadius || Math.abs(dz) != leafRadius || random.nextInt(2) != 0 && layerOffset != 0) {
                  Block block = world.sampleTile(leafX, leafY, leafZ);
                  if (block.material == Material3.AIR || block.material == Material3.LEAVES) {
                     this.setBlock(world, leafX, leafY, leafZ, Blocks.LEAVES, 2);
                  }
               }
            }
         }
      }

      // The trunk runs after the leaves and may replace leaf blocks; its top is y + height - 1,
      // capped by the top leaf layer.
      for(int i = 0; i < height; ++i) {
         Block block = world.sampleTile(x, y + i, z);
         if (block.material == Material3.AIR || block.material == Material3.LEAVES) {
            this.setBlock(world, x, y + i, z, Blocks.LOG, 2);
         }
      }

      return true;
   }
}
