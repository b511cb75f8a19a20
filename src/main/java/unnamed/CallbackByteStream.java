/*
 * Collects a chunk's bytes in memory, starting with room for 8096, and on close passes the written
 * part of the buffer to RegionFile2.writeChunk with its chunk coordinates.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class CallbackByteStream extends ByteArrayOutputStream {
   private RegionFile2 regionFile;
   private int chunkX;
   private int chunkZ;

   public CallbackByteStream(RegionFile2 regionFile, int chunkX, int chunkZ) {
      super(8096);
      this.regionFile = regionFile;
      this.chunkX = chunkX;
      this.chunkZ = chunkZ;
   }

   @Override
   public final void close() {
      this.regionFile.writeChunk(this.chunkX, this.chunkZ, this.buf, this.count);
   }
}
