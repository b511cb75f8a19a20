/*
 * Carves a lake into the world using a 16 by 16 by 8 cell grid: the lower half takes the fluid
 * block given to the constructor and the upper half becomes air. generate first lowers y while
 * world.isSolid holds, then builds the lake shape from random ellipsoids. It checks every cell
 * bordering the shape and returns false, with the world unchanged, if any border is unsuitable.
 * Only then does it write blocks, turn exposed dirt back to a top block and, for two fluid
 * materials, add stone walls or a surface layer.
 */
package unnamed;

import java.util.Random;

public final class LakeGenerator2 extends FeatureGenerator2 {
   private Block fluidBlock;

   @Override
   public final boolean generate(World world, Random random, int x, int y, int z) {
      // Shifting x and z back by 8 centres the 16-wide grid on the given column, so the grid spans
      // x-8 to x+7.
      x -= 8;
      z -= 8;

      // Moves down through air cells (isSolid tests Material3.SOLID, which is air) but never below 5.
      while(y > 5 && world.isSolid(x, y, z)) {
         --y;
      }

      // The loop stops at 5, so this rejects only a starting y of 4 or less.
      if (y <= 4) {
         return false;
      }

      // Grid row dy 4 now lies at the found height, so rows 0 to 3 sit below it.
      y -= 4;
      // 16 x 16 x 8 grid of cells that belong to the lake
      boolean[] shape = new boolean[2048];
      // Between 4 and 7 ellipsoids.
      int blobCount = random.nextInt(4) + 4;

      // The lake is the union of several random ellipsoids
      for(int blob = 0; blob < blobCount; ++blob) {
         double sizeX = random.nextDouble() * 6.0D + 3.0D;
         double sizeY = random.nextDouble() * 4.0D + 2.0D;
         double sizeZ = random.nextDouble() * 6.0D + 3.0D;
         // The centre range keeps each ellipsoid off the grid edge: with sizeX 6 the centre falls
         // in [4, 12), so the ellipsoid reaches no lower than 1 and no higher than 15.
         double centerX = random.nextDouble() * (16.0D - sizeX - 2.0D) + 1.0D + sizeX / 2.0D;
         double centerY = random.nextDouble() * (8.0D - sizeY - 4.0D) + 2.0D + sizeY / 2.0D;
         double centerZ = random.nextDouble() * (16.0D - sizeZ - 2.0D) + 1.0D + sizeZ / 2.0D;

         // The loops skip the outermost layer (dx and dz 0 and 15, dy 0 and 7), so the shape never
         // touches the grid edge and there is always room for a border cell.
         for(int dx = 1; dx < 15; ++dx) {
            for(int dz = 1; dz < 15; ++dz) {
               for(int dy = 1; dy < 7; ++dy) {
                  // Offsets are scaled by the half-axes, so a cell is inside when the sum of
                  // squares is below 1; with half-axis 3, a dx 1.5 from the centre gives nx 0.5.
                  double nx = ((double)dx - centerX) / (sizeX / 2.0D);
                  double ny = ((double)dy - centerY) / (sizeY / 2.0D);
                  double nz = ((double)dz - centerZ) / (sizeZ / 2.0D);
                  double distanceSq;
                  if ((distanceSq = nx * nx + ny * ny + nz * nz) < 1.0D) {
                     // The index is (dx*16+dz)*8+dy because + binds tighter than <<; dx 2, dz 3,
                     // dy 5 gives 285, and the largest cell, 15, 15, 7, gives 2047.
                     shape[((dx << 4) + dz << 3) + dy] = true;
                  }
               }
            }
         }
      }

      // Reject the spot if the cells bordering the lake are unsuitable
      for(int dx = 0; dx < 16; ++dx) {
         for(int dz = 0; dz < 16; ++dz) {
            for(int dy = 0; dy < 8; ++dy) {
               // A border cell is outside the shape but has a face neighbour inside it; each bound
               // check stops a neighbour index from wrapping into another row or leaving the
               // array.
               boolean border = !shape[((dx << 4) + dz << 3) + dy] && (dx < 15 && shape[((dx + 1 << 4) + dz << 3) + dy]
                       || dx > 0 && shape[((dx - 1 << 4) + dz << 3) + dy]
                       || dz < 15 && shape[((dx << 4) + dz + 1 << 3) + dy]
                       || dz > 0 && shape[((dx << 4) + (dz - 1) << 3) + dy]
                       || dy < 7 && shape[((dx << 4) + dz << 3) + dy + 1]
                       || dy > 0 && shape[((dx << 4) + dz << 3) + (dy - 1)]);
               if (border) {
                  Material3 material = world.sampleTile(x + dx, y + dy, z + dz).material;
                  // At or above the surface row, any liquid beside the lake rejects the spot.
                  if (dy >= 4 && material.isLiquid()) {
                     return false;
                  }

                  // Below the surface row, each border cell must be solid or already hold this
                  // fluid.
                  if (dy < 4 && !material.isSolid() && world.sampleTile(x + dx, y + dy, z + dz) != this.fluidBlock) {
                     return false;
                  }
               }
            }
         }
      }

      // Fill the lower half with fluid and clear the upper half
      for(int dx = 0; dx < 16; ++dx) {
         for(int dz = 0; dz < 16; ++dz) {
            for(int dy = 0; dy < 8; ++dy) {
               if (shape[((dx << 4) + dz << 3) + dy]) {
                  world.setBlockStateFlags(x + dx, y + dy, z + dz, dy >= 4 ? Blocks.airBlock : this.fluidBlock, 0, 2);
               }
            }
         }
      }

      // Cover exposed dirt under the cleared area
      for(int dx = 0; dx < 16; ++dx) {
         for(int dz = 0; dz < 16; ++dz) {
            for(int dy = 4; dy < 8; ++dy) {
               // Only cleared cells whose block below is dirt and whose sky light is above zero
               // are recovered.
               if (shape[((dx << 4) + dz << 3) + dy] && world.sampleTile(x + dx, y + dy - 1, z + dz) == Blocks.dirtBlock && world.getLightValue(LightType.SKY, x + dx, y + dy, z + dz) > 0) {
                  // A biome whose top block is grass gets grass; any other biome gets
                  // topSoilBlock.
                  if (world.getBiome(x + dx, z + dz).topBlock == Blocks.grassBlock) {
                     world.setBlockStateFlags(x + dx, y + dy - 1, z + dz, Blocks.grassBlock, 0, 2);
                  } else {
                     world.setBlockStateFlags(x + dx, y + dy - 1, z + dz, Blocks.topSoilBlock, 0, 2);
                  }
               }
            }
         }
      }

      if (this.fluidBlock.material == Material3.materialA) {
         // Wall the lake in with stone
         for(int dx = 0; dx < 16; ++dx) {
            for(int dz = 0; dz < 16; ++dz) {
               for(int dy = 0; dy < 8; ++dy) {
                  boolean border = !shape[((dx << 4) + dz << 3) + dy] && (dx < 15 && shape[((dx + 1 << 4) + dz << 3) + dy]
                          || dx > 0 && shape[((dx - 1 << 4) + dz << 3) + dy]
                          || dz < 15 && shape[((dx << 4) + dz + 1 << 3) + dy]
                          || dz > 0 && shape[((dx << 4) + (dz - 1) << 3) + dy]
                          || dy < 7 && shape[((dx << 4) + dz << 3) + dy + 1]
                          || dy > 0 && shape[((dx << 4) + dz << 3) + (dy - 1)]);
                  // Solid border cells below row 4 always turn to stone; above it, nextInt(2)
                  // picks about half of them.
                  if (border && (dy < 4 || random.nextInt(2) != 0) && world.sampleTile(x + dx, y + dy, z + dz).material.isSolid()) {
                     world.setBlockStateFlags(x + dx, y + dy, z + dz, Blocks.stoneBlock, 0, 2);
                  }
               }
            }
         }
      }

      if (this.fluidBlock.material == Material3.materialB) {
         for(int dx = 0; dx < 16; ++dx) {
            for(int dz = 0; dz < 16; ++dz) {
               // Only the surface row dy 4 is tested, and only cells where isBlockVisible holds
               // get blockFive.
               if (world.isBlockVisible(x + dx, y + 4, z + dz)) {
                  world.setBlockStateFlags(x + dx, y + 4, z + dz, Blocks.blockFive, 0, 2);
               }
            }
         }
      }

      return true;
   }

   /**
    * The fluid block decides what fills the lower rows and which of the two material passes runs.
    */
   public LakeGenerator2(Block fluidBlock) {
      this.fluidBlock = fluidBlock;
   }
}
