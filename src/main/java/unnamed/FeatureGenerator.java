package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The generator of the biome structures that RegionFeature starts, saved under RegionFeature's
 * name. The code does not give where these structures may stand, so one chunk in each region of
 * 32 by 32 chunks is picked as the slime chunks are, with a salt of its own; its options set
 * nothing.
 */
public class FeatureGenerator extends AbstractChunkGenerator {
    /** The biomes that RegionFeature builds for. */
    public static List biomes = Arrays.asList(new Biome[] { Biome.desert, Biome.desertHills, Biome.jungle, Biome.jungleHills, Biome.swamp });

    public FeatureGenerator() {
    }

    public FeatureGenerator(Map options) {
        this();
    }

    @Override
    public String getFileName() {
        return LiteralStrings.strings[355];
    }

    @Override
    public boolean canGenerateAt(int chunkX, int chunkZ) {
        int regionX = (chunkX < 0 ? chunkX - 31 : chunkX) / 32, regionZ = (chunkZ < 0 ? chunkZ - 31 : chunkZ) / 32;
        Random rand = this.world.getChunkRandom(regionX, regionZ, 10387313);
        return chunkX == regionX * 32 + rand.nextInt(24) && chunkZ == regionZ * 32 + rand.nextInt(24)
                && this.world.chunkLoader.chunkGenerator.areBiomesAllowed((chunkX << 4) + 8, (chunkZ << 4) + 8, 0, biomes);
    }

    @Override
    public StructureStart createChunk(int chunkX, int chunkZ) {
        return new RegionFeature(this.world, this.random, chunkX, chunkZ);
    }
}
