/*
 * Captures the chunks around a block-coordinate box, widened by a margin, into a 2D array so that
 * block, light and tile-entity queries can be answered by world coordinates. The constructor fills
 * the array and sets uniform. The two light methods feed sampleIndex, which packs sky and block
 * light into one int. sampleTile accepts coordinates outside the array, while the other per-block
 * lookups index the array directly and need a cached, non-null chunk.
 */
package unnamed;

public class ChunkCache2 implements TileSampler
{

    private World           world;
    private WorldChunk[][]       chunks;
    private LightPropagator lightPropagator;                                       

    private int             chunkX0;
    private int             chunkZ0;
    /**
     * Stays true only when every loaded chunk under the box without its margin reports the given
     * height range as empty.
     */
    public boolean          uniform;


    private PlaceholderResult placeholder;

    /**
     * For a block flagged needsUpdate, the result is the highest raw level among the block above
     * and its four horizontal neighbours; the block below is not consulted. Any other block reads
     * its own stored level.
     */
    private int getLightLevel(LightType type, int x, int y, int z)
    {
        if (y < 0)
        {
            y = 0;
        }

        if (y >= 256)
        {
            y = 255;
        }

        if (y < 0 || y >= 256 || x < -30000000 || z < -30000000 || x >= 30000000 || z > 30000000)
        {
            return type.defaultValue;
        }
        else if (type == LightType.SKY && world.chunkLoader.hasSky)
        {
            return 0;
        }
        else
        {
            Block block;

            if ((block = sampleTile(x, y, z)).needsUpdate)
            {
                int up = getRawLightLevel(type, x, y + 1, z);
                int east = getRawLightLevel(type, x + 1, y, z);
                int west = getRawLightLevel(type, x - 1, y, z);
                int south = getRawLightLevel(type, x, y, z + 1);
                int north = getRawLightLevel(type, x, y, z - 1);

                int level = up;
                if (east > level) level = east;
                if (west > level) level = west;
                if (south > level) level = south;
                if (north > level) level = north;

                return level;
            }
            else
            {
                // Gives the chunk index relative to the array origin and the 0..15 offset inside
                // that chunk; for x = -1 this is chunk -1, offset 15.
                int cx = (x >> 4) - this.chunkX0;
                int cz = (z >> 4) - this.chunkZ0;
                return this.chunks[cx][cz].getBlockLightLevel(type, x & 0xF, y,
                        z & 0xF);
            }
        }
    }

    /**
     * Reads the stored level directly with no neighbour lookup, so getLightLevel can use it for
     * neighbours without recursing.
     */
    private int getRawLightLevel(LightType type, int x, int y, int z)
    {
        if (y < 0)
        {
            y = 0;
        }

        if (y >= 256)
        {
            y = 255;
        }

        if (y < 0 || y >= 256 || x < -30000000 || z < -30000000 || x >= 30000000 || z > 30000000)
        {
            return type.defaultValue;
        }
        else
        {
            int cx = (x >> 4) - this.chunkX0;
            int cz = (z >> 4) - this.chunkZ0;
            return this.chunks[cx][cz].getBlockLightLevel(type, x & 0xF, y,
                    z & 0xF);
        }
    }

    public ChunkCache2(World world, int minX, int minY, int minZ, int maxX,
            int maxY, int maxZ, int margin)
    {
        this.world = world;
        // Subtraction binds before the shift, so the margin is applied in blocks: minX = 0 and
        // margin = 8 give (0 - 8) >> 4 = -1, and maxX = 40 gives 48 >> 4 = 3, which makes five
        // columns.
        this.chunkX0 = minX - margin >> 4;
        this.chunkZ0 = minZ - margin >> 4;
        int chunkX1 = maxX + margin >> 4;
        int chunkZ1 = maxZ + margin >> 4;
        this.chunks = new WorldChunk[chunkX1 - this.chunkX0 + 1][chunkZ1
                - this.chunkZ0 + 1];
        this.uniform = true;
        WorldChunk chunk;

        for (int cx = this.chunkX0; cx <= chunkX1; cx++)
        {
            for (int cz = this.chunkZ0; cz <= chunkZ1; cz++)
            {
                // Chunks the world does not return stay null in the array.
                if ((chunk = world.getChunkAt(cx, cz)) != null)
                {
                    this.chunks[cx - this.chunkX0][cz - this.chunkZ0] = chunk;
                }
            }
        }

        // Only the core box, without the margin, decides uniform.
        for (int cx = minX >> 4; cx <= maxX >> 4; cx++)
        {
            for (int cz = minZ >> 4; cz <= maxZ >> 4; cz++)
            {
                if ((chunk = this.chunks[cx - this.chunkX0][cz
                        - this.chunkZ0]) != null
                        && !chunk.isRangeEmpty(minY, maxY))
                {
                    this.uniform = false;
                }
            }
        }
    }

    @Override
    public int sampleIndex(int x, int y, int z, int minLight)
    {
        int sky = getLightLevel(LightType.SKY, x, y, z);
        int block;
        if ((block = getLightLevel(LightType.BLOCK, x, y, z)) < minLight)
        {
            block = minLight;
        }
        // Sky light goes in bits 20 and up and block light, raised to at least minLight, in bits 4
        // and up; sky 15, block 3 and minLight 5 give 15 << 20 | 5 << 4 = 15728720.
        return sky << 20 | block << 4;
    }

    @Override
    public final int getColorIndex(int x, int y, int z)
    {
        // Heights outside 0..255 give 0, but x and z are not range-checked, so they must fall in a
        // cached, loaded chunk.
        if (y < 0)
        {
            return 0;
        }
        else if (y >= 256)
        {
            return 0;
        }
        else
        {
            int cx = (x >> 4) - this.chunkX0;
            int cz = (z >> 4) - this.chunkZ0;
            return this.chunks[cx][cz].getBlockLightAt(x & 0xF, y, z & 0xF);
        }
    }

    @Override
    public final int getColorIndexAt(int x, int y, int z, int level)
    {
        return sampleTile(x, y, z).getLightValueAt(this, x, y, z, level);
    }

    @Override
    public final TileEntityBase getTileSlice(int x, int y, int z)
    {
        int cx = (x >> 4) - this.chunkX0;
        int cz = (z >> 4) - this.chunkZ0;
        return this.chunks[cx][cz].getTileEntityAt(x & 0xF, y, z & 0xF);
    }

    public final TileEntityBase getTileEntity(int x, int y, int z)
    {
        return getTileSlice(x, y, z);
    }

    @Override
    public final Biome getTile(int x, int z)
    {
        // Answered by the world itself rather than by the cached chunks.
        return this.world.getTile(x, z);
    }

    @Override
    public final boolean isSolid(int x, int y, int z)
    {
        Block block;

        if ((block = sampleTile(x, y, z)).material == Material3.SOLID)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Returns the block at coordinates (x, y, z), or air outside the cached chunks
     */
    @Override
    public Block sampleTile(int x, int y, int z)
    {
        // Air is the fallback for heights outside 0..255, for columns outside the array and for
        // chunks that were absent at construction.
        Block result = Blocks.AIR;

        if (y >= 0 && y < 256)
        {
            int cx = (x >> 4) - this.chunkX0;
            int cz = (z >> 4) - this.chunkZ0;
            WorldChunk chunk;

            if (cx >= 0 && cx < this.chunks.length && cz >= 0
                    && cz < this.chunks[cx].length
                    && (chunk = this.chunks[cx][cz]) != null)
            {
                result = chunk.getBlockState(x & 0xF, y, z & 0xF);
            }
        }

        return result;
    }
}
