package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reading and writing of tag files under the names that the map storage calls; ResourceEntry3
 * does the work (gzip for the compressed pair, plain for the tag pair).
 */
public final class ChunkRenderData {

   public static void writeCompressed(CompoundTag root, OutputStream stream) throws IOException {
      ResourceEntry3.writeTo(root, stream);
   }

   public static CompoundTag readCompressed(InputStream stream) throws IOException {
      return ResourceEntry3.readFrom(stream);
   }

   public static void writeTag(Tag tag, DataOutput output) throws IOException {
      ResourceEntry3.writeTag(tag, output);
   }

   public static CompoundTag readTag(DataInput input, BitCounter counter) {
      return ResourceEntry3.readRoot(input, counter);
   }
}
