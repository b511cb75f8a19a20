/*
 * A growable char array that implements CharSequence, where the public length field counts the
 * used prefix of chars. Appends grow the array through ensureCapacity and growCapacity before
 * writing, while delete and dropPrefix shift the later chars left in place. Reads such as
 * substring, toString and subSequence copy the chars out into a new String or CharBuffer.
 */
package unnamed;

import java.util.Arrays;

public final class CharBuffer implements CharSequence {

	public int length;
	public char[] chars;

	public final String substring(final int startIndex, final int endIndex) {
		return new String(this.chars, startIndex, endIndex - startIndex);
	}

	public final void delete(final int startIndex, final int endIndex) {
		// Shifts the tail that starts at endIndex down to startIndex, then shrinks length by the
		// removed span: with length 10, delete(2, 5) copies 5 chars and leaves length 7.
		System.arraycopy(this.chars, endIndex, this.chars, startIndex, this.length - endIndex);
		this.length -= endIndex - startIndex;
	}

	public final String prefixString(final int startIndex, final int endIndex) {
		return new String(this.chars, 0, endIndex);
	}

	public final void append(final char chars) {
		ensureCapacity(1);
		this.chars[this.length++] = chars;
	}

	public CharBuffer(final String str) {
		this(str.toCharArray(), str.length());
	}

	public final void append(final CharBuffer buffer) {
		final int length = buffer.length();
		ensureCapacity(length);
		System.arraycopy(buffer.chars, 0, this.chars, this.length, length);
		this.length += length;
	}

	@Override
	public final CharSequence subSequence(int startIndex, int endIndex) {
		char[] chars = new char[endIndex - startIndex];
		System.arraycopy(this.chars, startIndex, chars, 0, endIndex - startIndex);
		return new CharBuffer(chars, chars.length);
	}

	public CharBuffer() {
		this(new char[16], 0);
	}

	private CharBuffer(char[] chars, int count) {
		this.chars = chars;
		this.length = count;
	}

	public final void dropPrefix(int p, int sz) {
		System.arraycopy(this.chars, sz, this.chars, 0, this.length - sz);
		this.length -= sz;
	}

	@Override
	public final String toString() {
		return new String(this.chars, 0, this.length);
	}

	@Override
	public final char charAt(int index) {
		return this.chars[index];
	}

	private void ensureCapacity(final int val) {
		if (this.length + val > this.chars.length) {
			this.chars = Arrays.copyOf(this.chars, growCapacity(val));
		}
	}
	/**
	 * Doubles the array but never goes below what the pending append needs: with capacity 16 and
	 * length 10, adding 40 gives 32, which is raised to 50.
	 */
	private int growCapacity(int i) {
		int j = this.chars.length << 1;

        if (j < this.length + i) {
            j = this.length + i;
        }

        return j;
	}

	@Override
	public final int length() {
		return this.length;
	}

}
