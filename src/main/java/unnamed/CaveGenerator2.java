/*
 * Carves caves into one chunk's block array. generate draws how many cave systems start in a
 * source chunk and where, then calls carveTunnel for rooms and winding tunnels. carveTunnel moves
 * a point step by step and steers it with a damped random walk. It clears ellipsoids around the
 * point that fall in the target chunk, and it may split into two branches by recursing. Each
 * tunnel's own Random is seeded from a drawn long.
 */
package unnamed;

import java.util.Random;

public final class CaveGenerator2 extends RandomSeedGenerator {

   /**
    * Runs from step up to steps. When steps <= 0 it picks a length from radius, and step == -1
    * carves a single room. heightScale sets the vertical radius relative to the horizontal one.
    */
   private void carveTunnel(long seed, int chunkX, int chunkZ, Block[] blocks, double x, double y, double z, float width, float yaw, float pitch, int step, int steps, double heightScale) {
      double centerX = (double)(chunkX << 4) + 8.0D;
      double centerZ = (double)(chunkZ << 4) + 8.0D;
      float yawDelta = 0.0F;
      float pitchDelta = 0.0F;
      Random rand = new Random(seed);
      if(steps <= 0) {
         int maxLength = this.radius << 4;
         // Example: radius 8 gives 128 - 16 = 112, minus nextInt(28), so 85 to 112 steps.
         steps = maxLength - 16;
         steps -= rand.nextInt(steps / 4);
      }

      boolean singleRoom = false;
      if(step == -1) {
         // A room starts at the middle step, where the radius peaks, and returns after its first
         // carve.
         step = steps / 2;
         singleRoom = true;
      }

      // Falls between steps/4 and 3*steps/4 - 1; for 112 steps that is 28 to 83.
      int branchStep = rand.nextInt(steps / 2) + steps / 4;

      // About one tunnel in six damps its pitch more slowly (0.92 instead of 0.7 per step), so it
      // keeps climbing or falling longer.
      for(boolean steep = rand.nextInt(6) == 0; step < steps; ++step) {
         // Radius grows from 1.5 at the ends to 1.5 + width midway; width 3 at step 56 of 112
         // gives 4.5.
         double horizontalRadius = 1.5D + (double)(MathHelper.fastSin((float)step * 3.1415927F / (float)steps) * width);
         double verticalRadius = horizontalRadius * heightScale;
         float cosPitch = MathHelper.fastCos(pitch);
         float sinPitch = MathHelper.fastSin(pitch);
         x += (double)(MathHelper.fastCos(yaw) * cosPitch);
         y += (double)sinPitch;
         z += (double)(MathHelper.fastSin(yaw) * cosPitch);
         if(steep) {
            pitch *= 0.92F;
         } else {
            pitch *= 0.7F;
         }

         pitch += pitchDelta * 0.1F;
         yaw += yawDelta * 0.1F;
         pitchDelta *= 0.9F;
         yawDelta *= 0.75F;
         // Turn rates decay and get random nudges, so yaw and pitch change smoothly instead of
         // jumping.
         pitchDelta += (rand.nextFloat() - rand.nextFloat()) * rand.nextFloat() * 2.0F;
         yawDelta += (rand.nextFloat() - rand.nextFloat()) * rand.nextFloat() * 4.0F;
         // Split into two branches heading off to either side.
         if(!singleRoom && step == branchStep && width > 1.0F) {
            // The branches leave at right angles, with half to full width, a third of the pitch
            // and full height scale. The parent ends here, and the branches cover its remaining
            // steps.
            this.carveTunnel(rand.nextLong(), chunkX, chunkZ, blocks, x, y, z, rand.nextFloat() * 0.5F + 0.5F, yaw - 1.5707964F, pitch / 3.0F, step, steps, 1.0D);
            this.carveTunnel(rand.nextLong(), chunkX, chunkZ, blocks, x, y, z, rand.nextFloat() * 0.5F + 0.5F, yaw + 1.5707964F, pitch / 3.0F, step, steps, 1.0D);
            return;
         }

         // Outside rooms, about a quarter of steps move the point without carving.
         if(singleRoom || rand.nextInt(4) != 0) {
            double dx = x - centerX;
            double dz = z - centerZ;
            double remaining = (double)(steps - step);
            double maxDistance = (double)(width + 2.0F + 16.0F);
            // Stop once the tunnel can no longer reach this chunk.
            if(dx * dx + dz * dz - remaining * remaining > maxDistance * maxDistance) {
               return;
            }

            // Carves only while the point lies within the chunk area widened by 16 plus twice the
            // radius on each side.
            if(x >= centerX - 16.0D - horizontalRadius * 2.0D && z >= centerZ - 16.0D - horizontalRadius * 2.0D && x <= centerX + 16.0D + horizontalRadius * 2.0D && z <= centerZ + 16.0D + horizontalRadius * 2.0D) {
               // The bounds are made chunk-local and padded by one, then clamped: X and Z to
               // 0..16, and Y to 1..120, so layer 0 is never cleared.
               int minX = MathHelper.floorDouble(x - horizontalRadius) - (chunkX << 4) - 1;
               int maxX = MathHelper.floorDouble(x + horizontalRadius) - (chunkX << 4) + 1;
               int minY = MathHelper.floorDouble(y - verticalRadius) - 1;
               int maxY = MathHelper.floorDouble(y + verticalRadius) + 1;
               int minZ = MathHelper.floorDouble(z - horizontalRadius) - (chunkZ << 4) - 1;
               int maxZ = MathHelper.floorDouble(z + horizontalRadius) - (chunkZ << 4) + 1;
               if(minX < 0) {
                  minX = 0;
               }

               if(maxX > 16) {
                  maxX = 16;
               }

               if(minY <= 0) {
                  minY = 1;
               }

               if(maxY > 120) {
                  maxY = 120;
               }

               if(minZ < 0) {
                  minZ = 0;
               }

               if(maxZ > 16) {
                  maxZ = 16;
               }

               boolean hitWater = false;

               // Only the outer shell of the box is scanned for water.
               for(int localX = minX; !hitWater && localX < maxX; ++localX) {
                  for(int localZ = minZ; !hitWater && localZ < maxZ; ++localZ) {
                     // Interior columns check only maxY + 1 and minY - 1: after the top cell,
                     // localY jumps to minY and the decrement lands on minY - 1. Edge columns are
                     // checked at every height.
                     for(int localY = maxY + 1; !hitWater && localY >= minY - 1; --localY) {
                        // Blocks are stored column by column as (x * 16 + z) * 128 + y; for
                        // example, x 1, z 2, y 64 is index 2368.
                        int index = ((localX << 4) + localZ << 7) + localY;
                        if(localY >= 0 && localY < 128) {
                           Block block;
                           if((block = blocks[index]) == Blocks.water || block == Blocks.flowingWater) {
                              hitWater = true;
                           }

                           if(localY != minY - 1 && localX != minX && localX != maxX - 1 && localZ != minZ && localZ != maxZ - 1) {
                              localY = minY;
                           }
                        }
                     }
                  }
               }

               // Water on the shell skips carving for this step only, and the tunnel keeps moving.
               if(!hitWater) {
                  for(int localX = minX; localX < maxX; ++localX) {
                     double relX = ((double)localX + (double)(chunkX << 4) + 0.5D - x) / horizontalRadius;

                     for(int localZ = minZ; localZ < maxZ; ++localZ) {
                        double relZ = ((double)localZ + (double)(chunkZ << 4) + 0.5D - z) / horizontalRadius;
                        int index = ((localX << 4) + localZ << 7) + maxY;

                        for(int localY = maxY - 1; localY >= minY; --localY) {
                           double relY = ((double)localY + 0.5D - y) / verticalRadius;
                           // The cell must lie inside the ellipsoid around the point. Cells with
                           // relY <= -0.7 are excluded, which leaves a flatter floor.
                           if(relY > -0.7D && relX * relX + relY * relY + relZ * relZ < 1.0D) {
                              Block block = blocks[index];
                              // Only grass, dirt and stone are removed, by setting them to null.
                              if(block == Blocks.grass || block == Blocks.dirt || block == Blocks.stone) {
                                 blocks[index] = null;
                              }
                           }

                           --index;
                        }
                     }
                  }

                  if(singleRoom) {
                     return;
                  }
               }
            }
         }
      }

   }

   /**
    * Caves start in the source chunk, but only the blocks of chunk chunkX, chunkZ are carved.
    */
   @Override
   public final void generate(World world, int sourceChunkX, int sourceChunkZ, int chunkX, int chunkZ, Block[] blocks) {
      // The three nested draws skew the count toward small values from 0 to 9, and four calls in
      // five force it to 0.
      int caveCount = this.random.nextInt(this.random.nextInt(this.random.nextInt(10) + 1) + 1);
      if(this.random.nextInt(5) != 0) {
         caveCount = 0;
      }

      for(int cave = 0; cave < caveCount; ++cave) {
         double x = (double)(sourceChunkX << 4) + (double)this.random.nextInt(16);
         double y = (double)this.random.nextInt(128);
         double z = (double)(sourceChunkZ << 4) + (double)this.random.nextInt(16);
         int tunnelCount = 1;
         if(this.random.nextInt(4) == 0) {
            // One cave in four begins with a room of width 1 to 7, then gets 0 to 3 extra tunnels.
            this.carveTunnel(this.random.nextLong(), chunkX, chunkZ, blocks, x, y, z, 1.0F + this.random.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
            tunnelCount += this.random.nextInt(4);
         }

         for(int tunnel = 0; tunnel < tunnelCount; ++tunnel) {
            float yaw = this.random.nextFloat() * 3.1415927F * 2.0F;
            // Pitch stays within -0.25 to 0.25 radians, and width is 0 to 6 after doubling.
            // Passing steps 0 lets carveTunnel choose the length.
            float pitch = (this.random.nextFloat() - 0.5F) * 2.0F / 8.0F;
            float width = this.random.nextFloat() * 2.0F + this.random.nextFloat();
            this.carveTunnel(this.random.nextLong(), chunkX, chunkZ, blocks, x, y, z, width * 2.0F, yaw, pitch, 0, 0, 0.5D);
         }
      }

   }
}
