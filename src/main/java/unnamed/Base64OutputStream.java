/*
 * Base64-encodes or decodes bytes on their way to a wrapped stream, chosen by bit 1 of the
 * options. Bytes collect in inputBuffer, three at a time when encoding and four when decoding.
 * Each full group goes through Base64Codec and is written to the wrapped stream. When encoding
 * with bit 8 set, a newline is written as the line fills. Calling close flushes a partial encode
 * group, but a partial decode group is rejected.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Base64OutputStream extends FilterOutputStream {
   private boolean encoding;
   private byte[] inputBuffer;
   private int bufferPos;
   private int lineLength;
   private boolean breakLines;
   private byte[] encodedBuffer;
   private int bufferSize;
   private boolean eof;
   private int options;
   private byte[] decodeTable;

   @Override
   public final void write(int b) throws IOException {
      if (this.encoding) {
         this.inputBuffer[this.bufferPos++] = (byte)b;
         if (this.bufferPos >= this.bufferSize) {
            this.out.write(Base64Codec.encodeBlock(this.encodedBuffer, this.inputBuffer, this.bufferSize, this.options));
            // Every block adds 4 to the count, so after 19 blocks (4 × 19 = 76) a newline (byte
            // 10) follows.
            this.lineLength += 4;
            if (this.breakLines && this.lineLength >= 76) {
               this.out.write(10);
               this.lineLength = 0;
            }

            this.bufferPos = 0;
         }
      } else if (this.decodeTable[b & 127] > -5) {
         this.inputBuffer[this.bufferPos++] = (byte)b;
         if (this.bufferPos >= this.bufferSize) {
            int len = Base64Codec.decodeBlock(this.inputBuffer, 0, this.encodedBuffer, 0, this.options);
            // Only the len bytes returned by decodeBlock are written from the scratch buffer.
            this.out.write(this.encodedBuffer, 0, len);
            this.bufferPos = 0;
         }
      } else if (this.decodeTable[b & 127] != -5) {
         throw new IOException(StringTable8.strings[178]);
      }
   }

   @Override
   public final void write(byte[] theBytes, int off, int len) throws IOException {
      for(int i = 0; i < len; ++i) {
         // Routing each byte through the single-byte write applies the same grouping and line
         // breaks.
         this.write(theBytes[off + i]);
      }
   }

   @Override
   public final void close() {
      try {
         if (this.bufferPos > 0) {
            if (!this.encoding) {
               throw new IOException(StringTable8.strings[179]);
            }

            // Passing bufferPos rather than 3 encodes only the 1 or 2 leftover bytes.
            this.out.write(Base64Codec.encodeBlock(this.encodedBuffer, this.inputBuffer, this.bufferPos, this.options));
            this.bufferPos = 0;
         }

         super.close();
         this.inputBuffer = null;
         this.out = null;
      } catch (Throwable thrown) {
         // close declares no checked exception, so any failure, IOException included, is rethrown
         // unchanged.
         throw sneakyThrow(thrown);
      }
   }

   public Base64OutputStream(OutputStream out, int opts) {
      super(out);
      // Bit 8 turns on line breaks, and bit 1 selects encoding; without bit 1 the stream decodes.
      this.breakLines = (opts & 8) != 0;
      this.encoding = (opts & 1) != 0;
      this.bufferSize = this.encoding ? 3 : 4;
      this.inputBuffer = new byte[this.bufferSize];
      this.bufferPos = 0;
      this.lineLength = 0;
      this.eof = false;
      // Four bytes serve as output scratch in both modes.
      this.encodedBuffer = new byte[4];
      this.options = opts;
      this.decodeTable = Base64Codec.createDecodeTable(opts);
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
