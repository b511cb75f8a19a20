/*
 * Carries a map from registry entries to integers. write sends the entry count as a varint, then
 * each entry's registry name and its value. read rebuilds a fresh HashMap by looking each name up
 * again, so the receiver's map holds only names it knows.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.Set;

public final class KeyedIntMapTag extends Packet {
	public Map entries;
	private TimedValue keyHandler;
	private Rect4 valueHandler;

	@Override
	public final void write(ForwardingByteBuf buf) {
		buf.writeVarInt(this.entries.size());
		for(Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
			buf.writeString(((RegistryEntry3) entry.getKey()).registryName);
			buf.writeVarInt(((Integer) entry.getValue()).intValue());
		}
	}

	@Override
	public final String describe() {
		return String.format(StringConstants2.strings[64], this.entries.size());
	}

	@Override
	public final void read(ForwardingByteBuf buf) {
		int i = buf.readVarInt();
		this.entries = Maps.newHashMap();
		for(int i2 = 0; i2 < i; ++i2) {
			RegistryEntry3 namedEntry = ReferenceIndex.lookupByName(buf.readString(32767));
			// The value is read even when the name is unknown, so the next entry starts at the
			// right place in the buffer.
			int j = buf.readVarInt();
			// Entries whose name is unknown are skipped
			if(namedEntry == null) continue;
			this.entries.put(namedEntry, j);
		}
	}

	@Override
	public final void accept(PacketVisitor visitor) {
		((ElementVisitor) visitor).visit(this);
	}

	public KeyedIntMapTag(Map map) {
		this.entries = map;
	}

	public KeyedIntMapTag() {
	}
}
