/*
 * Pairs a packet kind with a payload and serializes them as an 8-byte header, then the payload
 * text's bytes. The header holds the kind's ordinal and then the byte length, each written
 * little-endian.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RecordEntry4 {

	public PacketKind kind;
	public MatchOptions payload;
	private EntryTable table;

	public RecordEntry4(PacketKind type, MatchOptions data) {
		kind    = type;
		payload = data;
	}

	@Override
	public final String toString() {
		return  (new StringBuilder()).append(StringTable8.strings[606]).append(kind).append(payload.toString()).toString();
	}

	public final byte[] toBytes() {
		byte data[];
		// The text is encoded in the platform default charset, so a payload "ab" gives a 10-byte
		// array.
		ByteBuffer buf = ByteBuffer.allocate((data = payload.toString().getBytes()).length + 8);
		buf.putInt(Integer.reverseBytes(kind.ordinal()));
		buf.putInt(Integer.reverseBytes(data.length));
		buf.put(data);
		return buf.array();
	}
}
