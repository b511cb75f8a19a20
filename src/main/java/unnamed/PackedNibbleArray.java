/*
 * Packs 4-bit values, addressed by x, y and z, into a byte array.
 */
package unnamed;

/**
 * Stores two 4-bit values per byte; even indices use the low nibble, odd
 * indices the high nibble.
 */
public final class PackedNibbleArray {
	public byte[] data;
	private int xShift;
	private int yShift;

	public PackedNibbleArray(final int size, final int shift) {
		this.data = new byte[size >> 1];
		this.xShift = shift;
		this.yShift = shift + 4;
	}

	public PackedNibbleArray(final byte[] data, final int shift) {
		this.data = data;
		this.xShift = shift;
		this.yShift = shift + 4;
	}

	public final int get(final int x, final int y, final int z) {
		// x fills the low shift bits, z the next four and y the bits above; with shift 4, x 3, y
		// 2, z 1 gives 512 | 16 | 3 = 531, the high nibble of byte 265.
		final int index = y << this.yShift | z << this.xShift | x;
		final int byteIndex = index >> 1;
		final int half = index & 1;
		if (half == 0) {
			return this.data[byteIndex] & 15;
		} else {
			// Masking after the shift drops the sign bits that a negative byte brings in.
			return this.data[byteIndex] >> 4 & 15;
		}
	}

	public final void set(final int x, final int y, final int z, final int value) {
		final int index = y << this.yShift | z << this.xShift | x;
		final int byteIndex = index >> 1;
		final int half = index & 1;
		// Masking with 240 or 15 keeps the neighbouring nibble intact.
		if (half == 0) {
			this.data[byteIndex] = (byte) (this.data[byteIndex] & 240 | value & 15);
		} else {
			this.data[byteIndex] = (byte) (this.data[byteIndex] & 15 | (value & 15) << 4);
		}
	}

}
