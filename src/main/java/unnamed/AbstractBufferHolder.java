/*
 * Wraps a ByteBuffer together with the FrameHeader it belongs to and five boolean flags, and
 * exposes them through the BinaryStream accessors while subclasses implement readFrame. The buffer
 * starts empty and can be replaced through setBuffer. Equality and hashing combine the flags, the
 * owner and the buffer's contents.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class AbstractBufferHolder implements BinaryStream {

	public boolean opaque;
	public boolean interlaced;

	private ByteBuffer buffer;
	private ModeSwitchHandler frameInfo;
	private RangedModifier header;
	private EmptyHolder palette;
	private CountdownBehavior trailer;
	private CheckBoxWidget metadata;
	private FrameHeader owner;
	public boolean visible;
	public boolean compressed;
	public boolean paletted;

	@Override
	public ByteBuffer getBuffer() {
		return buffer;
	}

	@Override
	public String toString() {
		// Buffers with more than 1000 bytes remaining print a fixed string instead of their
		// contents. Smaller ones print the whole backing array, not just the remaining bytes,
		// decoded with the platform default charset.
		return StringTable8.strings[303]
				+ owner + StringTable8.strings[304] + visible + StringTable8.strings[305] + compressed
				+ StringTable8.strings[306] + interlaced + StringTable8.strings[307] + paletted
				+ StringTable8.strings[308] + buffer.position() + StringTable8.strings[309] + buffer.remaining()
				+ StringTable8.strings[310] + (buffer.remaining() > 1000 ? StringTable8.strings[311]
				: new String(buffer.array())) + '}';
	}

	public abstract void readFrame() throws ErrorCodeException;

	public void setBuffer(ByteBuffer bound) {
		// Only the reference is stored, so later position changes by the caller show up here. Null
		// is accepted, and equals and hashCode allow for it.
		buffer = bound;
	}

	/** The buffer, under the name that the text frame's check reads it by. */
	public ByteBuffer getData() {
		return buffer;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o != null && this.getClass() == o.getClass()) {
			AbstractBufferHolder that = (AbstractBufferHolder) o;
			if (this.visible != that.visible) {
				return false;
			} else if (this.opaque != that.opaque) {
				return false;
			} else if (this.compressed != that.compressed) {
				return false;
			} else if (this.interlaced != that.interlaced) {
				return false;
			} else if (this.paletted != that.paletted) {
				return false;
			} else if (this.owner != that.owner) {
				return false;
			} else if (this.buffer != null) {
				// ByteBuffer.equals compares only the remaining bytes, so two holders with the
				// same data but different positions can differ.
				return this.buffer.equals(that.buffer);
			} else {
				return that.buffer == null;
			}
		} else {
			return false;
		}
	}

	@Override
	public final FrameHeader getHeader() {
		return owner;
	}

	@Override
	public int hashCode() {
		int result = this.visible ? 1 : 0;
		result = 31 * result + this.owner.hashCode();
		// ByteBuffer.hashCode also depends on the remaining bytes, so moving the buffer's position
		// changes this hash.
		result = 31 * result + (this.buffer != null ? this.buffer.hashCode() : 0);
		result = 31 * result + (this.opaque ? 1 : 0);
		result = 31 * result + (this.compressed ? 1 : 0);
		result = 31 * result + (this.interlaced ? 1 : 0);
		result = 31 * result + (this.paletted ? 1 : 0);
		return result;
	}

	@Override
	public final boolean isValid() {
		// isValid reports the paletted flag. The final accessors below map isOpen, isDirty and
		// isEmpty onto visible, interlaced and compressed in the same way.
		return paletted;
	}

	public AbstractBufferHolder(FrameHeader header) {
		owner = header;
		// Starting with a zero-capacity buffer rather than null lets toString and getBuffer work
		// before setBuffer is called.
		buffer = ByteBuffer.allocate(0);
		visible = true;
		opaque = false;
		compressed = false;
		interlaced = false;
		paletted = false;
	}

	@Override
	public final boolean isOpen() {
		return visible;
	}

	@Override
	public final boolean isDirty() {
		return interlaced;
	}

	@Override
	public final boolean isEmpty() {
		return compressed;
	}
}
