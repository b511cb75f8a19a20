package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChunkCache
{
    private StatusBarWidget regionData;
    private ItemInHandRenderer indexer;
    private BiomeGenerator owner;
    public List chunks;
    public long timestamp;
    public LongHashMap chunkMap = new LongHashMap();
    /**
     * The light type that the attacking mob's spawn check reads first: sky light, as the full light
     * that it reads next already holds the block light and darkens the sky's by the time of day,
     * so this one weighs the open sky itself.
     */
    public static unnamed.LightType spawnLightSource = unnamed.LightType.SKY;
    /** The light type that the growable block melts by: block light, as the snow layer melts by the same rule. */
    public static unnamed.LightType LightType = unnamed.LightType.BLOCK;

    public final Chunk2 getChunk(int i, int j)
    {
        // An arithmetic shift floors negative coordinates: block -1 is in chunk -1, and block 17
        // is in chunk 1.
        int cx = i >> 4;
        int cz = j >> 4;
        // chunk x in the low 32 bits, chunk z in the high 32 bits
        long key = (cx & 0xFFFFFFFFL) | ((cz & 0xFFFFFFFFL) << 32);
        Chunk2 chunk = (Chunk2) this.chunkMap.getValueOrNull(key);
        if (chunk == null)
        {
            // A new chunk goes into both the map and the list.
            chunk = new Chunk2(this, cx, cz);
            this.chunkMap.put(key, chunk);
            this.chunks.add(chunk);
        }
        // The timestamp is refreshed on every access, not only when the chunk is created.
        chunk.timestamp = MinecraftServer.getTime();
        return chunk;
    }

    public ChunkCache(BiomeGenerator owner)
    {
        this.chunks = new ArrayList();
        this.owner = owner;
    }

    public static BiomeGenerator getOwner(ChunkCache cache)
    {
        return cache.owner;
    }
}
