/*
 * Wraps one double as a tag. read charges 64 to the counter and then takes eight bytes through
 * DataInput.readDouble, and write emits the same eight bytes. The accessors narrow the stored
 * value to other primitive types.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class DoubleValue extends NumericStatsBase {
   public double value;

   @Override
   public final void read(DataInput input, int depth, BitCounter counter) throws IOException {
      // The 64 charged matches the eight bytes that readDouble consumes.
      counter.consume(64L);
      this.value = input.readDouble();
   }

   @Override
   public final Tag copy() {
      return new DoubleValue(this.value);
   }

   @Override
   public final int readIntAttribute() {
      return MathHelper2.floorDouble(this.value);
   }

   @Override
   public final float readFloatAttribute() {
      return (float)this.value;
   }

   @Override
   public final int hashCode() {
      long bits = Double.doubleToLongBits(this.value);
      // Folds the 64-bit pattern into 32 bits by XORing the high half onto the low half, then
      // mixes in the base hash.
      return super.hashCode() ^ (int)(bits ^ bits >>> 32);
   }

   @Override
   public final double readDoubleAttribute() {
      return this.value;
   }

   @Override
   public final boolean equals(Object other) {
      if (super.equals(other)) {
         // This line is only reached when super.equals accepts other, and the cast assumes that
         // acceptance implies a DoubleValue.
         DoubleValue that = (DoubleValue)other;
         return this.value == that.value;
      } else {
         return false;
      }
   }

   @Override
   public final void write(DataOutput output) throws IOException {
      output.writeDouble(this.value);
   }

   @Override
   public final String toString() {
      return LiteralStrings.strings[139] + this.value + LangStrings.strings[510];
   }

   @Override
   public final byte getId() {
      return (byte)6;
   }

   @Override
   public final byte readByteAttribute() {
      return (byte)MathHelper2.floorDouble(this.value);
   }

   public DoubleValue(double value) {
      this.value = value;
   }

   public DoubleValue() {
   }

   @Override
   public final short readShortAttribute() {
      return (short)MathHelper2.floorDouble(this.value);
   }

   @Override
   public final long readLongAttribute() {
      // Floors before narrowing, so -2.5 gives -3 rather than the -2 a plain cast would give.
      return (long)Math.floor(this.value);
   }
}
