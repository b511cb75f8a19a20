/*
 * Packs a chunk's section arrays into one byte block, deflates it for sending, and inflates it
 * again on receipt. The constructor calls collectSections, which concatenates the selected
 * sections' arrays into the static scratch buffer, then deflates the copy. write sends the
 * coordinates, flag, two bitmasks, the compressed length and exactly that many compressed bytes,
 * and read takes them back in the same order. read and collectSections both use the one static
 * inflateBuffer, so each call overwrites what the last one left there.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Built either empty for read, or from a chunk for write.
 */
public final class CompressedChunk extends Packet {
	public int extraBitmask;
	private int compressedSize;
	public int sectionBitmask;
	public boolean hasSkyLight;
	private ScaleTransform entityData;
	/**
	 * Scratch area shared by every instance: compressed input in read, uncompressed layout in
	 * collectSections.
	 */
	private static byte[] inflateBuffer = new byte[196864];
	public int chunkZ;
	private byte[] compressedData;
	private FireBlock biomeData;
	private CacheFlusher heightMap;
	public byte[] blockData;
	public int chunkX;

	@Override
	public final String describe() {
		Object[] args = new Object[] { Integer.valueOf(this.chunkX), Integer.valueOf(this.chunkZ), Boolean.valueOf(this.hasSkyLight), Integer.valueOf(this.sectionBitmask), Integer.valueOf(this.extraBitmask), Integer.valueOf(this.compressedSize) };
		return String.format(StringTable8.strings[607], args);
	}

	public static int getBufferSize() {
		return 196864;
	}

	@Override
	public final void accept(PacketVisitor listener) {
		((ElementVisitor) listener).visit(this);
	}

	@Override
	public final void write(ForwardingByteBuf buffer) {
		buffer.writeInt(this.chunkX);
		buffer.writeInt(this.chunkZ);
		buffer.writeBoolean(this.hasSkyLight);
		buffer.writeShort((short) this.sectionBitmask);
		buffer.writeShort((short) this.extraBitmask);
		buffer.writeInt(this.compressedSize);
		buffer.writeBytes(this.compressedData, 0, this.compressedSize);
	}

	@Override
	public final void read(ForwardingByteBuf buffer) throws IOException {
		this.chunkX = buffer.readInt();
		this.chunkZ = buffer.readInt();
		this.hasSkyLight = buffer.readBoolean();
		this.sectionBitmask = buffer.readShort();
		this.extraBitmask = buffer.readShort();
		this.compressedSize = buffer.readInt();
		// A negative or oversized length is rejected before any bytes are read, so the scratch
		// buffer is never overrun.
		if (this.compressedSize < 0 || this.compressedSize > getBufferSize()) {
			throw new IOException("Chunk data size out of range: " + this.compressedSize);
		}

		if (inflateBuffer.length < this.compressedSize) {
			inflateBuffer = new byte[this.compressedSize];
		}

		buffer.readBytes(inflateBuffer, 0, this.compressedSize);
		int sectionCount = 0;

		// Counts the set bits in the low 16 bits of the mask, one per section sent.
		for (int bit = 0; bit < 16; ++bit) {
			sectionCount += this.sectionBitmask >> bit & 1;
		}

		// 12288 bytes for every section present, plus 256 trailing bytes when the flag is set
		int size = sectionCount * 12288;
		if (this.hasSkyLight) {
			size += 256;
		}

		this.blockData = new byte[size];
		Inflater inflater;
		(inflater = new Inflater()).setInput(inflateBuffer, 0, this.compressedSize);

		try {
			// Fills at most blockData.length bytes; if the stream holds less, the rest of the
			// array stays zero.
			inflater.inflate(this.blockData);
		} catch (DataFormatException e) {
			throw new IOException(StringTable10.strings[65]);
		} finally {
			// Releases the inflater's native resources on both success and failure.
			inflater.end();
		}

	}

	/**
	 * A section is taken when it is non-null, its bit is set in mask and, for a full chunk, it is
	 * not empty. The result's width gets the taken sections as a bitmask and height the taken
	 * sections that have overflow data.
	 */
	public static ImageData collectSections(WorldChunk chunk, boolean fullChunk, int mask) {
		BlockStorage[] sections = chunk.sections;
		int offset = 0;
		int overflowCount = 0;
		ImageData result = new ImageData();
		byte[] buffer = inflateBuffer;

		for (int i = 0; i < sections.length; ++i) {
			if (sections[i] != null && (!fullChunk || !sections[i].isEmpty()) && (mask & 1 << i) != 0) {
				result.width |= 1 << i;
				BlockStorage section;
				if ((section = sections[i]).overflow != null) {
					result.height |= 1 << i;
					++overflowCount;
				}
			}
		}

		BlockStorage section;
		byte[] bytes;
		// The data is grouped by array kind, not by section: all block ids first, then block
		// light, sky light, extra data, overflow and biomes, so every loop must keep the same
		// section order.
		for (int i = 0; i < sections.length; ++i) {
			if (sections[i] != null && (!fullChunk || !sections[i].isEmpty()) && (mask & 1 << i) != 0) {
				section = sections[i];
				bytes = section.blockIds;
				System.arraycopy(bytes, 0, buffer, offset, bytes.length);
				offset += bytes.length;
			}
		}

		PackedNibbleArray nibbles;
		for (int i = 0; i < sections.length; ++i) {
			if (sections[i] != null && (!fullChunk || !sections[i].isEmpty()) && (mask & 1 << i) != 0) {
				section = sections[i];
				nibbles = section.blockLight;
				System.arraycopy(nibbles.data, 0, buffer, offset, nibbles.data.length);
				offset += nibbles.data.length;
			}
		}

		for (int i = 0; i < sections.length; ++i) {
			if (sections[i] != null && (!fullChunk || !sections[i].isEmpty()) && (mask & 1 << i) != 0) {
				section = sections[i];
				nibbles = section.skyLight;
				System.arraycopy(nibbles.data, 0, buffer, offset, nibbles.data.length);
				offset += nibbles.data.length;
			}
		}

		// Extra nibble data is appended only while the world's lighting is not disabled.
		if (!chunk.world.chunkLoader.lightingDisabled) {
			for (int i = 0; i < sections.length; ++i) {
				if (sections[i] != null && (!fullChunk || !sections[i].isEmpty()) && (mask & 1 << i) != 0) {
					section = sections[i];
					nibbles = section.extraData;
					System.arraycopy(nibbles.data, 0, buffer, offset, nibbles.data.length);
					offset += nibbles.data.length;
				}
			}
		}

		if (overflowCount > 0) {
			for (int i = 0; i < sections.length; ++i) {
				// Overflow arrays are copied only for sections that have one, matching the bits
				// set in height.
				if (sections[i] != null && (!fullChunk || !sections[i].isEmpty()) && sections[i].overflow != null && (mask & 1 << i) != 0) {
					section = sections[i];
					nibbles = section.overflow;
					System.arraycopy(nibbles.data, 0, buffer, offset, nibbles.data.length);
					offset += nibbles.data.length;
				}
			}
		}

		// Biome bytes close the block only for a full chunk.
		if (fullChunk) {
			bytes = chunk.biomes;
			System.arraycopy(bytes, 0, buffer, offset, bytes.length);
			offset += bytes.length;
		}

		result.pixels = new byte[offset];
		System.arraycopy(buffer, 0, result.pixels, 0, offset);
		return result;
	}

	public CompressedChunk() {
	}

	public CompressedChunk(WorldChunk chunk, boolean hasSkyLight, int mask) {
		this.chunkX = chunk.chunkX;
		this.chunkZ = chunk.chunkZ;
		this.hasSkyLight = hasSkyLight;
		// The sky-light flag doubles as the full-chunk flag, so empty sections are dropped and
		// biomes appended only when it is set.
		ImageData data = collectSections(chunk, hasSkyLight, mask);
		// A level of -1 selects the Deflater's default compression.
		Deflater deflater = new Deflater(-1);
		this.extraBitmask = data.height;
		this.sectionBitmask = data.width;

		try {
			this.blockData = data.pixels;
			deflater.setInput(data.pixels, 0, data.pixels.length);
			deflater.finish();
			this.compressedData = new byte[data.pixels.length];
			// compressedSize records how many bytes deflate produced; write sends only that prefix
			// of compressedData.
			this.compressedSize = deflater.deflate(this.compressedData);
		} finally {
			deflater.end();
		}

	}
}
