/*
 * Builds 128-block-high chunks of netherrack, lava, gravel, soul sand and bedrock from octave
 * noise, and later decorates them with scattered features. getRegion samples a coarse 5x17x5
 * density grid and interpolates it into a 32768-entry block array. It then rewrites each column's
 * surface from the top down, runs the carver and the structure generator on the array, and wraps
 * it in a WorldChunk with biome ids. mergeWith places lava, clusters, patches, springs, mushrooms
 * and quartz using the same Random, which getRegion reseeds per chunk and mergeWith never reseeds.
 * findEntities returns the structure spawn list for monsters inside structures standing on nether
 * brick.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class ChunkGenerator2 implements WorldAccess
{
    /** RNG. */
    private Random random;
	/** Reference to the World object. */
    private World world;
    /**
     * One instance serves three paths: writing into block arrays in getRegion, populating the
     * world in mergeWith, and spawn lookups in findEntities.
     */
    private StructureFeatureGenerator structureGenerator = new StructureFeatureGenerator();
    /**
     * Holds 425 densities (5 x 5 horizontal by 17 vertical), indexed (x * 5 + z) * 17 + y; created
     * on the first getRegion call and reused after that.
     */
    private double[] noiseBuffer; 
    
    // the carver of 128-high columns, as this provider's block array is
    private RandomSeedGenerator seedGenerator = new CaveGenerator2();
    private OctaveNoise mainNoiseGen;
    private OctaveNoise lowNoiseGen;
    private OctaveNoise highNoiseGen;
    private OctaveNoise head;
    private OctaveNoise surfaceNoiseGen;
    private OctaveNoise scaleNoiseGen;
    private OctaveNoise stoneNoiseGen;
    /**
     * The noise arrays are passed back into generate on each call and replaced by what it returns.
     */
    private double[] minLimit;
    private double[] maxLimitNoise;
    private double[] mainNoise;
    private double[] lowNoise;
    private double[] highNoise;
    /**
     * Each 256-entry map holds one value per block column, read as localX + localZ * 16.
     */
    private double[] soulSandNoise = new double[256];
    private double[] gravelNoise = new double[256];
    private double[] stoneNoise = new double[256];
    
    private ConditionalBlock conditionalBlock;
    private ResourceType resourceType;

    @Override
	public final WorldChunk getRegion(int chunkX, int chunkZ)
    {
        // The seed depends only on the chunk coordinates, not on the constructor seed, so the
        // surface jitter drawn below repeats for a given chunk on every call.
        this.random.setSeed((long)chunkX * 341873128712L + (long)chunkZ * 132897987541L);
        // 16 * 16 * 128 blocks, indexed x << 11 | z << 7 | y; a null entry means an empty block.
        Block[] blocks = new Block[32768];
        double[] buffer = this.noiseBuffer;

        if (buffer == null)
        {
            buffer = new double[425];
        }

        // Each coarse noise cell spans 4 blocks horizontally, so the chunk origin in noise units
        // is the chunk coordinate times 4.
        int noiseX = chunkX << 2;
        int noiseZ = chunkZ << 2;
        this.minLimit = this.scaleNoiseGen.generate(this.minLimit, noiseX, 0, noiseZ, 5, 1, 5, 1.0D, 0.0D, 1.0D);
        this.maxLimitNoise = this.head.generate(this.maxLimitNoise, noiseX, 0, noiseZ, 5, 1, 5, 100.0D, 0.0D, 100.0D);
        // The vertical scale is exactly four times the horizontal one here, and three times for
        // the low and high generators.
        this.mainNoise = this.mainNoiseGen.generate(this.mainNoise, noiseX, 0, noiseZ, 5, 17, 5, 8.555150000000001D, 34.2206D, 8.555150000000001D);
        this.lowNoise = this.lowNoiseGen.generate(this.lowNoise, noiseX, 0, noiseZ, 5, 17, 5, 684.412D, 2053.236D, 684.412D);
        this.highNoise = this.highNoiseGen.generate(this.highNoise, noiseX, 0, noiseZ, 5, 17, 5, 684.412D, 2053.236D, 684.412D);
        int index = 0;
        // One offset per vertical sample; the 16 gaps between the 17 samples are each 8 blocks
        // high, covering 128 blocks.
        double[] heightOffsets = new double[17];

        // Vertical density offset: a wave that closes off the top and bottom of the column
        for (int y = 0; y < 17; y++)
        {
            // Three full cosine periods over 17 steps with amplitude 2; y = 0 gives 2.
            heightOffsets[y] = Math.cos(y * Math.PI * 6.0D / 17.0D) * 2.0D;
            double distance = y;

            // distance is the number of samples to the nearer end of the column, so y = 0 and y =
            // 16 both give 0.
            if (y > 8)
            {
                distance = 16 - y;
            }

            // Within four samples of either end, 10 times the cube of the remaining gap is
            // subtracted: y = 0 gives 2 - 640 = -638, and y = 3 loses only 10.
            if (distance < 4.0D)
            {
                double falloff = 4.0D - distance;
                heightOffsets[y] -= falloff * falloff * falloff * 10.0D;
            }
        }

        for (int x = 0; x < 5; x++)
        {
            for (int z = 0; z < 5; z++)
            {
                for (int y = 0; y < 17; y++)
                {
                    double offset = heightOffsets[y];
                    double low = this.lowNoise[index] / 512.0D;
                    double high = this.highNoise[index] / 512.0D;
                    // Maps main noise from -10..10 onto 0..1; values outside that range pick low
                    // or high outright. A main value of 0 gives 0.5, the midpoint of the two.
                    double blend = (this.mainNoise[index] / 10.0D + 1.0D) / 2.0D;
                    double density;

                    if (blend < 0.0D)
                    {
                        density = low;
                    }
                    else if (blend > 1.0D)
                    {
                        density = high;
                    }
                    else
                    {
                        density = low + (high - low) * blend;
                    }

                    // The offsets are subtracted, so the large negative ends become large positive
                    // densities, which become netherrack.
                    density -= offset;

                    if (y > 13)
                    {
                        // Blends the top three samples toward -10: y = 14 keeps two thirds of its
                        // density, and y = 16 becomes exactly -10.
                        double fade = (y - 13) / 3.0F;
                        density = density * (1.0D - fade) + fade * -10.0D;
                    }

                    if (y < 0.0D)
                    {
                        double fade = (0.0D - y) / 4.0D;

                        if (fade < 0.0D)
                        {
                            fade = 0.0D;
                        }

                        if (fade > 1.0D)
                        {
                            fade = 1.0D;
                        }

                        density = density * (1.0D - fade) + fade * -10.0D;
                    }

                    // Because y varies fastest, the buffer layout is (x * 5 + z) * 17 + y, which
                    // the interpolation below relies on.
                    buffer[index] = density;
                    index++;
                }
            }
        }

        // Kept so the next call reuses the same array instead of allocating a new one.
        this.noiseBuffer = buffer;

        // Trilinear interpolation of the coarse density grid into blocks
        for (int x = 0; x < 4; x++)
        {
            // Each coarse cell becomes 4 x 8 x 4 blocks, so the loops run one short of the grid in
            // every axis and read the cell's far corners at +1.
            for (int z = 0; z < 4; z++)
            {
                for (int y = 0; y < 16; y++)
                {
                    double corner00 = this.noiseBuffer[(x * 5 + z) * 17 + y];
                    double corner01 = this.noiseBuffer[(x * 5 + z + 1) * 17 + y];
                    double corner10 = this.noiseBuffer[((x + 1) * 5 + z) * 17 + y];
                    double corner11 = this.noiseBuffer[((x + 1) * 5 + z + 1) * 17 + y];
                    // Each cell is 8 blocks tall, so an eighth of the difference to the sample
                    // above moves one block up.
                    double step00 = (this.noiseBuffer[(x * 5 + z) * 17 + y + 1] - corner00) * 0.125D;
                    double step01 = (this.noiseBuffer[(x * 5 + z + 1) * 17 + y + 1] - corner01) * 0.125D;
                    double step10 = (this.noiseBuffer[((x + 1) * 5 + z) * 17 + y + 1] - corner10) * 0.125D;
                    double step11 = (this.noiseBuffer[((x + 1) * 5 + z + 1) * 17 + y + 1] - corner11) * 0.125D;

                    for (int subY = 0; subY < 8; subY++)
                    {
                        double edge0 = corner00;
                        double edge1 = corner01;
                        // A quarter of the difference along x, because a cell is 4 blocks wide.
                        double edgeStep0 = (corner10 - corner00) * 0.25D;
                        double edgeStep1 = (corner11 - corner01) * 0.25D;

                        for (int subX = 0; subX < 4; subX++)
                        {
                            // Addition binds tighter than the shifts, so this is ((x * 4 + subX)
                            // << 11) | ((z * 4) << 7) | (y * 8 + subY); for example x = 1, subX =
                            // 2, z = 0, y = 2, subY = 3 gives 12288 | 19 = 12307.
                            int blockIndex = subX + (x << 2) << 11 | (z << 2) << 7 | (y << 3) + subY;
                            double value = edge0;
                            double valueStep = (edge1 - edge0) * 0.25D;

                            for (int subZ = 0; subZ < 4; subZ++)
                            {
                                Block block = null;

                                // Empty space below block height 32 becomes lava; any positive
                                // density then overrides it with netherrack.
                                if ((y << 3) + subY < 32)
                                {
                                    block = Blocks.lava;
                                }

                                if (value > 0.0D)
                                {
                                    block = Blocks.netherrack;
                                }

                                blocks[blockIndex] = block;
                                // Adding 128 moves to the next z column at the same x and y.
                                blockIndex += 128;
                                value += valueStep;
                            }

                            edge0 += edgeStep0;
                            edge1 += edgeStep1;
                        }

                        // Moves all four corners one block up for the next subY layer.
                        corner00 += step00;
                        corner01 += step01;
                        corner10 += step10;
                        corner11 += step11;
                    }
                }
            }
        }

        int blockX = chunkX << 4;
        int blockZ = chunkZ << 4;
        this.soulSandNoise = this.surfaceNoiseGen.generate(this.soulSandNoise, blockX, blockZ, 0, 16, 16, 1, 0.03125D, 0.03125D, 1.0D);
        this.gravelNoise = this.surfaceNoiseGen.generate(this.gravelNoise, blockX, 109, blockZ, 16, 1, 16, 0.03125D, 1.0D, 0.03125D);
        this.stoneNoise = this.stoneNoiseGen.generate(this.stoneNoise, blockX, blockZ, 0, 16, 16, 1, 0.0625D, 0.0625D, 0.0625D);

        // Surface replacement and bedrock layers
        for (int localX = 0; localX < 16; localX++)
        {
            for (int localZ = 0; localZ < 16; localZ++)
            {
                // Noise plus up to 0.2 of random jitter must exceed zero for the column to get
                // soul sand; the gravel flag works the same way.
                boolean soulSand = this.soulSandNoise[localX + (localZ << 4)] + this.random.nextDouble() * 0.2D > 0.0D;
                boolean gravel = this.gravelNoise[localX + (localZ << 4)] + this.random.nextDouble() * 0.2D > 0.0D;
                // Depth is stone noise / 3 + 3 plus a little jitter, truncated toward zero: noise
                // 0 gives 3, and noise -12 gives -1, which takes the depth <= 0 branch.
                int depth = (int)(this.stoneNoise[localX + (localZ << 4)] / 3.0D + 3.0D + this.random.nextDouble() * 0.25D);
                // -1 means no surface run is in progress; it is reset on every empty block, so the
                // next netherrack block found counts as a new surface.
                int remaining = -1;
                // The top and filler blocks are only reassigned in some branches, so a run outside
                // the 60 to 65 band with positive depth reuses whatever the previous run in this
                // column left.
                Block topState = Blocks.netherrack; 
                Block fillerState = Blocks.netherrack;

                // Scanning from the top down makes the first netherrack block after empty space
                // the surface.
                for (int y = 127; y >= 0; --y)
                {
                    int columnIndex = ((localZ << 4) + localX << 7) + y;

                    // y = 127 and y = 0 always become bedrock, and up to four layers at each end
                    // become bedrock at random. The second nextInt is drawn only when the first
                    // test passes, so the number of draws varies per block.
                    if (y < 127 - this.random.nextInt(5) && y > 0 + this.random.nextInt(5))
                    {
                        Block current = blocks[columnIndex];

                        if (current == null || current.material == Material3.air)
                        {
                            remaining = -1;
                        }
                        else if (current == Blocks.netherrack)
                        {
                            if (remaining == -1)
                            {
                                // With no depth, the top is left empty (and may become lava
                                // below).
                                if (depth <= 0)
                                {
                                    topState = null;
                                    fillerState = Blocks.netherrack;
                                }
                                else if (y >= 60 && y <= 65)
                                {
                                    // Inside the band, gravel only changes the top block; soul
                                    // sand is checked afterwards, so it overrides both.
                                    topState = Blocks.netherrack;
                                    fillerState = Blocks.netherrack;

                                    if (gravel)
                                    {
                                        topState = Blocks.gravel;
                                        fillerState = Blocks.netherrack;
                                    }

                                    if (soulSand)
                                    {
                                        topState = Blocks.soulSand;
                                        fillerState = Blocks.soulSand;
                                    }
                                }

                                // This lava assignment also persists into later runs in the same
                                // column.
                                if (y < 64 && (topState == null || topState.material == Material3.air))
                                {
                                    topState = Blocks.lava;
                                }

                                remaining = depth;

                                // The surface block gets the top block only at height 63 or above;
                                // a surface at 62 gets the filler.
                                if (y >= 63)
                                {
                                    blocks[columnIndex] = topState;
                                }
                                else
                                {
                                    blocks[columnIndex] = fillerState;
                                }
                            }
                            else if (remaining > 0)
                            {
                                // Runs at most depth more netherrack blocks below the surface; any
                                // other block type is left unchanged and does not consume the
                                // count.
                                --remaining;
                                blocks[columnIndex] = fillerState;
                            }
                        }
                    }
                    else
                    {
                        blocks[columnIndex] = Blocks.bedrock;
                    }
                }
            }
        }

        // Carving and then structures both write into the same array before it is wrapped, so
        // structures are placed on the carved terrain.
        this.seedGenerator.generate(this.world, chunkX, chunkZ, blocks);
        this.structureGenerator.generate(this.world, chunkX, chunkZ, blocks);
        WorldChunk chunk = new WorldChunk(this.world, blocks, chunkX, chunkZ);
    	Biome[] biomes = this.world.chunkLoader.chunkGenerator.getBiomeBlock((Biome[])null, chunkX << 4, chunkZ << 4, 16, 16);
    	
        byte[] biomeData = chunk.biomeData;

        // The biome array must have at least as many entries as biomeData, or this loop throws.
        for (int l = 0; l < biomeData.length; l++)
        {
            biomeData[l] = (byte)biomes[l].biomeId;
        }

        chunk.lowestHeight = 0;
        return chunk;        
    }

    @Override
	public final void setBlockRange(int chunkX, int chunkZ)
    {
        // Runs the same structure generation as getRegion, but with null in place of a block
        // array.
        this.structureGenerator.generate(this.world, chunkX, chunkZ, null);
    }
    
    /**
     * Every generator draws from the same Random in this order, so reordering these lines changes
     * all terrain for a given seed.
     */
    public ChunkGenerator2(World world, long sequenceSeed)
    {
        this.world = world;
        this.random = new Random(sequenceSeed);
        this.lowNoiseGen = new OctaveNoise(this.random, 16);
        this.highNoiseGen = new OctaveNoise(this.random, 16);
        this.mainNoiseGen = new OctaveNoise(this.random, 8);
        this.surfaceNoiseGen = new OctaveNoise(this.random, 4);
        this.stoneNoiseGen = new OctaveNoise(this.random, 4);
        this.scaleNoiseGen = new OctaveNoise(this.random, 10);
        this.head = new OctaveNoise(this.random, 16);
    }
	
	@Override
	public final void mergeWith(WorldAccess provider, int chunkX, int chunkZ)
    {
		// Lighting stays disabled from here until the reset at the end of this method.
		EntityType.disableLighting = true;
		
        // k and l are the chunk's block origin. Most features below add nextInt(16) + 8, giving
        // offsets 8..23 that reach into the neighbouring chunks on +x and +z.
        int k = chunkX * 16;
        int l = chunkZ * 16;
        
        structureGenerator.populate(this.world, this.random, chunkX, chunkZ);
        int i1;
        int j1;
        int k1;

        // Eight lava features with the flag false, at heights 4..123.
        for (i1 = 0; i1 < 8; ++i1)
        {
            j1 = k + this.random.nextInt(16) + 8;
            k1 = this.random.nextInt(120) + 4;
            int l1 = l + this.random.nextInt(16) + 8;
            (new NeighborCheckFeature(Blocks.flowingLava, false)).generate(this.world, this.random, j1, k1, l1);
        }

        // The inner draw gives 0..9 and the outer nextInt then gives 0..9, so the count is 1..10
        // and skewed low; an inner 0 forces a count of 1.
        i1 = 1 + this.random.nextInt(1 + this.random.nextInt(10));
        
        for (j1 = 0; j1 < i1; ++j1)
        {
            k1 = k + this.random.nextInt(16) + 8;
            int j2 = this.random.nextInt(120) + 4;
            int i2 = l + this.random.nextInt(16) + 8;
            (new ClusterFeature3()).generate(this.world, this.random, k1, j2, i2);
        }

        // Unlike the count above, this one can be 0, with a maximum of 9.
        j1 = this.random.nextInt(this.random.nextInt(10) + 1);
        
        for (k1 = 0; k1 < j1; ++k1)
        {
            int j2 = k + this.random.nextInt(16) + 8;
            int i2 = this.random.nextInt(120) + 4;
            int k11 = l + this.random.nextInt(16) + 8;
            (new SurfacePatchFeature()).generate(this.world, this.random, j2, i2, k11);
        }

        for (k1 = 0; k1 < 10; ++k1)
        {
            int j2 = k + this.random.nextInt(16) + 8;
            int i2 = this.random.nextInt(128);
            int k11 = l + this.random.nextInt(16) + 8;
            (new SpringFeature()).generate(this.world, this.random, j2, i2, k11);
        }
        
        // nextInt(1) always returns 0, so this block always runs; the call still consumes one draw
        // from the Random.
        if (this.random.nextInt(1) == 0)
        {
            k1 = k + this.random.nextInt(16) + 8;
            int j2 = this.random.nextInt(128);
            int i2 = l + this.random.nextInt(16) + 8;
            (new BlockClusterGenerator(Blocks.brownMushroom)).generate(this.world, this.random, k1, j2, i2);
        }

        if (this.random.nextInt(1) == 0)
        {
            k1 = k + this.random.nextInt(16) + 8;
            int j2 = this.random.nextInt(128);
            int i2 = l + this.random.nextInt(16) + 8;
            (new BlockClusterGenerator(Blocks.redMushroom)).generate(this.world, this.random, k1, j2, i2);
        }
        
        // One ore generator is reused for all 16 attempts.
        BlobGenerator blobgenerator = new BlobGenerator(Blocks.quartzOre, 13, Blocks.netherrack);
        int l1;
        int k2;
        
        for (int j2 = 0; j2 < 16; ++j2) {
            k2 = k + this.random.nextInt(16);
            // Heights are 10..117, and the horizontal offsets 0..15 keep the ore and the next lava
            // pass within this chunk's block columns.
            l1 = 10 + this.random.nextInt(120 - 12);
            int l2 = l + this.random.nextInt(16);
            blobgenerator.generate(this.world, this.random, k2, l1, l2);
        }
        
        for (int j2 = 0; j2 < 16; ++j2) {
            k2 = k + this.random.nextInt(16);
            l1 = 10 + this.random.nextInt(120 - 12);
            int l2 = l + this.random.nextInt(16);
            (new NeighborCheckFeature(Blocks.flowingLava, true)).generate(this.world, this.random, k2, l1, l2);
        }

        EntityType.disableLighting = false;
    }

	@Override
	public final boolean setSilent(boolean saveAll) {
		// Reports success without saving anything, since no chunk state is held here.
		return true;
	}
	
	@Override
	public final void tick()
	{
		
	}

	@Override
	public final boolean isChunkLoaded(int chunkX, int chunkZ) {
		// Chunks are generated on request, so every position counts as loaded.
		return true;
	}

    @Override
    public final WorldChunk getChunk(int chunkX, int chunkZ)
    {
        // No cache: each call generates the chunk again, reseeding the Random and overwriting the
        // reused noise arrays.
        return this.getRegion(chunkX, chunkZ);
    }

    @Override
	public final int getDimensionId() {
		return 0;
	}

	@Override
	public final boolean isClientSide() {
	    return false;
	}
	
	@Override
	public final List findEntities(SpawnGroup enumCreatueType, int i, int j, int k)
    {
		if (enumCreatueType == SpawnGroup.MONSTER)
        {
            // A position directly inside a structure returns the structure spawn list immediately.
            this.structureGenerator.prepareStructures(this.structureGenerator.world);

            if (this.structureGenerator.getStructureAt(i, j, k) != null)
            {
                return this.structureGenerator.spawnList;
            }

            this.structureGenerator.prepareStructures(this.structureGenerator.world);
            boolean insideStructure = false;

            // Each valid structure start is checked until one contains the position
            for (Iterator iterator = this.structureGenerator.structureMap.values().iterator(); iterator.hasNext();)
            {
                StructureStart start = (StructureStart) iterator.next();

                // Only the x and z columns are tested against the box, so any height inside the
                // footprint counts.
                if (start.isValid() && start.boundingBox.intersectsWith(i, k, i, k))
                {
                    insideStructure = true;
                    break;
                }
            }

            // Inside a structure's footprint, the structure list is also returned, but only when
            // the block beneath the position is nether brick.
            if (insideStructure && this.world.sampleTile(i, j - 1, k) == Blocks.netherBrick)
            {
                return this.structureGenerator.spawnList;
            }
        }
        
		// Any other case, including every non-monster group, falls back to the spawn list of the
		// chunk at this position.
		return this.world.getChunkSource(i, k).getSpawnableList(enumCreatueType);
    }

	@Override
	public final boolean isDaytime() {
		return true;
	}

	@Override
	public final String getName() {
		return LiteralStrings.strings[345];
	}

	@Override
	public final GridPosition playSound(World world, String name, int x, int y, int z) {
		return null;
	}	
}
