package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BiomeGenerator
{
    private TextFieldScreen lookupCache;
    private BaseGenerator layerA;
    public ChunkCache chunkProvider = new ChunkCache(this);
    private RedstoneWireBlock2 noise;
    private BaseGenerator layerB;
    public List biomeList = new ArrayList();

    /**
     * Fills the given array with the biomes of the 10x10 area starting at the given position; the width and depth
     * arguments are not used.
     */
    public Biome[] getBiomes(Biome abiome[], int i, int j, int k, int l)
    {
        // Called before every layer generate call in this class, each method starting its own
        // generation pass.
        IntArrayPool.releaseAll();

        // An array that is null or shorter than 100 is replaced; a longer one is reused and only
        // its first 100 slots are written.
        if (abiome == null || abiome.length < 100)
        {
            abiome = new Biome[100];
        }

        // Always a 10x10 area from (i, j), whatever k and l say.
        int ai[] = layerA.generate(i, j, 10, 10);

        try
        {
            for (int index = 0; index < 100; index++)
            {
                abiome[index] = Biome.getBiome(ai[index]);
            }

            return abiome;
        }
        catch (Throwable throwable)
        {
            // Any failure while mapping ids to biomes is rethrown as a crash report that records
            // the array length, the position and the fixed 10x10 size.
            CrashReport crashreport = CrashReport.report(throwable, StringTable6.strings[773]);
            CrashReportSection crashreportcategory = crashreport.addEntry(StringTable6.strings[777], 1);
            crashreportcategory.addDetail(StringTable6.strings[778], Integer.valueOf(abiome.length));
            crashreportcategory.addDetail(LiteralStrings.strings[468], Integer.valueOf(i));
            crashreportcategory.addDetail(LiteralStrings.strings[470], Integer.valueOf(j));
            crashreportcategory.addDetail(LiteralStrings.strings[435], Integer.valueOf(10));
            crashreportcategory.addDetail(LangStrings.strings[43], Integer.valueOf(10));
            throw new ReportedException(crashreport);
        }
    }

    public BiomeGenerator()
    {
        // The spawn biomes; the code does not name them: the first seven land biomes of the table.
        biomeList.add(Biome.plainsBiome);
        biomeList.add(Biome.desert);
        biomeList.add(Biome.extremeHills);
        biomeList.add(Biome.forest);
        biomeList.add(Biome.taiga);
        biomeList.add(Biome.swamp);
        biomeList.add(Biome.icePlains);
    }

    /**
     * Return a list of biomes for the specified blocks. Args: listToReuse, x, y, width, length, cacheFlag (if true,
     * an aligned 16x16 area is taken from the chunk cache)
     */
    public Biome[] getBiomesInto(Biome abiome[], int i, int j, int k, int l, boolean flag)
    {
        IntArrayPool.releaseAll();

        // Reuse rule as above, but sized k * l.
        if (abiome == null || abiome.length < k * l)
        {
            abiome = new Biome[k * l];
        }

        // The cache is used only for an exact 16x16 request whose corner sits on a multiple of 16.
        // For example (32, -16) qualifies, since -16 & 0xf is 0, while (8, 0) goes through layerB.
        if (flag && k == 16 && l == 16 && (i & 0xf) == 0 && (j & 0xf) == 0)
        {
            Biome[] abiome1 = chunkProvider.getChunk(i, j).biomes;
            // Copies the 256 cached entries, so the caller never holds the chunk's own biomes
            // array.
            System.arraycopy(abiome1, 0, abiome, 0, k * l);
            return abiome;
        }
        else
        {
            int[] ai = layerB.generate(i, j, k, l);

            for (int index = 0; index < k * l; index++)
            {
                abiome[index] = Biome.getBiome(ai[index]);
            }

            return abiome;
        }
    }

    /**
     * checks given Chunk's Biomes against List of allowed ones
     */
    public boolean areBiomesAllowed(int x, int z, int radius, List allowedBiomes)
    {
        IntArrayPool.releaseAll();
        // The shift binds looser than the subtraction, so this is (x - radius) >> 2. The
        // arithmetic shift floors toward negative infinity: x = 10, radius = 20 gives -10 >> 2 =
        // -3, maxX = 30 >> 2 = 7, width = 11.
        int minX = x - radius >> 2;
        int minZ = z - radius >> 2;
        int maxX = x + radius >> 2;
        int maxZ = z + radius >> 2;
        int width = maxX - minX + 1;
        int depth = maxZ - minZ + 1;
        int[] biomeIds = layerA.generate(minX, minZ, width, depth);

        try
        {
            for (int index = 0; index < width * depth; ++index)
            {
                Biome biome = Biome.getBiome(biomeIds[index]);

                // A single biome outside the list rejects the whole area.
                if (!allowedBiomes.contains(biome))
                {
                    return false;
                }
            }

            return true;
        }
        catch (Throwable throwable)
        {
            CrashReport crashReport = CrashReport.report(throwable, StringTable6.strings[773]);
            CrashReportSection section = crashReport.addEntry(StringTable6.strings[779], 1);
            section.addDetail(StringTable6.strings[779], layerA.toString());
            section.addDetail(LiteralStrings.strings[468], Integer.valueOf(x));
            section.addDetail(LiteralStrings.strings[470], Integer.valueOf(z));
            section.addDetail(StringTable6.strings[780], Integer.valueOf(radius));
            section.addDetail(StringTable6.strings[781], allowedBiomes);
            throw new ReportedException(crashReport);
        }
    }

    public BiomeGenerator(World world)
    {
        // Builds the layers from the world's seed and mode.
        this(world.chunkCache.getSeed(), world.chunkCache.getMode());
    }

    /**
     * Returns a random position within a specific radius centered at the specified x, z coordinate whose biome is
     * in the given list, or null if there is none.
     *
     * @param x X position as an integer value
     * @param z Z position as an integer value
     * @param maxDimension The search radius
     * @param allowedBiomes A list of the biomes to search for
     * @param random A random number generator
     */
    // The name the ring placement uses.
    public final GridPosition findStructure(int x, int z, int maxDimension, List allowedBiomes, Random random)
    {
        return this.randomBiomeLocation(x, z, maxDimension, allowedBiomes, random);
    }

    public GridPosition randomBiomeLocation(int x, int z, int maxDimension, List allowedBiomes, Random random)
    {
        IntArrayPool.releaseAll();
        int minX = x - maxDimension >> 2;
        int minZ = z - maxDimension >> 2;
        int maxX = x + maxDimension >> 2;
        int maxZ = z + maxDimension >> 2;
        int width = maxX - minX + 1;
        int depth = maxZ - minZ + 1;
        int[] biomeIds = layerA.generate(minX, minZ, width, depth);
        GridPosition position = null;
        int found = 0;

        for (int index = 0; index < width * depth; ++index)
        {
            // The shift binds looser than the addition, so this turns a cell back into block
            // coordinates that are always a multiple of 4.
            int posX = minX + index % width << 2;
            int posZ = minZ + index / width << 2;
            Biome biome = Biome.getBiome(biomeIds[index]);

            // The first match is always kept, and each later match replaces it with chance
            // 1/(found + 1); found counts the replacements, not the matches, so later matches are
            // favoured. Seeded placements rest on these draws. Returns null when nothing matches.
            if (allowedBiomes.contains(biome) && (position == null || random.nextInt(found + 1) == 0))
            {
                position = new GridPosition(posX, 0, posZ);
                ++found;
            }
        }

        return position;
    }

    public BiomeGenerator(long seed, NamedEnumRegistry worldType)
    {
        // Fills biomeList before the layers are created.
        this();
        // layers[0] is queried with quarter-scale coordinates by the search methods, and layers[1]
        // at block scale.
        BaseGenerator[] layers = BaseGenerator.createLayers(seed, worldType);
        layerA = layers[0];
        layerB = layers[1];
    }

    /**
     * Gets the biome at the given coordinates
     */
    public Biome getBiomeAt(int x, int z)
    {
        // x varies fastest within the chunk's 256 entries. For example x = 17, z = -1 gives 1 | 15
        // << 4 = 241.
        return chunkProvider.getChunk(x, z).biomes[x & 0xf | (z & 0xf) << 4];
    }

    public static float identity(float value)
    {
        return value;
    }

    /**
     * Returns an array of temperatures for the 16x16 area at the given x, z, reusing the given array when it is large
     * enough. The width and depth arguments are not used.
     */
    public float[] getTemperatures(float temperatures[], int x, int z, int width, int depth)
    {
        IntArrayPool.releaseAll();

        if (temperatures == null || temperatures.length < 256)
        {
            temperatures = new float[256];
        }

        int[] biomeIds = layerB.generate(x, z, 16, 16);
        // Declared outside the try so the crash report can name the index that failed.
        int index = 0;

        try
        {
            for (; index < 256; ++index)
            {
                // Truncates toward zero to a multiple of 1/65536, then caps the result at 1.0.
                // There is no lower bound. For example 0.8 becomes 52428 / 65536.
                float temperature = (int)(Biome.getBiome(biomeIds[index]).temperature * 65536.0F) / 65536.0F;

                if (temperature > 1.0F)
                {
                    temperature = 1.0F;
                }

                temperatures[index] = temperature;
            }

            return temperatures;
        }
        catch (Throwable throwable)
        {
            CrashReport crashReport = CrashReport.report(throwable, StringTable6.strings[773]);
            CrashReportSection section = crashReport.addEntry(StringTable6.strings[774], 1);
            section.addDetail(StringTable6.strings[775], Integer.valueOf(index));
            section.addDetail(StringTable6.strings[776], Integer.valueOf(temperatures.length));
            section.addDetail(LiteralStrings.strings[468], Integer.valueOf(x));
            section.addDetail(LiteralStrings.strings[470], Integer.valueOf(z));
            section.addDetail(LiteralStrings.strings[435], Integer.valueOf(16));
            section.addDetail(LangStrings.strings[43], Integer.valueOf(16));
            throw new ReportedException(crashReport);
        }
    }

    public Biome[] getBiomesCached(Biome biomes[], int x, int z, int width, int depth)
    {
        // Same as getBiomesInto with the cache allowed.
        return getBiomesInto(biomes, x, z, width, depth, true);
    }

    public Biome getTile(int x, int z)
    {
        return this.getBiomeAt(x, z);
    }

    public Biome[] getGenerationBiomes(Biome biomes[], int x, int z, int width, int depth)
    {
        return this.getBiomes(biomes, x, z, width, depth);
    }

    public Biome[] getBiomeBlock(Biome biomes[], int x, int z, int width, int depth)
    {
        return this.getBiomesCached(biomes, x, z, width, depth);
    }

    public boolean canPlace(int x, int z, int radius, List allowedBiomes)
    {
        return this.areBiomesAllowed(x, z, radius, allowedBiomes);
    }
}
