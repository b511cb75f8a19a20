package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A tag holding one byte (type id 1).
 */
public final class ByteTag2 extends NumericStatsBase {
   public byte value;

   public ByteTag2() {
   }

   public ByteTag2(byte value) {
      this.value = value;
   }

   @Override
   public final void write(DataOutput output) throws IOException {
      output.writeByte(this.value);
   }

   @Override
   public final void read(DataInput input, int depth, BitCounter counter) throws IOException {
      // Charges 8 bits to the counter before reading the byte.
      counter.consume(8L);
      this.value = input.readByte();
   }

   @Override
   public final byte getId() {
      return (byte)1;
   }

   @Override
   public final String toString() {
      return LiteralStrings.strings[139] + this.value;
   }

   @Override
   public final Tag copy() {
      return new ByteTag2(this.value);
   }

   @Override
   public final boolean equals(Object other) {
      if (super.equals(other)) {
         return this.value == ((ByteTag2)other).value;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return super.hashCode() ^ this.value;
   }

   @Override
   public final long readLongAttribute() {
      return (long)this.value;
   }

   @Override
   public final int readIntAttribute() {
      return this.value;
   }

   @Override
   public final short readShortAttribute() {
      return (short)this.value;
   }

   @Override
   public final byte readByteAttribute() {
      return this.value;
   }

   @Override
   public final double readDoubleAttribute() {
      return (double)this.value;
   }

   @Override
   public final float readFloatAttribute() {
      return (float)this.value;
   }
}
