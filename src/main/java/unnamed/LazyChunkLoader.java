/*
 * Watches one chunk's needsLightUpdate flag and hands the chunk to a callback when that flag
 * flips, with loaded holding the last value seen. With checkDirty, a flagged chunk that is dirty
 * is also handed over, and its dirty flag is then cleared so the same state is not reported twice.
 */
package unnamed;

public final class LazyChunkLoader {
   private ButtonFactory buttonFactory;
   private int chunkX;
   private int spareA;
   private int spareB;
   private FieldAccessor accessor;
   private WorldChunk chunk;
   private boolean loaded;
   private int chunkZ = 0;

   public LazyChunkLoader(int first, int second) {
      this.chunkX = 0;
      this.loaded = false;
      this.chunkZ = first;
      this.chunkX = second;
      this.chunk = GameClient.getInstance().world.getChunkAt(this.chunkZ, this.chunkX);
      // The first argument is passed first to getChunkAt.
      this.loaded = this.chunk.needsLightUpdate;
   }

   public final void updateLoad(CellHandler callback, boolean checkDirty) {
      boolean changed = false;
      if (!this.loaded) {
         // While the flag is unset the chunk is fetched anew on each call; once loaded, the held
         // chunk is kept and only its flag is read.
         this.chunk = GameClient.getInstance().world.getChunkAt(this.chunkZ, this.chunkX);
         if (this.chunk.needsLightUpdate) {
            this.loaded = true;
            changed = true;
         }
      } else if (this.loaded && !this.chunk.needsLightUpdate) {
         this.loaded = false;
         changed = true;
      }

      if (changed || checkDirty && this.chunk.needsLightUpdate && this.chunk.dirty) {
         callback.accept(this.chunk);
         if (checkDirty) {
            this.chunk.dirty = false;
         }
      }

   }
}
