package unnamed;

public class TickingBlockEntity
extends TileEntityBase
{
    private AbstractItemOverlay target;
    // the block that getChunk finds, kept for the check below
    private Block cachedChunk;

    @Override
    public final void onLoad()
    {
        // only runs once every 20 ticks
        if (world != null && !world.disableSpawns &&
            world.chunkCache.getTime() % 20L == 0L)
        {
            cachedChunk = getChunk();

            if (cachedChunk instanceof SnowLayerBlock)
            {SnowLayerBlock.refreshSnow(world, posX, posY, posZ);}
        }
    }
}
