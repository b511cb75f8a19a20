/*
 * Tag holding one signed 16-bit value with id 2, serialized as a big-endian short. The numeric
 * accessors widen it exactly, except the byte accessor, which keeps only the low eight bits.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class ShortTag2 extends NumericStatsBase {
   public short value;

   public ShortTag2(short value) {
      this.value = value;
   }

   @Override
   public final float readFloatAttribute() {
      return (float)this.value;
   }

   @Override
   public final short readShortAttribute() {
      return this.value;
   }

   @Override
   public final long readLongAttribute() {
      return (long)this.value;
   }

   @Override
   public final Tag copy() {
      return new ShortTag2(this.value);
   }

   @Override
   public final byte getId() {
      return (byte)2;
   }

   public ShortTag2() {
   }

   @Override
   public final void read(DataInput input, int depth, BitCounter counter) throws IOException {
      // Charges 16 to the counter before reading, matching the bits one short takes.
      counter.consume(16L);
      this.value = input.readShort();
   }

   @Override
   public final void write(DataOutput output) throws IOException {
      output.writeShort((int)this.value);
   }

   @Override
   public final boolean equals(Object other) {
      // The cast happens only after super.equals accepts other.
      if(super.equals(other)) {
         ShortTag2 tag = (ShortTag2)other;
         if(this.value == tag.value) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // The short is sign-extended before the XOR, so a value of -1 inverts every bit of the
      // superclass hash.
      return super.hashCode() ^ this.value;
   }

   @Override
   public final int readIntAttribute() {
      return this.value;
   }

   @Override
   public final String toString() {
      return LiteralStrings.strings[139] + this.value + LiteralStrings.strings[702];
   }

   @Override
   public final byte readByteAttribute() {
      // Narrowing keeps the low byte: 300 becomes 44, and -1 stays -1.
      return (byte)this.value;
   }

   @Override
   public final double readDoubleAttribute() {
      return (double)this.value;
   }
}
