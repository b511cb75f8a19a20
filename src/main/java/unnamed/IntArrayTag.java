/*
 * Holds an int array as a tag that can copy, compare and serialize itself. write emits the length
 * and then each element as big-endian ints. read reverses that, but first checks the length and
 * charges its size to a BitCounter before allocating. The array constructor and read both keep
 * data and value pointing at the same array.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public final class IntArrayTag extends Tag {
   public int[] data;
   // The same array under the name the mineshaft pieces read; set wherever data is set.
   public int[] value;

   public IntArrayTag() {
   }

   public IntArrayTag(int[] data) {
      this.data = data;
      this.value = data;
   }

   @Override
   public final void write(DataOutput output) throws IOException {
      output.writeInt(this.data.length);

      for(int index = 0; index < this.data.length; ++index) {
         output.writeInt(this.data[index]);
      }

   }

   @Override
   public final void read(DataInput input, int depth, BitCounter counter) throws IOException {
      int length = input.readInt();
      // Rejecting negatives and anything above Integer.MAX_VALUE / 32 keeps the length * 32 charge
      // below from overflowing; e.g. 3 elements charge 96.
      if (length < 0 || length > Integer.MAX_VALUE / 32) {
         throw new IOException("Invalid int array length: " + length);
      }

      counter.consume(length * 32);
      this.data = new int[length];
      this.value = this.data;

      for(int index = 0; index < length; ++index) {
         this.data[index] = input.readInt();
      }

   }

   @Override
   public final byte getId() {
      return 11;
   }

   @Override
   public final String toString() {
      String result = LiteralStrings.strings[136];
      int[] values;
      int length = (values = this.data).length;

      for(int index = 0; index < length; ++index) {
         int value = values[index];
         // Each element is followed by the separator entry, so the last one also carries it before
         // the closing entry.
         result = result + value + LiteralStrings.strings[444];
      }

      return result + LiteralStrings.strings[826];
   }

   @Override
   public final Tag copy() {
      // Copying into a fresh array means the returned tag shares no storage with this one.
      int[] copied = new int[this.data.length];
      System.arraycopy(this.data, 0, copied, 0, this.data.length);
      return new IntArrayTag(copied);
   }

   @Override
   public final boolean equals(Object other) {
      return super.equals(other) && Arrays.equals(this.data, ((IntArrayTag)other).data);
   }

   @Override
   public final int hashCode() {
      return super.hashCode() ^ Arrays.hashCode(this.data);
   }
}
