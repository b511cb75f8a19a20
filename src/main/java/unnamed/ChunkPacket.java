/*
 * Carries a batch of block changes for one chunk. The constructor packs each change as two shorts:
 * the packed position, then block id and light. The write method sends the chunk position, the
 * block count and the length-prefixed block bytes, and the read method reverses this, rejecting
 * data longer than 4 bytes per block.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ChunkPacket extends Packet {
	private static Logger LOGGER = LogManager.getLogger();
	private RedstoneWireBlock chunkData;
	public IntPair2 chunkPosition;
	public int blockCount;
	public byte[] blockData;
	private PacketListener listener;
	private PacketHeader header;

	public ChunkPacket() {
	}

	public ChunkPacket(final int count, final short[] positions, final WorldChunk chunk) {
		this.chunkPosition = new IntPair2(chunk.chunkX, chunk.chunkZ);
		this.blockCount = count;
		// Each block takes two shorts, so 3 blocks expect 12 bytes.
		final int expectedSize = 4 * count;
		try {
			final ByteArrayOutputStream stream = new ByteArrayOutputStream(expectedSize);
			final DataOutputStream out = new DataOutputStream(stream);
			for (int index = 0; index < count; ++index) {
				// packed position: x in the top 4 bits, z in the next 4, y in the low 8
				final int localX = positions[index] >> 12 & 0xF;
				final int localZ = positions[index] >> 8 & 0xF;
				final int localY = positions[index] & 0xFF;
				out.writeShort(positions[index]);
				// The block id fills the top 12 bits and the light the low 4; ids above 4095 lose
				// their high bits.
				out.writeShort((short) ((Block.getIdFromBlock(chunk.getBlockState(localX, localY, localZ)) & 0xFFF) << 4 | (chunk.getBlockLight(localX, localY, localZ) & 0xF)));
			}
			this.blockData = stream.toByteArray();
			if (this.blockData.length != expectedSize) {
				throw new RuntimeException(StringConstants.strings[92] + expectedSize + StringConstants.strings[93] + this.blockData.length);
			}
		} catch (IOException saveStorage) {
			ChunkPacket.LOGGER.error(StringConstants.strings[94], saveStorage);
			// A null array makes write send length 0.
			this.blockData = null;
		}
	}

	@Override
	public final void read(final ForwardingByteBuf saveStorage) {
		this.chunkPosition = new IntPair2(saveStorage.readInt(), saveStorage.readInt());
		// Read back as unsigned 16 bits; write's short cast truncates counts above 65535.
		this.blockCount = (saveStorage.readShort() & 0xFFFF);
		int length;
		// A zero or negative length leaves blockData as it was.
		if ((length = saveStorage.readInt()) > 0) {
			if (length > 4 * this.blockCount) {
				throw new IllegalStateException("Block data length " + length + " exceeds " + 4 * this.blockCount + " bytes for " + this.blockCount + " blocks");
			}
			saveStorage.readBytes(this.blockData = new byte[length]);
		}
	}

	@Override
	public final void write(final ForwardingByteBuf saveStorage) {
		saveStorage.writeInt(this.chunkPosition.x);
		// The pair's y holds chunkZ from the constructor.
		saveStorage.writeInt(this.chunkPosition.y);
		saveStorage.writeShort((short) this.blockCount);
		if (this.blockData != null) {
			saveStorage.writeInt(this.blockData.length);
			saveStorage.writeBytes(this.blockData);
		} else {
			saveStorage.writeInt(0);
		}
	}

	@Override
	public final void accept(final PacketVisitor visitor) {
		((ElementVisitor) visitor).visit(this);
	}

	@Override
	public final String describe() {
		return String.format(StringConstants.strings[95], this.chunkPosition.x, this.chunkPosition.y, this.blockCount);
	}
}
