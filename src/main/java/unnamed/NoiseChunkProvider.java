/*
 * Generates terrain chunks from noise and then populates them. getRegion seeds the shared Random
 * from the chunk coordinates and blends biome heights over a 5x5 neighbourhood, using the weight
 * table built in the constructor. It builds a 5x33x5 density grid from three 3D noise fields plus
 * a 2D depth noise, and interpolates that grid into stone, water or air blocks. Biomes then
 * replace the surface, two carvers run, and, when map features are enabled, four structure
 * generators run. mergeWith later reseeds the same Random from the world seed and places
 * structures, lakes, decoration, initial creatures, ice and snow. The noise buffers and biomes
 * array live in fields, so each call overwrites the previous call's results.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class NoiseChunkProvider implements WorldAccess {

    private Random random;
    private double[] mainNoiseValues;
    private double[] temperatureNoiseValues;
    /**
     * Sample grid of 825 = 5*5*33 values, indexed (x*5+z)*33+y in the order getRegion writes them,
     * so one x,z column of 33 samples is contiguous.
     */
    private double[] densities;
    private RandomSeedGenerator caves = new CaveGenerator();
    private RandomSeedGenerator canyon;
    private World world;
    private OctaveNoise noiseTemperature;
    private double[] humidityNoiseValues;
    private OctaveNoise limitNoise;
    private OctaveNoise mainNoise;
    private OctaveNoise2 depthNoise;
    private double[] limitNoiseValues;
    /**
     * Distance weights for the 5x5 biome neighbourhood, indexed dx+2+(dz+2)*5; the centre (index
     * 12) gets 10/sqrt(0.2), about 22.4, and a corner like (2,2) gets 10/sqrt(8.2), about 3.5.
     */
    private float[] sqrt_float;
    /**
     * Holds the 10x10 coarse generation biomes during density building, then is overwritten with
     * the 16x16 per-block biomes that get written into the chunk.
     */
    private Biome[] biomes;
    private FeatureGenerator mineshaft = new FeatureGenerator();
    private OctaveNoise noiseHumidity;
    /**
     * Per-column surface noise for the 16x16 columns of the current chunk, passed to
     * Biome.replaceBlocks.
     */
    private double[] heightMap = new double[256];
    private ProbabilisticRule mapGen;
    private OctaveNoise extraNoise;
    private OctaveNoise spareNoise;
    private NamedEnumRegistry mode;
    private RingPlacementGenerator generator = new RingPlacementGenerator();
    private boolean mapFeaturesEnabled;
    private SlimeChunkSpawner slimes;
    private int[][] cellGrid;

    public NoiseChunkProvider(World world, long seed, boolean mapFeaturesEnabled) {
        this.mapGen = new ProbabilisticRule();
        this.slimes = new SlimeChunkSpawner();
        // the second carver of 256-high columns (CaveGenerator2 carves 128-high ones)
        this.canyon = new PathProvider();
        int[][] grid = new int[32][32];
        this.world = world;
        this.mapFeaturesEnabled = mapFeaturesEnabled;
        this.mode = world.worldInfo.getMode();
        this.random = new Random(seed);

        this.noiseTemperature = new OctaveNoise(this.random, 16);
        this.limitNoise = new OctaveNoise(this.random, 16);

        this.mainNoise = new OctaveNoise(this.random, 8);

        this.depthNoise = new OctaveNoise2(this.random, 4);

        new OctaveNoise(this.random, 10);
        this.noiseHumidity = new OctaveNoise(this.random, 16);

        new OctaveNoise(this.random, 8);

        this.densities = new double[825];

        this.sqrt_float = new float[25];

        for (int dx = -2; dx <= 2; ++dx) {
            for (int dz = -2; dz <= 2; ++dz) {
                float distance = MathHelper.sqrtFloat((float) (dx * dx + dz * dz) + 0.2F);
                this.sqrt_float[dx + 2 + (dz + 2) * 5] = 10.0F / distance;
            }
        }
    }

    @Override
    public final void tick() {
    }

    @Override
    public final void setBlockRange(int chunkX, int chunkZ) {
        if (this.mapFeaturesEnabled) {
            this.mapGen.generate(this.world, chunkX, chunkZ, null);
            this.mineshaft.generate(this.world, chunkX, chunkZ, null);
            this.generator.generate(this.world, chunkX, chunkZ, null);
            this.slimes.generate(this.world, chunkX, chunkZ, null);
        }
    }

    @Override
    public final WorldChunk getRegion(int chunkX, int chunkZ) {
        // Seeding from the chunk coordinates makes the Random sequence used by replaceBlocks the
        // same for a chunk whatever order chunks are built in; chunk (1,0) seeds with
        // 341873128712.
        this.random.setSeed((long) chunkX * 341873128712L + (long) chunkZ * 132897987541L);
        // 65536 = 16*16*256 entries, indexed x<<12 | z<<8 | y, with y running 0 to 255 fastest.
        Block[] blocks = new Block[65536];
        byte[] metadata = new byte[65536];

        // Biomes are sampled at one per 4 blocks, starting two samples before the chunk, so every
        // one of the 5x5 grid points can look two samples in each direction (indices 0 to 8 of
        // 10).
        this.biomes = this.world.chunkLoader.chunkGenerator.getGenerationBiomes(this.biomes, chunkX * 4 - 2, chunkZ * 4 - 2, 10, 10);
        // These 25 values act as a per-column depth offset, read through depthIndex in the same
        // x-then-z order as the loops below.
        this.humidityNoiseValues = this.noiseHumidity.generate2d(this.humidityNoiseValues, chunkX * 4, chunkZ * 4, 5, 5, 200.0D, 200.0D);
        this.mainNoiseValues = this.mainNoise.generate3d(this.mainNoiseValues,
                chunkX * 4, 0, chunkZ * 4, 5, 33, 5, 8.555150000000001D, 4.277575000000001D, 8.555150000000001D);

        this.temperatureNoiseValues = this.noiseTemperature.generate3d(this.temperatureNoiseValues,
                chunkX * 4, 0, chunkZ * 4, 5, 33, 5, 684.412D, 684.412D, 684.412D);

        this.limitNoiseValues = this.limitNoise.generate3d(this.limitNoiseValues,
                chunkX * 4, 0, chunkZ * 4, 5, 33, 5, 684.412D, 684.412D, 684.412D);

        int densityIndex = 0;
        int depthIndex = 0;

        for (int x = 0; x < 5; ++x) {
            for (int z = 0; z < 5; ++z) {
                float variationSum = 0.0F;
                float heightSum = 0.0F;
                float weightSum = 0.0F;
                // The middle of the 5x5 window in the 10x10 array; neighbours taller than this one
                // get half weight below.
                Biome centerBiome = this.biomes[x + 2 + (z + 2) * 10];

                for (int dx = -2; dx <= 2; ++dx) {
                    for (int dz = -2; dz <= 2; ++dz) {
                        Biome nearBiome = this.biomes[x + dx + 2 + (z + dz + 2) * 10];
                        float height = nearBiome.heightBase;
                        float variation = nearBiome.heightVariation;

                        // Amplified mode only boosts land-height biomes: heightBase 0.125 becomes
                        // 1.25 and variation 0.05 becomes 1.2; zero or negative heights are left
                        // alone.
                        if (this.mode == NamedEnumRegistry.AMPLIFIED && height > 0.0F) {
                            height = 1.0F + height * 2.0F;
                            variation = 1.0F + variation * 4.0F;
                        }

                        // Closer and lower biomes weigh more, e.g. the centre weight 22.4 with
                        // height 0.1 gives 22.4/2.1, about 10.7.
                        float weight = this.sqrt_float[dx + 2 + (dz + 2) * 5] / (height + 2.0F);

                        // Compares the unamplified base heights, so halving depends only on the
                        // biomes, not on the mode.
                        if (nearBiome.heightBase > centerBiome.heightBase) {
                            weight /= 2.0F;
                        }

                        variationSum += variation * weight;
                        heightSum += height * weight;
                        weightSum += weight;
                    }
                }

                variationSum /= weightSum;
                heightSum /= weightSum;
                // Averages are then remapped: a mean variation of 0.2 becomes 0.28, and a mean
                // height of 0.125 becomes (0.5-1)/8 = -0.0625.
                variationSum = variationSum * 0.9F + 0.1F;
                heightSum = (heightSum * 4.0F - 1.0F) / 8.0F;

                // The raw depth noise is folded, scaled and clamped into roughly -0.357 to 0.125;
                // e.g. 4000 gives 0.5, then -0.5, then -0.25, then -0.179, then -0.089.
                double depth = this.humidityNoiseValues[depthIndex] / 8000.0D;

                if (depth < 0.0D) {
                    depth = -depth * 0.3D;
                }

                depth = depth * 3.0D - 2.0D;

                if (depth < 0.0D) {
                    depth /= 2.0D;

                    if (depth < -1.0D) {
                        depth = -1.0D;
                    }

                    depth /= 1.4D;
                    depth /= 2.0D;
                } else {
                    if (depth > 1.0D) {
                        depth = 1.0D;
                    }

                    depth /= 8.0D;
                }

                ++depthIndex;
                double baseHeight = heightSum;
                double heightVariation = variationSum;
                baseHeight += depth * 0.2D;
                // Converts to a level on the 33-sample vertical axis (8 blocks each); with height
                // 0 and depth 0 the base is 8.5, i.e. around block y 68.
                baseHeight = baseHeight * 8.5D / 8.0D * 4.0D + 8.5D;

                for (int y = 0; y < 33; ++y) {
                    // Distance from the base level, scaled by 6/variation; e.g. y 10, base 8.5,
                    // variation 0.5 gives 18. Negative values (below the base) are quadrupled so
                    // density rises steeply underground.
                    double falloff = ((double) y - baseHeight) * 12.0D * 128.0D / 256.0D / heightVariation;

                    if (falloff < 0.0D) {
                        falloff *= 4.0D;
                    }

                    double lowNoise = this.temperatureNoiseValues[densityIndex] / 512.0D;
                    double highNoise = this.limitNoiseValues[densityIndex] / 512.0D;
                    // Main noise picks the mix of the two coarse noise fields; a main value of 0
                    // gives blend 0.5, midway between them.
                    double blend = (this.mainNoiseValues[densityIndex] / 10.0D + 1.0D) / 2.0D;
                    double density = MathHelper.lerpDouble(lowNoise, highNoise, blend) - falloff;

                    // The top three levels fade towards -10: y 30, 31 and 32 use fade 1/3, 2/3 and
                    // 1, so the top sample always ends as -10 and stays air.
                    if (y > 29) {
                        double topFade = (float) (y - 29) / 3.0F;
                        density = density * (1.0D - topFade) + -10.0D * topFade;
                    }

                    this.densities[densityIndex] = density;
                    ++densityIndex;
                }
            }
        }

        // trilinear interpolation of the 5x33x5 density grid into stone and water blocks
        for (int cellX = 0; cellX < 4; ++cellX) {
            // Start of the sample columns at this cell's x and at the next x, in units of 5 z
            // samples.
            int rowStart = cellX * 5;
            int nextRowStart = (cellX + 1) * 5;

            for (int cellZ = 0; cellZ < 4; ++cellZ) {
                // Indices of the four vertical sample columns around the cell; 00/01 differ in z
                // and 00/10 differ in x.
                int corner00 = (rowStart + cellZ) * 33;
                int corner01 = (rowStart + cellZ + 1) * 33;
                int corner10 = (nextRowStart + cellZ) * 33;
                int corner11 = (nextRowStart + cellZ + 1) * 33;

                for (int cellY = 0; cellY < 32; ++cellY) {
                    double density00 = this.densities[corner00 + cellY];
                    double density01 = this.densities[corner01 + cellY];
                    double density10 = this.densities[corner10 + cellY];
                    double density11 = this.densities[corner11 + cellY];
                    // Each vertical cell spans 8 block layers, so these are per-layer increments;
                    // x and z steps below use 0.25 for the 4 blocks per cell.
                    double step00 = (this.densities[corner00 + cellY + 1] - density00) * 0.125D;
                    double step01 = (this.densities[corner01 + cellY + 1] - density01) * 0.125D;
                    double step10 = (this.densities[corner10 + cellY + 1] - density10) * 0.125D;
                    double step11 = (this.densities[corner11 + cellY + 1] - density11) * 0.125D;

                    for (int subY = 0; subY < 8; ++subY) {
                        double densityZ0 = density00;
                        double densityZ1 = density01;
                        double stepX0 = (density10 - density00) * 0.25D;
                        double stepX1 = (density11 - density01) * 0.25D;

                        for (int subX = 0; subX < 4; ++subX) {
                            // Starts one z step (256) before the column's first block, because
                            // each write below pre-increments by 256 to move one block in z.
                            int blockIndex = (subX + (cellX << 2) << 12 | 0 + (cellZ << 2) << 8 | (cellY << 3) + subY) - 256;
                            double stepZ = (densityZ1 - densityZ0) * 0.25D;
                            // Backed off by one step for the same pre-increment reason, so the
                            // first block uses densityZ0 exactly.
                            double value = densityZ0 - stepZ;

                            for (int subZ = 0; subZ < 4; ++subZ) {
                                if ((value += stepZ) > 0.0D) {
                                    blocks[blockIndex += 256] = Blocks.stone;
                                } else if ((cellY << 3) + subY < 63) {
                                    blocks[blockIndex += 256] = Blocks.water;
                                } else {
                                    blocks[blockIndex += 256] = null;
                                }
                            }

                            densityZ0 += stepX0;
                            densityZ1 += stepX1;
                        }

                        density00 += step00;
                        density01 += step01;
                        density10 += step10;
                        density11 += step11;
                    }
                }
            }
        }

        // Switches biomes to per-block resolution for the surface pass and for the chunk's stored
        // biome ids.
        this.biomes = this.world.chunkLoader.chunkGenerator.getBiomeBlock(this.biomes, chunkX << 4, chunkZ << 4, 16, 16);
        Biome[] chunkBiomes = this.biomes;

        // surface noise: the simplex octaves of depthNoise summed over the 16x16 columns
        double[] surfaceNoise = this.heightMap;
        // The existing buffer is zeroed and reused when it is large enough, because each octave
        // adds into it.
        if (surfaceNoise != null && surfaceNoise.length >= 16 * 16) {
            for (int i = 0; i < surfaceNoise.length; ++i) {
                surfaceNoise[i] = 0.0D;
            }
        } else {
            surfaceNoise = new double[16 * 16];
        }

        double octaveScale = 1.0D;
        double frequency = 1.0D;

        for (int octave = 0; octave < this.depthNoise.octaveCount; ++octave) {
            SimplexNoise simplex = this.depthNoise.octaves[octave];
            // octaveScale halves each octave, so amplitude doubles and input scale halves: octave
            // 0 uses 0.55 and 0.0625, octave 1 uses 1.1 and 0.03125.
            double amplitude = 0.55D / octaveScale;
            double rowScale = 0.0625D * frequency * octaveScale;
            double columnScale = 0.0625D * frequency * octaveScale;
            double rowBase = chunkZ << 4;
            double columnBase = chunkX << 4;
            int noiseIndex = 0;

            for (int row = 0; row < 16; ++row) {
                double noiseY = (rowBase + row) * rowScale + simplex.yOffset;

                for (int column = 0; column < 16; ++column) {
                    double noiseX = (columnBase + column) * columnScale + simplex.xOffset;
                    // Standard 2D simplex steps: skew into the lattice, find the cell, unskew to
                    // get the offset from the cell's first corner.
                    double skew = (noiseX + noiseY) * SimplexNoise.F2;
                    int cellX = SimplexNoise.fastFloor(noiseX + skew);
                    int cellY = SimplexNoise.fastFloor(noiseY + skew);
                    double unskew = (cellX + cellY) * SimplexNoise.G2;
                    double originX = cellX - unskew;
                    double originY = cellY - unskew;
                    double x0 = noiseX - originX;
                    double y0 = noiseY - originY;
                    int offsetX;
                    int offsetY;

                    // The sign of x0-y0 picks which of the two triangles in the skewed cell holds
                    // the point, and so the middle corner.
                    if (x0 > y0) {
                        offsetX = 1;
                        offsetY = 0;
                    } else {
                        offsetX = 0;
                        offsetY = 1;
                    }

                    double x1 = x0 - offsetX + SimplexNoise.G2;
                    double y1 = y0 - offsetY + SimplexNoise.G2;
                    double x2 = x0 - 1.0D + 2.0D * SimplexNoise.G2;
                    double y2 = y0 - 1.0D + 2.0D * SimplexNoise.G2;
                    int permX = cellX & 0xff;
                    int permY = cellY & 0xff;
                    int[] permutations = simplex.perm;
                    // The permutation table is indexed past 255 (e.g. permY+1 reaches 256), and
                    // the lookup is reduced modulo 12 to pick one of the GRAD3 gradients.
                    int gradient0 = permutations[permX + permutations[permY]] % 12;
                    int gradient1 = simplex.perm[permX + offsetX + simplex.perm[permY + offsetY]] % 12;
                    int gradient2 = simplex.perm[permX + 1 + simplex.perm[permY + 1]] % 12;

                    // Each corner contributes (0.5-r^2)^4 times its gradient dot product, and
                    // nothing once r^2 exceeds 0.5.
                    double t0 = 0.5D - x0 * x0 - y0 * y0;
                    double contribution0;
                    if (t0 < 0.0D) {
                        contribution0 = 0.0D;
                    } else {
                        double t0Squared = t0 * t0;
                        contribution0 = t0Squared * t0Squared * SimplexNoise.grad(SimplexNoise.GRAD3[gradient0], x0, y0);
                    }

                    double t1 = 0.5D - x1 * x1 - y1 * y1;
                    double contribution1;
                    if (t1 < 0.0D) {
                        contribution1 = 0.0D;
                    } else {
                        double t1Squared = t1 * t1;
                        contribution1 = t1Squared * t1Squared * SimplexNoise.grad(SimplexNoise.GRAD3[gradient1], x1, y1);
                    }

                    double t2 = 0.5D - x2 * x2 - y2 * y2;
                    double contribution2;
                    if (t2 < 0.0D) {
                        contribution2 = 0.0D;
                    } else {
                        double t2Squared = t2 * t2;
                        contribution2 = t2Squared * t2Squared * SimplexNoise.grad(SimplexNoise.GRAD3[gradient2], x2, y2);
                    }

                    // Entries are filled row by row, z rows outer and x columns inner, and 70
                    // scales the corner sum before the octave amplitude.
                    surfaceNoise[noiseIndex++] += 70.0D * (contribution0 + contribution1 + contribution2) * amplitude;
                }
            }

            frequency *= 1.0D;
            octaveScale *= 0.5D;
        }

        this.heightMap = surfaceNoise;

        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                // Uses the chunk Random seeded at the start, so surface replacement is repeatable
                // per chunk.
                chunkBiomes[z + (x << 4)].replaceBlocks(this.world, this.random, blocks, metadata, (chunkX << 4) + x, (chunkZ << 4) + z, this.heightMap[z + (x << 4)]);
            }
        }

        // Carvers run after the surface pass so they cut through the replaced top blocks as well
        // as stone.
        this.caves.generateAround(this.world, chunkX, chunkZ, blocks);
        this.canyon.generateAround(this.world, chunkX, chunkZ, blocks);

        if (this.mapFeaturesEnabled) {
            this.mapGen.generate(this.world, chunkX, chunkZ, blocks);
            this.mineshaft.generate(this.world, chunkX, chunkZ, blocks);
            this.generator.generate(this.world, chunkX, chunkZ, blocks);
            this.slimes.generate(this.world, chunkX, chunkZ, blocks);
        }

        WorldChunk chunk = new WorldChunk(this.world, blocks, metadata, chunkX, chunkZ);
        byte[] chunkBiomeIds = chunk.biomes;

        // Copies one id per entry from the 16x16 per-block biome array into the chunk.
        for (int i = 0; i < chunkBiomeIds.length; ++i) {
            chunkBiomeIds[i] = (byte) this.biomes[i].biomeId;
        }

        chunk.generateSkylightMap();
        return chunk;
    }

    @Override
    public final WorldChunk getChunk(int chunkX, int chunkZ) {
        // Builds the chunk afresh on every call; nothing is cached here.
        return this.getRegion(chunkX, chunkZ);
    }

    @Override
    public final GridPosition playSound(World world, String structureName, int x, int y, int z) {
        // Only the one structure name in the string table is answered, by the ring placement
        // generator; every other name yields null.
        if (StringConstants3.stringTable[80].equals(structureName) && this.generator != null) {
            return this.generator.findNearestStructure(world, x, y, z);
        } else {
            return null;
        }
    }

    @Override
    public final boolean isChunkLoaded(int chunkX, int chunkZ) {
        // Reports every chunk as present, since getChunk can build any chunk on request.
        return true;
    }

    @Override
    public final void mergeWith(WorldAccess provider, int chunkX, int chunkZ) {
        // Lighting stays suppressed for all the block changes below and is re-enabled at the end.
        EntityType.disableLighting = true;

        int blockX = chunkX << 4;
        int blockZ = chunkZ << 4;
        Biome biome = this.world.getBiomeAt(blockX + 16, blockZ + 16);

        this.random.setSeed(this.world.worldInfo.getSeed());
        // Integer division then *2+1 makes both multipliers odd: 7 stays 7, 8 becomes 9, -8
        // becomes -7.
        long xSeed = this.random.nextLong() / 2L * 2L + 1L;
        long zSeed = this.random.nextLong() / 2L * 2L + 1L;
        // Addition binds tighter than XOR, so the seed is (chunkX*xSeed + chunkZ*zSeed) ^
        // worldSeed. Every later random call depends on this order, so inserting or moving one
        // shifts all features placed after it.
        this.random.setSeed(chunkX * xSeed + chunkZ * zSeed ^ this.world.worldInfo.getSeed());
        boolean mineshaftGenerated = false;

        if (this.mapFeaturesEnabled) {
            this.mapGen.generateStructures(this.world, this.random, chunkX, chunkZ);
            // Only the mineshaft generator's result is kept; when it reports a structure, both
            // lake steps are skipped.
            mineshaftGenerated = this.mineshaft.generateStructures(this.world, this.random, chunkX, chunkZ);
            this.generator.generateStructures(this.world, this.random, chunkX, chunkZ);
            this.slimes.generateStructures(this.world, this.random, chunkX, chunkZ);
        }

        // One in four chunks outside desert and desertHills get a water lake, at x and z 8 to 23
        // blocks past the chunk corner.
        if (biome != Biome.desert && biome != Biome.desertHills && !mineshaftGenerated && this.random.nextInt(4) == 0) {
            int lakeX = blockX + this.random.nextInt(16) + 8;
            int lakeY = this.random.nextInt(256);
            int lakeZ = blockZ + this.random.nextInt(16) + 8;
            (new LakeGenerator2(Blocks.water)).generate(this.world, this.random, lakeX, lakeY, lakeZ);
        }

        if (!mineshaftGenerated && this.random.nextInt(8) == 0) {
            int lakeX = blockX + this.random.nextInt(16) + 8;
            // The inner call gives 8 to 255, so y lands in 0 to 254, biased towards low values.
            int lakeY = this.random.nextInt(this.random.nextInt(248) + 8);
            int lakeZ = blockZ + this.random.nextInt(16) + 8;

            // Lava lakes at or above y 63 are kept only one time in ten.
            if (lakeY < 63 || this.random.nextInt(10) == 0) {
                (new LakeGenerator2(Blocks.lava)).generate(this.world, this.random, lakeX, lakeY, lakeZ);
            }
        }

        // Eight placement attempts at random positions, each with its own new generator.
        for (int i = 0; i < 8; ++i) {
            int featureX = blockX + this.random.nextInt(16) + 8;
            int featureY = this.random.nextInt(256);
            int featureZ = blockZ + this.random.nextInt(16) + 8;
            (new SignChestGenerator()).generate(this.world, this.random, featureX, featureY, featureZ);
        }

        // Biome decoration runs after lakes and chest placement, drawing from the same Random.
        biome.decorate(this.world, this.random, blockX, blockZ);

        // initial creature spawning for the chunk
        int minZ = blockZ + 8;
        int minX = blockX + 8;
        List spawnList;
        if (!(spawnList = biome.getSpawnableList(SpawnGroup.CREATURE)).isEmpty()) {
            while (this.random.nextFloat() < biome.getSpawningChance()) {
                // The entry is picked with the world's Random, not this.random, so the choice is
                // outside the chunk-seeded sequence.
                SpawnEntry entry = (SpawnEntry) WeightedPicker.getRandomItem(this.world.rand, spawnList);
                DrawableHook spawnData = null;
                // Group size is uniform between the bounds inclusive, e.g. min 2 and max 4 gives
                // 2, 3 or 4.
                int groupSize = entry.minGroupCount
                        + this.random.nextInt(1 + entry.maxGroupCount - entry.minGroupCount);
                int x = minX + this.random.nextInt(16);
                int z = minZ + this.random.nextInt(16);
                int startX = x;
                int startZ = z;
                for (int member = 0; member < groupSize; member++) {
                    int spawned = 0;
                    // Each member gets up to four positions; once one spawns the loop ends and the
                    // next member starts from where the wander left off.
                    for (int attempt = 0; spawned == 0 && attempt < 4; attempt++) {
                        int y = this.world.getTopSolidBlock(x, z);
                        if (CaveWorldGenerator.canGenerateAt(SpawnGroup.CREATURE, this.world, x, y, z)) {
                            float spawnX = x + 0.5F;
                            float spawnY = y;
                            float spawnZ = z + 0.5F;
                            LivingEntity entity;
                            try {
                                entity = (LivingEntity) entry.entityClass.getConstructor(World.class)
                                        .newInstance(this.world);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A failed construction skips to the next attempt without moving
                                // the position.
                                continue;
                            }
                            entity.setLocationAndAngles(spawnX, spawnY, spawnZ, this.random.nextFloat() * 360.0F, 0.0F);
                            this.world.spawnEntity(entity);
                            // The value returned by one member's initial spawn is handed to the
                            // next, so a group shares it.
                            spawnData = entity.onInitialSpawn(spawnData);
                            spawned = 1;
                        }
                        // Moves up to 4 blocks in each axis; the empty loop below keeps redrawing
                        // from the group's start until the spot lies in the 16x16 window offset by
                        // 8.
                        x += this.random.nextInt(5) - this.random.nextInt(5);
                        z += this.random.nextInt(5) - this.random.nextInt(5);
                        for (; x < minX || x >= minX + 16 || z < minZ || z >= minZ + 16; x = startX + this.random.nextInt(5)
                                - this.random.nextInt(5), z = startZ + this.random.nextInt(5) - this.random.nextInt(5)) {}
                    }
                }
            }
        }

        // Shifts to the same 8-block offset used by the features above for the freeze and snow
        // pass.
        blockX += 8;
        blockZ += 8;

        // freeze water and lay snow
        for (int dx = 0; dx < 16; ++dx) {
            for (int dz = 0; dz < 16; ++dz) {
                int top = this.world.getPrecipitationHeight(blockX + dx, blockZ + dz);
                // Freezes the block just under the precipitation height, then may lay snow at that
                // height; block flag 2 is used for both.
                if (this.world.canBlockFreeze(dx + blockX, top - 1, dz + blockZ)) {
                    this.world.setBlock(dx + blockX, top - 1, dz + blockZ, Blocks.ice, 0, 2);
                }
                if (this.world.canSnowAt(dx + blockX, top, dz + blockZ, true)) {
                    this.world.setBlock(dx + blockX, top, dz + blockZ, Blocks.snowLayer, 0, 2);
                }
            }
        }

        EntityType.disableLighting = false;
    }

    @Override
    public final boolean setSilent(boolean saveAll) {
        return true;
    }

    @Override
    public final String getName() {
        return StringConstants3.stringTable[55];
    }

    @Override
    public final List findEntities(SpawnGroup creatureType, int x, int y, int z) {
        Biome biome = this.world.getBiomeAt(x, z);
        // Monster lookups inside a structure whose first piece is a NetherBridgeCorridor use the
        // slime spawner's own list instead of the biome's.
        if (creatureType == SpawnGroup.MONSTER) {
            SlimeChunkSpawner spawner = this.slimes;
            StructureStart start;
            PieceRegistry firstPiece;
            if ((start = spawner.getStructureAt(x, y, z)) != null && start instanceof RegionFeature && !start.components.isEmpty()) {
                firstPiece = (PieceRegistry) start.components.getFirst();
                if (firstPiece instanceof NetherBridgeCorridor) {
                    return this.slimes.spawnTypes;
                }
            }
        }

        // The default for every other creature type and position is the biome's list.
        return biome.getSpawnableList(creatureType);
    }

    @Override
    public final boolean isClientSide() {
        return false;
    }

    @Override
    public final boolean isDaytime() {
        return true;
    }

    @Override
    public final int getDimensionId() {
        return 0;
    }

}
