/*
 * Tag holding one long value, written and read as eight bytes through DataOutput and DataInput and
 * reporting id 4. The value is also exposed as other numeric types through widening or narrowing
 * accessors.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class LongTag2 extends NumericStatsBase {
	private FluidBlock fluid;
	private long longValue;

	public LongTag2() {
	}

	public LongTag2(long longValue) {
		this.longValue = longValue;
	}

	@Override
	public final void write(DataOutput output) throws IOException {
		output.writeLong(this.longValue);
	}

	@Override
	public final void read(DataInput input, int depth, BitCounter counter) throws IOException {
		// Charges 64 to the counter before the eight bytes are read.
		counter.consume(64L);
		this.longValue = input.readLong();
	}

	@Override
	public final byte getId() {
		return 4;
	}

	@Override
	public final String toString() {
		return LiteralStrings.strings[139] + this.longValue + LangStrings.strings[122];
	}

	@Override
	public final Tag copy() {
		return new LongTag2(this.longValue);
	}

	@Override
	public final boolean equals(Object obj) {
		// The values are compared only when super.equals accepts obj, and the cast below depends
		// on that.
		if (super.equals(obj)) {
			LongTag2 other = (LongTag2) obj;
			return this.longValue == other.longValue;
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// Folds the high 32 bits into the low 32 bits, as Long.hashCode does, then mixes the
		// result with the base hash.
		return super.hashCode() ^ (int) (this.longValue ^ this.longValue >>> 32);
	}

	@Override
	public final long readLongAttribute() {
		return this.longValue;
	}

	@Override
	public final int readIntAttribute() {
		// Keeps only the low 32 bits, so 4294967297 gives 1.
		return (int) this.longValue;
	}

	@Override
	public final short readShortAttribute() {
		// Keeps only the low 16 bits: 65537 becomes 1, and 65535 becomes -1 as a signed short.
		return (short) ((int) (this.longValue & 65535L));
	}

	@Override
	public final byte readByteAttribute() {
		return (byte) ((int) (this.longValue & 255L));
	}

	@Override
	public final double readDoubleAttribute() {
		return (double) this.longValue;
	}

	@Override
	public final float readFloatAttribute() {
		return (float) this.longValue;
	}
}
