package unnamed;

import java.util.Random;

public class RandomSeedGenerator {
    public Random random;
    public World seedSource;
    // The same world under the names the structure generators read; set with seedSource.
    public World world;
    public World level;
    public World generatorWorld;
    // The random under the name the slime-chunk generator reads.
    public Random generatorRandom;
    public int radius = 8;

    public RandomSeedGenerator() {
        this.random = new Random();
        this.generatorRandom = this.random;
    }

    public final void generateAround(World source, int i, int j, Block[] chunk) {
        int range = this.radius;
        this.seedSource = source;
        this.world = source;
        this.level = source;
        this.generatorWorld = source;
        Random random = this.random;
        World world = source;
        // The two multipliers come from the world seed, so they are the same for every call on
        // that world.
        random.setSeed(source.chunkCache.getSeed());
        long l = random.nextLong();
        long l1 = random.nextLong();

        for(int k = i - range; k <= i + range; ++k) {
            for(int l2 = j - range; l2 <= j + range; ++l2) {
                long i3 = (long) k * l;
                long j3 = (long) l2 * l1;
                random = this.random;
                world = this.seedSource;
                // The per-chunk seed is k*l XOR l2*l1 XOR world seed, so each chunk gets the same
                // sequence whatever the centre; radius 8 visits 17x17 chunks.
                random.setSeed(i3 ^ j3 ^ this.seedSource.chunkCache.getSeed());
                generate(this.seedSource, k, l2, i, j, chunk);
            }
        }
    }

    public final void generate(World source, int i, int j, Block[] chunk) {
        this.generateAround(source, i, j, chunk);
    }

    // The name the flat provider uses when it restores the structures of a loaded chunk.
    public final void populate(World source, int i, int j, Block[] chunk) {
        this.generateAround(source, i, j, chunk);
    }

    /**
     * Empty hook, called once per chunk position.
     */
    public void generate(World source, int i, int j, int i1, int j1, Block[] chunk) {
    }
}
