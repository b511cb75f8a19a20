package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * This class stores a signed, 32-bit integer as a tag.
 */
public final class IntTag2 extends NumericStatsBase {

    /** The stored value. */
    private int value;

    /** Constructor. */
    public IntTag2() {
    }

    /** Constructor. */
    public IntTag2(int value) {
        this.value = value;
    }

    /**
     * Serialize this tag.
     */
    @Override
    public final void write(DataOutput stream) throws IOException {
        stream.writeInt(this.value);
    }

    /**
     * Reads the value, charging 32 bits to the quota.
     */
    @Override
    public final void read(DataInput stream, int depth, BitCounter quota) throws IOException {
        // The 32 bits are charged to the quota before the value is read.
        quota.consume(32L);
        this.value = stream.readInt();
    }

    @Override
    public final byte getId() {
        // Id 3 is the tag type that the map color lookup checks for.
        return (byte)3;
    }

    @Override
    public final String toString() {
        return LiteralStrings.strings[139] + this.value;
    }

    @Override
    public final Tag copy() {
        return new IntTag2(this.value);
    }

    @Override
    public final boolean equals(Object object) {
        if (super.equals(object)) {
            // The cast relies on super.equals returning true only for an IntTag2.
            IntTag2 ii = (IntTag2)object;
            return this.value == ii.value;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return super.hashCode() ^ this.value;
    }

    /**
     * Read the value as a long integer.
     */
    @Override
    public final long readLongAttribute() {
        return (long)this.value;
    }

    /**
     * Read the value as a short integer.
     */
    @Override
    public final short readShortAttribute() {
        // Keeps only the low 16 bits; 70000 becomes 4464.
        return (short)(this.value & 65535);
    }

    /**
     * Read the value as a byte.
     */
    @Override
    public final byte readByteAttribute() {
        // Keeps only the low 8 bits; 300 becomes 44 and 200 becomes -56.
        return (byte)(this.value & 255);
    }

    /**
     * Read the value as a double.
     */
    @Override
    public final double readDoubleAttribute() {
        return (double)this.value;
    }

    /**
     * Read the value as a floating-point number.
     */
    @Override
    public final float readFloatAttribute() {
        // Values above 2^24 lose precision; 16777217 becomes 16777216.
        return (float)this.value;
    }

    /**
     * Read the value as an integer.
     */
    @Override
    public final int readIntAttribute() {
        return this.value;
    }
}
