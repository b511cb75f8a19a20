/*
 * Stores per-column data for the 16x16 block area of one chunk, which the constructor fills once
 * from the cache's owner as 256 temperature values and 256 biomes.
 */
package unnamed;

public final class Chunk2 {
    public Chunk2(ChunkCache cache, int x, int z) {
        super();

        this.chunkX = x;
        this.chunkZ = z;
        // Shifting by 4 turns chunk 2 into block 32; both arrays already exist here because field
        // initializers run before the constructor body.
        ChunkCache.getOwner(cache).getTemperatures(this.lightBuffer, x << 4, z << 4, 16, 16);
        ChunkCache.getOwner(cache).getBiomesInto(this.biomes, x << 4, z << 4, 16, 16, false);
    }

    private float lightBuffer[] = new float[256];

    public int chunkX;
    public int chunkZ;

    public Biome biomes[] = new Biome[256];

    public long timestamp;

    private ScaledLayer scaledLayer;

    private GameBootstrap bootstrap;
    private CanonicalFileAddress canonicalAddress;
    private ScrollPane scrollPane;
    private ChunkCache chunkCache;
}
