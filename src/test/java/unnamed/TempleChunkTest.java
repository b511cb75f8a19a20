package unnamed;

import static org.junit.Assert.*;

import java.util.Random;

import org.junit.Test;

/** The temple generator picks one chunk in each region of 32 by 32 chunks, and only in the biomes that its start builds for. */
public class TempleChunkTest {
    private static int chunksPicked(World world) {
        FeatureGenerator temples = new FeatureGenerator();
        temples.world = world;
        int picked = 0;
        for (int x = -32; x < 0; ++x) {
            for (int z = 0; z < 32; ++z) {
                picked += temples.canGenerateAt(x, z) ? 1 : 0;
            }
        }
        return picked;
    }

    @Test
    public void oneChunkPerRegionInTheTemplesBiomes() throws Exception {
        World world = WorldTestBlocks.world(false);
        world.random = new Random();
        world.chunkLoader.chunkGenerator = new ConstantFillProvider(Biome.jungle, 0.5F);
        assertEquals(1, chunksPicked(world));
        world.chunkLoader.chunkGenerator = new ConstantFillProvider(Biome.plainsBiome, 0.5F);
        assertEquals(0, chunksPicked(world));
    }
}
