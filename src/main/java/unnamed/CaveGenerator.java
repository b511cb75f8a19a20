/*
 * With a 1 in 50 chance per call, carves one winding tunnel that starts in the base chunk and is
 * traced step by step through space. Only cells inside the chunk at chunkX, chunkZ are written
 * into blocks. The inherited random picks the start point and a tunnel seed, and a second Random
 * built from that seed drives every later shape choice. Each step moves the center one block,
 * resizes an ellipsoid around it and clears matching blocks inside it, unless the box around it
 * touches a barrier block. The wallScales array is refilled for each tunnel and read while
 * carving.
 */
package unnamed;

import java.util.Random;

public final class CaveGenerator extends RandomSeedGenerator
{
    private ConnectionException connectionError;
    private MatchOptions       matchOptions;
    /**
     * Squared horizontal tightening factor per height, each value in [1, 4); only indices 0 to 255
     * are filled and read.
     */
    private float[]            wallScales = new float[1024];

    @Override
    public final void generate(World world, int baseChunkX, int baseChunkZ, int chunkX, int chunkZ, Block[] blocks)
    {
        int numCaves = 1;

        if (random.nextInt(50) == 0)
        {
            double startX = (baseChunkX << 4) + random.nextInt(16);
            // The nested nextInt skews the start toward lower heights: the inner bound is 8 to 47,
            // so y ranges from 20 to 66.
            double startY = (random.nextInt(random.nextInt(40) + 8) + 20);
            double startZ = (baseChunkZ << 4) + random.nextInt(16);

            for (int cave = 0; cave < numCaves; ++cave)
            {
                float angle = random.nextFloat() * 3.1415927F * 2.0F;
                // Initial pitch lies in [-0.125, 0.125), and radius lies in [0, 6) before the 1.5
                // added on each step.
                float slope = ((random.nextFloat() - 0.5F) * 2.0F) / 8.0F;
                float radius = (random.nextFloat() * 2.0F + random.nextFloat()) * 2.0F;
                long  seed   = random.nextLong();
                double scale   = 3.0D;

                // Every shape choice after this point draws from tunnelRandom, so a given seed
                // always yields the same sequence of choices.
                Random tunnelRandom = new Random(seed);
                // Center of the target chunk in world coordinates, used by the reach and bounding
                // tests.
                double centerX     = (chunkX << 4) + 8;
                double centerZ     = (chunkZ << 4) + 8;
                float  yawChange   = 0.0F;
                float  pitchChange = 0.0F;
                // This uses the inherited radius field, not the local radius. The nextInt below
                // throws unless maxLength / 4 is positive, so that field must be at least 2. With
                // a field value of 8, maxLength is 112 and length falls in 85 to 112.
                int    maxLength   = this.radius * 16 - 16;
                int    length      = maxLength - tunnelRandom.nextInt(maxLength / 4);
                float  heightScale = 1.0F;

                // Per-height factor applied to the horizontal extent of the tunnel
                for (int y = 0; y < 256; ++y)
                {
                    // The factor is rerolled at y 0 and then with a 1 in 3 chance at each height,
                    // so runs of heights share one value in [1, 2).
                    if (y == 0 || tunnelRandom.nextInt(3) == 0)
                    {
                        heightScale = 1.0F + tunnelRandom.nextFloat() * tunnelRandom.nextFloat();
                    }

                    this.wallScales[y] = heightScale * heightScale;
                }

                for (int step = 0; step < length; ++step)
                {
                    // The sine over the step count makes the tunnel thin at both ends and widest
                    // midway. With radius 4 at step length / 2 the base radius is 5.5, and the
                    // vertical extent is three times that.
                    double baseRadius = 1.5D + (double)(MathHelper2.fastSin(step * 3.1415927F / length) * radius);
                    double baseHeight = baseRadius * scale;
                    // Each extent is jittered to between 75 and 100 percent of its base on every
                    // step.
                    double radiusXZ   = baseRadius * (tunnelRandom.nextFloat() * 0.25D + 0.75D);
                    double radiusY    = baseHeight * (tunnelRandom.nextFloat() * 0.25D + 0.75D);
                    float  slopeCos   = MathHelper2.fastCos(slope);
                    float  slopeSin   = MathHelper2.fastSin(slope);
                    // The center advances by a unit vector built from the yaw angle and the pitch
                    // slope.
                    startX += (double)(MathHelper2.fastCos(angle) * slopeCos);
                    startY += (double)slopeSin;
                    startZ += (double)(MathHelper2.fastSin(angle) * slopeCos);

                    // Pitch is damped toward zero while the yaw and pitch rates random-walk,
                    // giving gentle curves; these draws happen on every step, before the carve
                    // test.
                    slope = slope * 0.7F + pitchChange * 0.05F;
                    angle += yawChange * 0.05F;
                    pitchChange = pitchChange * 0.8F + (tunnelRandom.nextFloat() - tunnelRandom.nextFloat()) * tunnelRandom.nextFloat() * 2.0F;
                    yawChange = yawChange * 0.5F + (tunnelRandom.nextFloat() - tunnelRandom.nextFloat()) * tunnelRandom.nextFloat() * 4.0F;

                    // One step in four moves the center without carving.
                    if (tunnelRandom.nextInt(4) != 0)
                    {
                        double offsetX   = startX - centerX;
                        double offsetZ   = startZ - centerZ;
                        double remaining = length - step;
                        // Example: with radius 4 the reach is 22, so with 10 steps left the tunnel
                        // stops once its horizontal distance from the chunk center exceeds about
                        // 24.2 blocks.
                        double reach     = radius + 2.0F + 16.0F;

                        // Stop once the tunnel can no longer reach this chunk
                        if (offsetX * offsetX + offsetZ * offsetZ - remaining * remaining > reach * reach)
                        {
                            break;
                        }

                        // Carve only when the center lies within 16 blocks plus twice the
                        // horizontal extent of the chunk center on both axes.
                        if (startX >= centerX - 16.0D - radiusXZ * 2.0D && startZ >= centerZ - 16.0D - radiusXZ * 2.0D && startX <= centerX + 16.0D + radiusXZ * 2.0D && startZ <= centerZ + 16.0D + radiusXZ * 2.0D)
                        {
                            // Bounds become chunk-local with a one-block margin and are then
                            // clamped: x and z to 0 up to 16 exclusive, and y to 1 through 248, so
                            // layer 0 is never carved.
                            int minX = MathHelper2.floorDouble(startX - radiusXZ) - (chunkX << 4) - 1;
                            int maxX = MathHelper2.floorDouble(startX + radiusXZ) - (chunkX << 4) + 1;
                            int minY = MathHelper2.floorDouble(startY - radiusY) - 1;
                            int maxY = MathHelper2.floorDouble(startY + radiusY) + 1;
                            int minZ = MathHelper2.floorDouble(startZ - radiusXZ) - (chunkZ << 4) - 1;
                            int maxZ = MathHelper2.floorDouble(startZ + radiusXZ) - (chunkZ << 4) + 1;

                            if (minX < 0)
                            {
                                minX = 0;
                            }

                            if (maxX > 16)
                            {
                                maxX = 16;
                            }

                            if (minY <= 0)
                            {
                                minY = 1;
                            }

                            if (maxY > 248)
                            {
                                maxY = 248;
                            }

                            if (minZ < 0)
                            {
                                minZ = 0;
                            }

                            if (maxZ > 16)
                            {
                                maxZ = 16;
                            }

                            boolean hitBarrier = false;

                            // Skip carving when the volume touches a barrier block
                            for (int x = minX; !hitBarrier && x < maxX; ++x)
                            {
                                for (int z = minZ; !hitBarrier && z < maxZ; ++z)
                                {
                                    // For interior columns the check at maxY + 1 jumps y to minY,
                                    // so only the cells just above and below the box are read.
                                    // Edge columns are read along their full height.
                                    for (int y = maxY + 1; !hitBarrier && y >= minY - 1; --y)
                                    {
                                        // Blocks are stored column by column, 256 cells per
                                        // column, with x outer and z inner: x 1, z 2, y 5 gives
                                        // index 4613.
                                        int index = ((x << 4) + z << 8) + y;

                                        if (y >= 0 && y < 256)
                                        {
                                            Block block = blocks[index];

                                            if (block == ResourceTable.BARRIER_A || block == ResourceTable.BARRIER_B)
                                            {
                                                hitBarrier = true;
                                            }

                                            if (y != minY - 1 && x != minX && x != maxX - 1 && z != minZ && z != maxZ - 1)
                                            {
                                                y = minY;
                                            }
                                        }
                                    }
                                }
                            }

                            if (!hitBarrier)
                            {
                                for (int x = minX; x < maxX; ++x)
                                {
                                    // Horizontal offset from the tunnel center to the block
                                    // center, normalized by the horizontal extent.
                                    double dx = (x + (chunkX << 4) + 0.5D - startX) / radiusXZ;

                                    for (int z = minZ; z < maxZ; ++z)
                                    {
                                        double  dz       = (z + (chunkZ << 4) + 0.5D - startZ) / radiusXZ;
                                        // Starts at the top of the column and is decremented once
                                        // per y step, so it moves down the column with the loop.
                                        int     index    = ((x << 4) + z << 8) + maxY;
                                        boolean foundTop = false;

                                        // Columns outside the unit circle are skipped whole.
                                        if (dx * dx + dz * dz < 1.0D)
                                        {
                                            for (int y = maxY - 1; y >= minY; --y)
                                            {
                                                double dy = (y + 0.5D - startY) / radiusY;

                                                // The wall factor tightens horizontal reach at this
                                                // height. With dx 0.5, dz 0 and factor 1, a cell is
                                                // carved while the absolute dy is below about 2.12.
                                                if ((dx * dx + dz * dz) * this.wallScales[y] + dy * dy / 6.0D < 1.0D)
                                                {
                                                    Block block = blocks[index];

                                                    if (block == ResourceTable.TOP_LAYER)
                                                    {
                                                        foundTop = true;
                                                    }

                                                    if (block == ResourceTable.CARVABLE_A || block == ResourceTable.CARVABLE_B || block == ResourceTable.TOP_LAYER)
                                                    {
                                                        // Cells below y 10 are filled with CAVE_FILL instead
                                                        // of being cleared.
                                                        if (y < 10)
                                                        {
                                                            blocks[index] = ResourceTable.CAVE_FILL;
                                                        }
                                                        else
                                                        {
                                                            blocks[index] = null;

                                                            // Once a TOP_LAYER cell has been seen higher in this
                                                            // column, a CARVABLE_B cell just below a cleared
                                                            // cell becomes the top block of the biome at that
                                                            // world column.
                                                            if (foundTop && blocks[index - 1] == ResourceTable.CARVABLE_B)
                                                            {
                                                                blocks[index - 1] = this.seedSource.lookupBiome(x + (chunkX << 4), z + (chunkZ << 4)).topBlock;
                                                            }
                                                        }
                                                    }
                                                }

                                                --index;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
