package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * A biome source with one biome everywhere, whose temperature queries all give one constant.
 */
public class ConstantFillProvider extends BiomeGenerator
{
    private Biome biome;
    private float fill;

    public ConstantFillProvider(Biome biome, float fill)
    {
        this.biome = biome;
        this.fill = fill;
    }

    @Override
    public Biome[] getBiomes(Biome biomes[], int x, int z, int width, int depth)
    {
        if (biomes == null || biomes.length < 100)
        {
            biomes = new Biome[100];
        }
        Arrays.fill(biomes, 0, 100, this.biome);
        return biomes;
    }

    @Override
    public Biome[] getBiomesInto(Biome biomes[], int x, int z, int width, int depth, boolean cached)
    {
        if (biomes == null || biomes.length < width * depth)
        {
            biomes = new Biome[width * depth];
        }
        Arrays.fill(biomes, 0, width * depth, this.biome);
        return biomes;
    }

    @Override
    public boolean areBiomesAllowed(int x, int z, int radius, List allowedBiomes)
    {
        return allowedBiomes.contains(this.biome);
    }

    /**
     * Any point of the area will do when the one biome is allowed.
     */
    @Override
    public GridPosition randomBiomeLocation(int x, int z, int maxDimension, List allowedBiomes, Random random)
    {
        if (!allowedBiomes.contains(this.biome))
        {
            return null;
        }
        return new GridPosition(x - maxDimension + random.nextInt(maxDimension * 2 + 1), 0, z - maxDimension + random.nextInt(maxDimension * 2 + 1));
    }

    @Override
    public Biome getBiomeAt(int x, int z)
    {
        return this.biome;
    }

    @Override
    public float[] getTemperatures(float temperatures[], int x, int z, int width, int depth)
    {
        if (temperatures == null || temperatures.length < width * depth)
        {
            temperatures = new float[width * depth];
        }
        Arrays.fill(temperatures, 0, width * depth, this.fill);
        return temperatures;
    }
}
