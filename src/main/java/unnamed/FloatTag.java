package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * A tag holding one float (type id 5).
 */
public final class FloatTag extends NumericStatsBase {
   public float data;

   public FloatTag() {
   }

   public FloatTag(float data) {
      this.data = data;
   }

   @Override
   public final void write(DataOutput output) throws IOException {
      output.writeFloat(this.data);
   }

   @Override
   public final void read(DataInput input, int depth, BitCounter counter) throws IOException {
      // Charges 32 bits to the counter before reading the four bytes of the float.
      counter.consume(32L);
      this.data = input.readFloat();
   }

   @Override
   public final byte getId() {
      return (byte)5;
   }

   @Override
   public final String toString() {
      return LiteralStrings.strings[139] + this.data;
   }

   @Override
   public final Tag copy() {
      return new FloatTag(this.data);
   }

   @Override
   public final boolean equals(Object other) {
      if (super.equals(other)) {
         return this.data == ((FloatTag)other).data;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return super.hashCode() ^ Float.floatToIntBits(this.data);
   }

   @Override
   public final long readLongAttribute() {
      return (long)this.data;
   }

   @Override
   public final int readIntAttribute() {
      return MathHelper2.floorFloat(this.data);
   }

   @Override
   public final short readShortAttribute() {
      return (short)(MathHelper2.floorFloat(this.data) & 65535);
   }

   @Override
   public final byte readByteAttribute() {
      return (byte)(MathHelper2.floorFloat(this.data) & 255);
   }

   @Override
   public final double readDoubleAttribute() {
      return (double)this.data;
   }

   @Override
   public final float readFloatAttribute() {
      return this.data;
   }
}
