package unnamed;

/**
 * Called by LazyChunkLoader.updateLoad with a chunk whose load state changed or that is dirty.
 */
public interface CellHandler {

   void accept(WorldChunk chunk);
}
