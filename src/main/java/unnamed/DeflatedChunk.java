/*
 * Carries a batch of chunk column entries as one deflate-compressed block plus per-entry ints and
 * masks. The write and read methods use the same layout, field for field. The list constructor
 * packs each chunk's section bytes end to end in the shared static scratchBuffer and then deflates
 * them. The read method inflates the block and slices it back into blockData, using sizes worked
 * out from each entry's two masks. Because scratchBuffer is static, every instance and both
 * directions reuse the same array, which grows but never shrinks.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class DeflatedChunk extends Packet {
   public int[] opaqueMasks;
   private boolean skyLit;
   private RandomSpawnTask palette;
   private int compressedLength;
   public int[] alphaMasks;
   public int[] chunkX;
   /**
    * Shared work array for packing and for holding received compressed bytes; a larger copy
    * replaces it when it is too small.
    */
   private static byte[] scratchBuffer = new byte[0];
   private DisplayListBatch transform;
   public int[] chunkZ;
   private byte[] compressedData;
   private ClickBlocker tileInfo;
   public byte[][] blockData;

   @Override
   public final void write(ForwardingByteBuf theBuffer) {
      // The header order is count as a short, then the length, then the flag, and it must match
      // the first three reads in read; the per-entry fields follow the compressed bytes in the
      // order read takes them.
      theBuffer.writeShort(this.chunkZ.length);
      theBuffer.writeInt(this.compressedLength);
      theBuffer.writeBoolean(this.skyLit);
      theBuffer.writeBytes(this.compressedData, 0, this.compressedLength);

      for(int i = 0; i < this.chunkZ.length; ++i) {
         theBuffer.writeInt(this.chunkZ[i]);
         theBuffer.writeInt(this.alphaMasks[i]);
         theBuffer.writeShort((short)this.chunkX[i]);
         theBuffer.writeShort((short)this.opaqueMasks[i]);
      }

   }

   public static int getVersion() {
      return 5;
   }

   /**
    * The cast throws ClassCastException unless the visitor is also an ElementVisitor.
    */
   @Override
   public final void accept(PacketVisitor theVisitor) {
      ((ElementVisitor)theVisitor).visit(this);
   }

   public DeflatedChunk() {
   }

   @Override
   public final void read(ForwardingByteBuf theBuffer) throws IOException {
      short count = theBuffer.readShort();
      this.compressedLength = theBuffer.readInt();
      this.skyLit = theBuffer.readBoolean();
      // Computed in long so a large count cannot overflow before the Integer.MAX_VALUE check
      // below; a negative count or length is also rejected there.
      long inflatedSize = (long)CompressedChunk.getBufferSize() * count;
      if (count < 0 || this.compressedLength < 0 || inflatedSize > Integer.MAX_VALUE) {
         throw new IOException(StringTable6.strings[65]);
      }

      this.chunkZ = new int[count];
      this.alphaMasks = new int[count];
      this.chunkX = new int[count];
      this.opaqueMasks = new int[count];
      this.blockData = new byte[count][];
      // Leaves the compressed bytes in scratchBuffer, which is why the inflater reads from
      // scratchBuffer and not from compressedData.
      readCompressed(theBuffer, this.compressedLength);
      byte[] inflated = new byte[(int)inflatedSize];
      Inflater inflater;
      (inflater = new Inflater()).setInput(scratchBuffer, 0, this.compressedLength);

      try {
         // One call inflates into the fixed-size array; end() in finally frees the inflater's
         // native memory even when the data is malformed.
         inflater.inflate(inflated);
      } catch (DataFormatException e) {
         throw new IOException(StringTable6.strings[65]);
      } finally {
         inflater.end();
      }

      int offset = 0;

      for(int i = 0; i < count; ++i) {
         this.chunkZ[i] = theBuffer.readInt();
         this.alphaMasks[i] = theBuffer.readInt();
         this.chunkX[i] = theBuffer.readShort();
         this.opaqueMasks[i] = theBuffer.readShort();
         int primaryBits = 0;
         int secondaryBits = 0;

         // count the set bits of both 16-bit masks
         for(int bit = 0; bit < 16; ++bit) {
            primaryBits += this.chunkX[i] >> bit & 1;
            secondaryBits += this.opaqueMasks[i] >> bit & 1;
         }

         int baseSize;
         // Example: a chunkX mask with 3 bits set and an opaqueMasks mask with 1 bit set gives
         // 3*8192+256+1*2048 = 26880 bytes, and skyLit adds 3*2048 for 33024.
         int size = (baseSize = primaryBits * 8192 + 256) + secondaryBits * 2048;
         if (this.skyLit) {
            size += primaryBits * 2048;
         }

         // Rejects an entry whose slice would run past the inflated data, so arraycopy never reads
         // beyond the array; offset then moves past each slice, so entries sit end to end.
         if (size > inflated.length - offset) {
            throw new IOException(StringTable6.strings[65]);
         }

         this.blockData[i] = new byte[size];
         System.arraycopy(inflated, offset, this.blockData[i], 0, size);
         offset += size;
      }

   }

   /**
    * Reads theLength bytes into scratchBuffer, doubling its size as needed with an 8192 minimum
    * and theLength as the cap. Example: from an empty buffer and 20000 bytes it grows to 8192,
    * 16384, then 20000, reading 8192, 8192 and 3616 bytes. It returns at once when theLength is
    * zero.
    */
   private static void readCompressed(ForwardingByteBuf theBuffer, int theLength) {
      int read = 0;

      while (true) {
         int available = Math.min(theLength, scratchBuffer.length);
         if (available > read) {
            theBuffer.readBytes(scratchBuffer, read, available - read);
            read = available;
         }

         if (read >= theLength) {
            return;
         }

         int grown = (int)Math.min((long)theLength, Math.max(8192L, scratchBuffer.length * 2L));
         scratchBuffer = Arrays.copyOf(scratchBuffer, grown);
      }
   }

   public DeflatedChunk(List theChunks) {
      int count = theChunks.size();
      this.chunkZ = new int[count];
      this.alphaMasks = new int[count];
      this.chunkX = new int[count];
      this.opaqueMasks = new int[count];
      this.blockData = new byte[count][];
      // An empty list gives false; otherwise only the first chunk's dimension decides the flag for
      // the whole batch.
      this.skyLit = !theChunks.isEmpty() && !((WorldChunk)theChunks.get(0)).world.dimension.lightingDisabled;
      int offset = 0;

      int i;
      for(i = 0; i < count; ++i) {
         WorldChunk chunk;
         ImageData sections = CompressedChunk.collectSections(chunk = (WorldChunk)theChunks.get(i), true, 65535);
         // Grows to exactly the bytes needed so far and keeps the prefix that is already packed.
         if (scratchBuffer.length < offset + sections.pixels.length) {
            byte[] grown = new byte[offset + sections.pixels.length];
            System.arraycopy(scratchBuffer, 0, grown, 0, scratchBuffer.length);
            scratchBuffer = grown;
         }

         System.arraycopy(sections.pixels, 0, scratchBuffer, offset, sections.pixels.length);
         offset += sections.pixels.length;
         this.chunkZ[i] = chunk.chunkX;
         this.alphaMasks[i] = chunk.chunkZ;
         this.chunkX[i] = sections.width;
         this.opaqueMasks[i] = sections.height;
         this.blockData[i] = sections.pixels;
      }

      // Level -1 is Deflater's default compression level; end() in finally releases its native
      // memory.
      Deflater deflater = new Deflater(-1);

      try {
         deflater.setInput(scratchBuffer, 0, offset);
         deflater.finish();
         // The output array has the uncompressed total as its size; compressedLength records how
         // many bytes deflate wrote, and that count is what write sends.
         this.compressedData = new byte[offset];
         this.compressedLength = deflater.deflate(this.compressedData);
      } finally {
         deflater.end();
      }

   }

   /**
    * Formats each entry's four values and slice length, joined by a separator, then wraps the
    * result with the compressed length and the entry count.
    */
   @Override
   public final String describe() {
      StringBuilder builder = new StringBuilder();

      for(int i = 0; i < this.chunkZ.length; ++i) {
         if (i > 0) {
            builder.append(LiteralStrings.strings[310]);
         }

         builder.append(String.format(StringTable6.strings[66], this.chunkZ[i], this.alphaMasks[i], this.chunkX[i], this.opaqueMasks[i], this.blockData[i].length));
      }

      return String.format(StringTable6.strings[67], this.compressedLength, this.chunkZ.length, builder);
   }
}
