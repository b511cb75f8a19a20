/*
 * Encodes and decodes a named packet whose numeric type picks which sections go on the wire. Types
 * 0 and 2 carry key, value, label and a flag byte, and types 0, 3 and 4 carry a short-counted list
 * of strings. read and write walk these sections in the same order. The no-argument constructor
 * prepares an empty instance for read, and the other two build outgoing packets from a
 * NotifyingProperty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class StringListTag extends Packet {
	public String name;
	public int type;
	public String key;
	public String label;
	public int flags;
	public Collection entries;
	public String value;

	@Override
	public final void read(ForwardingByteBuf buf) {
		name = buf.readString(16);
		type = buf.readByte();
		// Type 0 falls into both sections, so it carries the header fields followed by the list.
		if (type == 0 || type == 2) {
			key = buf.readString(32);
			value = buf.readString(16);
			label = buf.readString(16);
			flags = buf.readByte();
		}

		if (type == 0 || type == 3 || type == 4) {
			// Entries are appended to the existing list, which the no-argument constructor creates
			// empty.
			short readShort = buf.readShort();
			for (int i = 0; i < readShort; ++i) {
				entries.add(buf.readString(40));
			}
		}
	}

	@Override
	public final void accept(PacketVisitor visitor) {
		((ElementVisitor) visitor).visit(this);
	}

	/**
	 * Builds a type 0 or 2 packet from the property; any other type sets only name and type, and
	 * only type 0 copies the players.
	 */
	public StringListTag(NotifyingProperty entry, int type) {
		name = LiteralStrings.strings[139];
		label = LiteralStrings.strings[139];
		key = LiteralStrings.strings[139];
		value = LiteralStrings.strings[139];
		entries = new ArrayList();
		name = entry.text;
		this.type = type;
		if (type == 0 || type == 2) {
			key = entry.name;
			value = entry.prefix;
			label = entry.suffix;
			// bit 0: visible, bit 1: enabled
			int flagBits = 0;
			if (entry.visible) {
				++flagBits;
			}

			if (entry.enabled) {
				flagBits += 2;
			}

			// For example, visible and enabled gives 1 + 2 = 3, and enabled alone gives 2.
			flags = flagBits;
		}

		if (type == 0) {
			entries.addAll(entry.players);
		}

	}

	@Override
	public final void write(ForwardingByteBuf buf) {
		buf.writeString(name);
		buf.writeByte(type);
		if (type == 0 || type == 2) {
			buf.writeString(key);
			buf.writeString(value);
			buf.writeString(label);
			buf.writeByte(flags);
		}

		if (type == 0 || type == 3 || type == 4) {
			// The count is written as a short, matching readShort in read.
			buf.writeShort(entries.size());
			Iterator iterator = entries.iterator();

			while (iterator.hasNext()) {
				buf.writeString((String) iterator.next());
			}
		}

	}

	public StringListTag() {
		name = LiteralStrings.strings[139];
		label = LiteralStrings.strings[139];
		key = LiteralStrings.strings[139];
		value = LiteralStrings.strings[139];
		entries = new ArrayList();
	}

	/**
	 * Only types 3 and 4 with a non-null, non-empty collection are accepted; otherwise it throws
	 * before type or name is set.
	 */
	public StringListTag(NotifyingProperty entry, Collection collection, int type) {
		name = LiteralStrings.strings[139];
		label = LiteralStrings.strings[139];
		key = LiteralStrings.strings[139];
		value = LiteralStrings.strings[139];
		entries = new ArrayList();
		if (type != 3 && type != 4) {
			throw new IllegalArgumentException(LiteralStrings.strings[486]);
		} else if (collection != null && !collection.isEmpty()) {
			this.type = type;
			name = entry.text;
			entries.addAll(collection);
		} else {
			throw new IllegalArgumentException(LiteralStrings.strings[487]);
		}
	}
}
