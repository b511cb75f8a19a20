/*
 * Declares drawing a world chunk, flushing, and cropping to a chunk by distance.
 */
package unnamed;

public interface TileRenderer {
    void draw(World world, WorldChunk chunk);
    void flush();

    WorldChunk crop(World renderViewEntity, int distance, int chunksGenerated);
}
