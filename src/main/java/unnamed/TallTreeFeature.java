/*
 * Grows a tree at a base point: it picks a height, where the leaves start and a leaf radius, then
 * checks that the column and canopy space is clear. It also needs grass or dirt below the base. It
 * then turns the ground to dirt, lays leaf layers from the top down and places logs up the trunk.
 * It returns false without placing anything if a check fails.
 */
package unnamed;

import java.util.Random;

public final class TallTreeFeature extends AbstractTorchBlock {
   private DrawHandler trunkBase;
   private StatusScreen trunkTop;
   private MapScreen leafStart;
   private SwampBiome leafRadius;
   private NameList leafHeight;

   public TallTreeFeature() {
      super(false);
   }

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      // treeHeight is 7..11, leafBottom is 3 or 4 below it, so leafSpan is 3 or 4 and maxRadius is
      // 1..leafSpan+1.
      int treeHeight = random.nextInt(5) + 7;
      int leafBottom = treeHeight - random.nextInt(2) - 3;
      int leafSpan = treeHeight - leafBottom;
      int maxRadius = 1 + random.nextInt(leafSpan + 1);
      boolean canGrow = true;
      if (y >= 1 && y + treeHeight + 1 <= 256) {
         int checkY = y;

         // Checks from y to y+treeHeight+1 inclusive: only the centre column below leafBottom, the
         // full square of maxRadius above it.
         while(checkY <= y + 1 + treeHeight && canGrow) {
            int radius;
            if (checkY - y < leafBottom) {
               radius = 0;
            } else {
               radius = maxRadius;
            }

            for(int checkX = x - radius; checkX <= x + radius && canGrow; ++checkX) {
               for(int checkZ = z - radius; checkZ <= z + radius && canGrow; ++checkZ) {
                  if (checkY >= 0 && checkY < 256) {
                     if (!isValidTorchBlock(world.sampleTile(checkX, checkY, checkZ))) {
                        canGrow = false;
                     }
                  } else {
                     canGrow = false;
                  }
               }
            }

            ++checkY;
         }

         if (!canGrow) {
            return false;
         } else {
            Block ground;
            // Ground must be grass or dirt, and the top must stay under the world height.
            if (((ground = world.sampleTile(x, y - 1, z)) == Blocks.grassBlock || ground == Blocks.dirtBlock) && y < 256 - treeHeight - 1) {
               place(world, x, y - 1, z, Blocks.dirtBlock);
               int radius = 0;

               // Leaves are laid from the top down, widening and narrowing the radius per layer
               for(int leafY = y + treeHeight; leafY >= y + leafBottom; --leafY) {
                  for(int leafX = x - radius; leafX <= x + radius; ++leafX) {
                     int dx = leafX - x;

                     for(int leafZ = z - radius; leafZ <= z + radius; ++leafZ) {
                        int dz = leafZ - z;
                        // Skips the square's corners when radius > 0 and never replaces full-cube
                        // blocks.
                        if ((Math.abs(dx) != radius || Math.abs(dz) != radius || radius <= 0) && !world.sampleTile(leafX, leafY, leafZ).fullCube) {
                           placeWithFlags(world, leafX, leafY, leafZ, Blocks.leaves, 1);
                        }
                     }
                  }

                  // For treeHeight 8, leafBottom 4, maxRadius 2, layers y+8..y+4 get radii
                  // 0,1,2,2,1; the shrink at leafBottom+1 narrows only the bottom layer.
                  if (radius > 0 && leafY == y + leafBottom + 1) {
                     --radius;
                  } else if (radius < maxRadius) {
                     ++radius;
                  }
               }

               int offset = 0;

               while(true) {
                  // The trunk fills y..y+treeHeight-2, leaving the top two layers as leaves.
                  if (offset < treeHeight - 1) {
                     Block block = world.sampleTile(x, y + offset, z);
                     // Logs go only into materialA or materialB blocks; any other block is left as
                     // is.
                     if (block.material != Material3.materialA) {
                        if (block.material != Material3.materialB) {
                           ++offset;
                           continue;
                        }
                     }

                     placeWithFlags(world, x, y + offset, z, Blocks.log, 1);
                     ++offset;
                     continue;
                  }

                  return true;
               }
            } else {
               return false;
            }
         }
      } else {
         return false;
      }
   }
}
