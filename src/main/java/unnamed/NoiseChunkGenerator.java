/*
 * Defines a dry biome whose fillChunk rewrites one column of a chunk's block array into layers of
 * clay, sand and stone. On first use, or when the world seed changes, it builds a 64-entry table
 * of clay colour bands and the noise generators used to offset the bands and, when amplified, to
 * raise stone up to a noise-derived height. fillChunk walks the column from y 255 down, tracking
 * how many surface layers remain after each air gap, and asks sampleTerrainType for the band at a
 * height. withSeed builds the paired variant with id plus 128.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class NoiseChunkGenerator extends Biome {
    /**
     * Band table indexed by height modulo 64; 0x10 marks an unassigned entry, which becomes
     * hardened clay instead of stained clay.
     */
    private byte[] terrainTypes;
    /**
     * World seed the table and noise were last built for; compared on each fillChunk call.
     */
    private long seed;
    private OctaveNoise2 temperatureNoise;
    private OctaveNoise2 depthNoise;
    private OctaveNoise2 erosionNoise;
    private boolean amplified;
    private boolean cliffsEnabled;
    
    
    public NoiseChunkGenerator(int biomeId, boolean amplified, boolean cliffsEnabled) {
        super(biomeId);
        this.amplified = amplified;
        this.cliffsEnabled = cliffsEnabled;
        this.canRain = false;

        setTemperatureRainfall(2.0F, 0.0F);
        spawnableCreatures.clear();
        topBlock = Blocks.SAND;
        topMeta = 1;
        fillerBlock = Blocks.STAINED_CLAY;

        // Decorator settings
        this.decorator.liquidCount = -999;
        this.decorator.deadBushPerChunk = 20;
        this.decorator.cactusCount = 3;
        this.decorator.lavaCount = 5;
        this.decorator.lakeCount = 0;
        this.spawnableCreatures.clear();

        // With cliffs enabled, liquidCount is 5 instead of -999.
        if(cliffsEnabled) {
            this.decorator.liquidCount = 5;
        }

    }

    @Override
    public final AbstractTorchBlock getBiomeSource(Random random) {
        return defaultFeature;
    }

    @Override
    public final void fillChunk(World world, Random random, Block[] map, byte[] metadata, int x, int z, double depth) {
        int k, x2, z2, height, slope;
        double heightLimit;
        Block block;
        Block topBlock;
        double gradient, offset, offset2, surwave, coast;
        long l5;
        Random random2;
        // Rebuilding only when the seed differs keeps the table identical for every chunk of one
        // world.
        if(terrainTypes == null || seed != world.worldData.getSeed()) {
            l5 = world.worldData.getSeed();
            terrainTypes = new byte[64];
            Arrays.fill(terrainTypes, (byte) 0x10); // All unassigned
            random2 = new Random(l5);

            temperatureNoise = new OctaveNoise2(random2, 1);

            // Scattered single entries of type 1
            for(k = 0; k < 64; ++k) {
                // k advances by 1 to 5 here plus 1 from the loop, so set entries are 2 to 6 apart;
                // from k=0 with nextInt giving 2, entry 3 is set and the next step starts at 4.
                if((k += random2.nextInt(5) + 1) < 64) {
                    terrainTypes[k] = 1;
                }
            }

            // Short runs of type 4
            int numRuns4 = 2+random2.nextInt(4);
            for(int a = 0; a < numRuns4; ++a) {
                int size = 1+random2.nextInt(3);
                int start = random2.nextInt(64);
                // Runs that would pass index 63 are cut off rather than wrapped.
                for(k = 0; start + k < 64 && k < size; ++k) {
                    terrainTypes[start+k] = 4;
                }
            }

            // Short runs of type 12
           int numRuns12 = 2+random2.nextInt(4);
            for(int a = 0; a < numRuns12; ++a) {
                int size = 2+random2.nextInt(3);
                int start = random2.nextInt(64);
                for (k = 0; start + k < 64 && k < size; ++k) {
                    terrainTypes[start+k] = 12;
                }
            }

            // Short runs of type 14
            int numRuns14 = 2+random2.nextInt(4);
            for(int a = 0; a < numRuns14; ++a) {
                int size = 1+random2.nextInt(3);
                int start = random2.nextInt(64);
                for (k = 0; start + k < 64 && k < size; ++k) {
                    terrainTypes[start+k] = 14;
                }
            }

            // Single entries of type 0 at growing offsets
            int numZeroAreas = 3 + random2.nextInt(3);
            // b only grows, by 4 to 19 each time, so later areas sit further along and stop once b
            // reaches 64.
            for(int b=0, a=0; a<numZeroAreas; ++a) {
                b += 4+random2.nextInt(16);
                // The k <= 0 bound makes this body run once, for index b alone.
                for (k = 0; b + k < 64 && k <= 0; ++k) {
                    terrainTypes[b + k] = 0x00;

                    // Neighbours may become type 8
                    if (b+k > 1 && random2.nextBoolean())
                        terrainTypes[b+k-1] = 0x08;
                    if (b+k < 63 && random2.nextBoolean())
                        terrainTypes[b+k+1] = 0x08;

                }
            }
        }


        // Rebuilt when either generator is missing or the world seed no longer matches the cached
        // one.
        if(erosionNoise ==null || depthNoise ==null || seed != world.worldData.getSeed()) {
            random2 = new Random(seed);
            erosionNoise = new OctaveNoise2(random2, 4);
            depthNoise = new OctaveNoise2(random2, 1);
        }


        // Updated only after both checks above, so both rebuilds see the same mismatch within one
        // call.
        seed = world.worldData.getSeed();


        surwave = 0.0D;


        if(amplified) {

            // Swapping the low four bits of x and z gives the sampling point for this column.
            x2 = (x & 0xfffffff0) + (z & 15);
            z2 = (z & 0xfffffff0) + (x & 15);
            if((coast = Math.min(Math.abs(depth), erosionNoise.sample((double)x2 * 0.25D, (double)z2 * 0.25D))) > 0.0D) {
                offset2 = 0.001953125D;
                gradient = Math.abs(depthNoise.sample((double)x2 * offset2, (double)z2 * offset2));
                // The raised height grows with the square of coast but is capped at
                // ceil(gradient*50)+14: coast 2 gives 10, gradient 0.1 gives a cap of 19, so
                // surwave is 74 and air below y 74 becomes stone.
                heightLimit = coast * coast * 2.5D;
                offset = Math.ceil(gradient * 50.0D) + 14.0D;
                if(heightLimit > offset) {
                    heightLimit = offset;
                }
                surwave = heightLimit + 64.0D;
            }
        }


        // Column position inside the 16x16 chunk.
        x2 = x & 15;
        z2 = z & 15;

        topBlock = Blocks.STAINED_CLAY;
        block = fillerBlock;
        // Surface depth in blocks, truncated: depth 3 gives 4.0 to 4.25, so slope is 4.
        slope = (int)(depth / 3.0D + 3.0D + random.nextDouble() * 0.25D);
        // Columns where cos(depth*pi/3) is positive use dirt at cliff tops and skip the band table
        // near the surface.
        boolean isVolcano = Math.cos(depth / 3.0D * 3.141592653589793D) > 0.0D;
        height = -1;
        boolean slopeable = false;

        // Blocks per column; the index (z2*16+x2)*maxHeight+y assumes at least 256 per column,
        // since y starts at 255.
        int maxHeight = map.length / 256;
        for(int j14 = 255; j14 >= 0; --j14) {

            k = (z2 << 4 | x2) * maxHeight + j14;
            if ((map[k] == null
                            || map[k].material == Material3.AIR)
                    && j14 < (int) surwave) {
                map[k] = Blocks.STONE;
            }


            // The bottom one to five layers become bedrock, whatever they held.
            if(j14 <= 0 + random.nextInt(5)) {
                map[k] = Blocks.BEDROCK;
                continue;
            }

            Block block1;
            // An air gap resets height so the next stone below is treated as a new surface.
            if((block1 = map[k]) == null || block1.material == Material3.AIR) {
                height = -1;
                continue;
            }

            if(block1 == Blocks.STONE) {

                // height -1 marks the first stone under air, where the top and filler blocks for
                // this run are chosen.
                if(height == -1) {
                    slopeable = false;
                    if(slope <= 0) {
                        topBlock = null;
                        block = Blocks.STONE;
                    }
                    else if(j14 >= 59 && j14 <= 64) {
                        topBlock = Blocks.STAINED_CLAY;
                        block = fillerBlock;
                    }


                    // Surfaces under y 63 with no top block get water instead.
                    if(j14 < 63) {
                        if(topBlock == null || topBlock.material == Material3.AIR) {
                            topBlock = Blocks.WATER;
                        }
                    }

                    // Layers to recolour below this one: slope plus the excess over 63, so y 70
                    // with slope 4 gives 11.
                    height = slope + Math.max(0, j14 - 63);
                    if(j14 >= 62) {
                        // Above 86+2*slope with cliffs enabled the surface is grass, or coarse
                        // dirt (metadata 1) on volcano columns.
                        if(cliffsEnabled && j14 > 86 + slope * 2) {
                            if(isVolcano) {
                                map[k] = Blocks.DIRT;
                                metadata[k] = 1;
                            }
                            else {
                                map[k] = Blocks.GRASS;
                            }
                        }
                        else if(j14 > 66 + slope) {

                            byte mm = 0x10;
                            // Only heights 64 to 127 on non-volcano columns sample the table; the
                            // rest use colour 1.
                            if(j14 >= 64 && j14 <= 127) {
                                if(!isVolcano) {
                                    mm = sampleTerrainType(x, j14);
                                }
                            }
                            else
                                mm = 1;

                            if(mm<0x10) {
                                map[k] = Blocks.STAINED_CLAY;
                                metadata[k] = mm;
                            }
                            else
                                map[k] = Blocks.HARDENED_CLAY;

                        }
                        else {
                            // Uses the biome's own top block (sand, metadata 1), not the local
                            // topBlock chosen above.
                            map[k] = this.topBlock;
                           metadata[k] = (byte) topMeta;
                            // Marks a sand surface so the layers beneath it become orange stained
                            // clay rather than bands.
                            slopeable = true;
                        }
                    }
                    else {
                        // Below y 62 the filler block is used, with metadata 1 when it is stained
                        // clay.
                        map[k] = block;
                        if(block == Blocks.STAINED_CLAY) {
                            metadata[k] = 1;
                        }
                    }

                }
                else if(height > 0) {
                    // Counts down the remaining surface layers; once it reaches zero, deeper stone
                    // is left untouched.
                    --height;
                    if(slopeable) {
                        map[k] = Blocks.STAINED_CLAY;
                        metadata[k] = 1;
                    }
                    else {

                        byte mm;
                        if((mm = sampleTerrainType(x, j14)) < 0x10) {
                            map[k] = Blocks.STAINED_CLAY;
                            metadata[k] = mm;
                        }
                        else
                            map[k] = Blocks.HARDENED_CLAY;
                    }

                }

            }
        }
    }

    private byte sampleTerrainType(int x, int y) {
        // Both noise inputs are x/512, so the offset varies only with x; doubling and rounding
        // gives small band shifts.
        int depth = (int)Math.round(temperatureNoise.sample(x / 512.0, x / 512.0) * 2.0D);
        // Adding 64 before the modulo wraps small negative offsets: y 70 with offset -1 gives
        // index 133 % 64 = 5.
        return terrainTypes[(y + depth + 64) % 64];
    }



    @Override
    public final void populate(World world, Random random, int x, int z) {
        super.populate(world, random, x, z);
    }

    /**
     * Builds the variant with id plus 128; only the variant of the biome matching MESA's id is
     * amplified.
     */
    @Override
    public final Biome withSeed() {
        boolean aboveRange = this.biomeId
                == Biome.MESA.biomeId;

        NoiseChunkGenerator thiz = new NoiseChunkGenerator(this.biomeId+128, aboveRange, cliffsEnabled);


        // Non-amplified variants take the low-hills height and a different name suffix.
        if(!aboveRange) {
            thiz.setHeight(lowHillsHeight);
            thiz.name = this.name + LiteralStrings.strings[263];
        }
        else {
            thiz.name = this.name + StringTable6.strings[965];
        }

        thiz.setColor(color, true);
        return thiz;
    }


    /**
     * Grass and foliage colours are fixed, regardless of position.
     */
    @Override
    public final int getGrassColor(int x, int y, int z) {
        return 0x9E814D;
    }

    @Override
    public final int getFoliageColor(int x, int y, int z) {
        return 0x90814D;
    }

}
