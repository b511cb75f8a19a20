package unnamed;

public interface TileRenderer {
    void draw(AbstractWorld world, WorldChunk chunk);
    void flush();

    WorldChunk crop(AbstractWorld renderViewEntity, int distance, int chunksGenerated);
}
