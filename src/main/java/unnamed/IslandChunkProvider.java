/*
 * Generates floating-island terrain one chunk at a time. getRegion first samples several octave
 * noises on a coarse 3×33×3 grid. It turns those samples into densities that fade with distance
 * from the world origin and toward the top and bottom. It then interpolates the densities into a
 * 16×128×16 block array and rewrites the surface blocks. Finally it attaches biome ids and builds
 * the height map. mergeWith runs biome decoration later, and most of the other interface methods
 * return fixed answers. The noise arrays kept in fields are handed back to the generators on each
 * call, and the results are stored again.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class IslandChunkProvider
        implements WorldAccess {
    private OctaveNoise mainNoise;
    private double[] mainNoiseValues;
    private DiscGenerator discGenerator;
    private double[] maxNoiseValues;
    private double[] minNoiseValues;
    private double[] depthNoiseValues;
    private Random random;
    private double[] elevationNoiseValues;
    private OctaveNoise scaleNoise;
    private int[][] surfaceHeights;
    private World world;
    private OctaveNoise minLimitNoise;
    private OctaveNoise beachNoise;
    private Biome[] chunkLayers;
    private double[] heightValues;
    private OctaveNoise maxLimitNoise;

    @Override
    public final void mergeWith(WorldAccess provider, int chunkX, int chunkZ) {
        // The static lighting flag stays set only while the biome decorates the chunk.
        EntityType.disableLighting = true
        ;
        // Shifting by 4 converts chunk coordinates to block coordinates, so chunk 3 becomes block
        // 48. The biome is then looked up 16 blocks into the area on each axis.
        int blockX = chunkX
                << 4;
        int blockZ = chunkZ
                << 4;
        Biome biome = world
                .getTile(blockX + 16, blockZ + 16);
        biome.decorate(world,
                world
                        .random,
                blockX, blockZ);
        EntityType.disableLighting = false
        ;
    }

    @Override
    public final GridPosition playSound(World targetWorld, String name, int x, int y, int z) {
        return null;
    }

    @Override
    public final WorldChunk getRegion(int chunkX, int chunkZ) {
        // The seed depends only on the chunk coordinates, so the same chunk always reseeds the
        // shared Random the same way.
        random.setSeed(chunkX * 341873128712L + chunkZ * 132897987541L);
        // 16 × 16 × 128 = 32768 blocks. The interpolation loop stores them as x<<11 | z<<7 | y.
        Block[] blocks = new Block[32768];
        World currentWorld;
        chunkLayers = (currentWorld = world).chunkLoader.chunkGenerator.getBiomeBlock(chunkLayers,
                chunkX << 4, chunkZ << 4, 16, 16);
        double[] previousHeights = heightValues;
        int sizeX = 3;
        int sizeY = 33;
        int sizeZ = 3;
        // A chunk spans two coarse cells on each horizontal axis, so its noise origin is the chunk
        // coordinate times 2. Its three sample points share edges with the neighbouring chunks.
        int noiseZ = chunkZ
                * 2;
        int noiseY = 0;
        int noiseX = chunkX
                * 2;
        double[] heights = previousHeights;
        if (previousHeights == null) {
            // 3 × 33 × 3 = 297 coarse samples.
            heights = new double[297];
        }
        depthNoiseValues = beachNoise.generate2d(depthNoiseValues,
                noiseX, noiseZ, 3, 3, 1.121, 1.121);
        elevationNoiseValues =
                scaleNoise.generate2d(elevationNoiseValues, noiseX, noiseZ, 3, 3, 200.0, 200.0);
        mainNoiseValues = mainNoise.generate3d(mainNoiseValues, noiseX, noiseY,
                noiseZ, 3, 33, 3,
                17.110300000000002, 4.277575000000001, 17.110300000000002);
        minNoiseValues =
                minLimitNoise.generate3d(minNoiseValues, noiseX, noiseY, noiseZ, 3, 33, 3,
                        1368.824, 684.412, 1368.824);
        maxNoiseValues =
                maxLimitNoise.generate3d(maxNoiseValues, noiseX, noiseY, noiseZ, 3, 33, 3,
                        1368.824, 684.412, 1368.824);
        int index = 0;

        for (int ix = 0; ix < 3; ++ix) {
            for (int iz = 0; iz < 3; ++iz) {
                float fx = ix + noiseX;
                float fz = iz + noiseZ;
                // density falls off with distance from the world origin
                float falloff;
                // Falloff starts at 100 and drops by 8 per unit of coarse distance from the
                // origin, then is clamped to the range -100 to 80. At the origin it is 80, at
                // distance 10 it is 20, and from distance 25 outward it is -100.
                if ((falloff = 100.0F - MathHelper2.sqrtFloat(
                        fx * fx + fz * fz) * 8.0F) > 80.0F) {
                    falloff = 80.0F;
                }

                if (falloff < -100.0F) {
                    falloff = -100.0F;
                }

                for (int iy = 0; iy < 33; ++iy) {
                    double minValue = minNoiseValues[index] / 512.0D;
                    double maxValue = maxNoiseValues[index] / 512.0D;
                    double blend;
                    double noise;
                    // The main noise picks a point between the two limit noises. A value of -10 or
                    // below takes the minimum, 10 or above takes the maximum, and 0 gives blend
                    // 0.5, the midpoint.
                    if ((blend = (mainNoiseValues[index] / 10.0D + 1.0D) / 2.0D)
                            < 0.0D) {
                        noise = minValue;
                    } else if (blend > 1.0D) {
                        noise = maxValue;
                    } else {
                        noise = minValue + (maxValue - minValue) * blend;
                    }

                    double offset;
                    double density = (offset = noise - 8.0D) + falloff;
                    // Above layer 14 the density is pulled toward -3000. At iy 30, topFade is
                    // 16/64 = 0.25, so the result is density × 0.75 - 750.
                    if (iy > 14) {
                        double topFade;
                        if ((topFade = (iy - 14) / 64.0F) < 0.0D) {
                            topFade = 0.0D;
                        }

                        if (topFade > 1.0D) {
                            topFade = 1.0D;
                        }

                        density = density * (1.0D - topFade) + topFade * -3000.0D;
                    }

                    if (iy < 8) {
                        // Below layer 8 the density is pulled toward -30. At iy 7 the fade is 1/7,
                        // and at iy 1 it is exactly 1, which gives -30.
                        double bottomFade = (8 - iy) / 7.0F;
                        density = density * (1.0D - bottomFade) + bottomFade * -30.0D;
                    }

                    // Samples are stored with x outermost and y innermost, so sample (ix, iz, iy)
                    // is at (ix*3 + iz)*33 + iy. The reads below depend on this layout.
                    heights[index++] = density;
                }
            }
        }

        heightValues = heights;

        // Each coarse cell covers 8 blocks in x, 8 in z and 4 in y. So 2 × 2 × 32 cells fill the
        // 16 × 128 × 16 chunk by trilinear interpolation.
        for (int xi = 0; xi < 2; ++xi) {
            for (int zi = 0; zi < 2; ++zi) {
                for (int yi = 0; yi < 32; ++yi) {
                    double t00 = heightValues[(xi * 3 + zi) * 33 + yi];
                    double t10 = heightValues[(xi * 3 + zi + 1) * 33 + yi];
                    double t01 = heightValues[((xi + 1) * 3 + zi) * 33 + yi];
                    double t11 = heightValues[((xi + 1) * 3 + zi + 1) * 33 + yi];
                    // The d values advance the four corner densities by a quarter of their
                    // vertical difference for each block of height.
                    double d0 = (heightValues[(xi * 3 + zi) * 33 + yi + 1] - t00) * 0.25D;
                    double d1 = (heightValues[(xi * 3 + zi + 1) * 33 + yi + 1] - t10) * 0.25D;
                    double d2 = (heightValues[((xi + 1) * 3 + zi) * 33 + yi + 1] - t01) * 0.25D;
                    double d3 = (heightValues[((xi + 1) * 3 + zi + 1) * 33 + yi + 1] - t11) * 0.25D;
                    for (int s = 0; s < 4; ++s) {
                        double q00 = t00;
                        double q10 = t10;
                        // t and u step along x over 8 blocks, and step moves along z, where each z
                        // step adds 128 to the index.
                        double t = (t01 - t00) * 0.125D;
                        double u = (t11 - t10) * 0.125D;
                        for (int k = 0; k < 8; ++k) {
                            int idx = k + (xi << 3) << 11 | 0 + (zi << 3) << 7 | (yi << 2) + s;
                            double r00 = q00;
                            double step = (q10 - q00) * 0.125D;
                            for (int m = 0; m < 8; ++m) {
                                Block block = null;
                                // Only the island block or null is written, and a density of exactly zero
                                // counts as empty.
                                if (r00 > 0.0D) {
                                    block = ResourceTable.bottomBlock;
                                }
                                blocks[idx] = block;
                                idx += 128;
                                r00 += step;
                            }
                            q00 += t;
                            q10 += u;
                        }
                        t00 += d0;
                        t10 += d1;
                        t01 += d2;
                        t11 += d3;
                    }
                }
            }
        }


        // replace the top layer of each column, counting depth from the last empty block
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                int depth = -1;
                Block topBlock = ResourceTable.bottomBlock;
                Block fillerBlock = ResourceTable.bottomBlock;

                // Each column is scanned from the top down. A depth of -1 means the scan is not
                // inside a run of solid blocks.
                for (int y = 127; y >= 0; --y) {
                    int blockIndex = ((z << 4) + x << 7) + y;
                    Block found;
                    if ((found = blocks[blockIndex]) != null) {
                        if (found.material != Material3.air) {
                            // Only replaceableBlock is rewritten. The first one in a run becomes
                            // topBlock, the next becomes fillerBlock, and deeper ones are left
                            // unchanged.
                            if (found == ResourceTable.replaceableBlock) {
                                if (depth == -1) {
                                    depth = 1;
                                    if (y >= 0) {
                                        blocks[blockIndex] = topBlock;
                                        continue;
                                    }
                                    blocks[blockIndex] = fillerBlock;
                                    continue;
                                }
                                if (depth > 0) {
                                    --depth;
                                    blocks[blockIndex] = fillerBlock;
                                }
                            }
                            continue;
                        }
                    }
                    // A null or air block ends the run, so the next solid block below starts a new
                    // surface.
                    depth = -1;
                }
            }
        }

        WorldChunk chunk = new WorldChunk(world, blocks, chunkX, chunkZ);
        byte[] biomeIds = chunk.biomes;

        for (int tileIndex = 0; tileIndex < biomeIds.length; ++tileIndex) {
            // One biome id is copied per column, so chunkLayers must be at least as long as
            // chunk.biomes.
            biomeIds[tileIndex] = (byte) chunkLayers[tileIndex].biomeId;
        }

        // The height map is built only after the blocks and biomes have been filled in.
        chunk.generateHeightMap();
        return chunk;
    }

    @Override
    public final int getDimensionId() {
        return 0;
    }

    @Override
    public final String getName() {
        return StringConstants3.stringTable[55];
    }

    @Override
    public final boolean isClientSide() {
        return false;
    }

    @Override
    public final List findEntities(SpawnGroup box, int x, int y, int z) {
        Biome biome;
        // Spawns come from the biome at x, z, and y is ignored.
        return (biome = world.getTile(x, z))
                .getSpawns(box);
    }

    @Override
    public final boolean setSilent(boolean silent) {
        return true;
    }

    @Override
    public final boolean isDaytime() {
        return true;
    }

    @Override
    public final void tick() {
    }

    @Override
    public final boolean isChunkLoaded(int chunkX, int chunkZ) {
        return true;
    }

    @Override
    public final void setBlockRange(int x, int z) {
    }

    public IslandChunkProvider(World world, long seed) {
        int[][] heightGrid = new int[32][32];
        this.world = world;
        random = new Random(seed);
        // All five noises draw from one Random in this fixed order. Reordering them changes which
        // sequence each noise gets, and so changes the terrain for a given seed.
        minLimitNoise = new OctaveNoise(random, 16);
        maxLimitNoise = new OctaveNoise(random, 16);
        mainNoise = new OctaveNoise(random, 8);
        beachNoise = new OctaveNoise(random, 10);
        scaleNoise = new OctaveNoise(random, 16);
    }

    @Override
    public final WorldChunk getChunk(int chunkX, int chunkZ) {
        // This class keeps no cache, so every request generates the chunk again from scratch.
        return getRegion(chunkX, chunkZ);
    }
}
