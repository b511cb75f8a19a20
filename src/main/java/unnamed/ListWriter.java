package unnamed;

import java.util.List;
import java.util.function.Consumer;

/**
 * Writes PlayerProfile's name list as readPacketData reads it back: a VarInt count, then each name.
 */
public final class ListWriter implements Consumer<Object> {
	private final ForwardingByteBuf buffer;

	public ListWriter(PlayerProfile profile, ForwardingByteBuf buffer) {
		this.buffer = buffer;
	}

	@Override
	public final void accept(Object value) {
		List<String> names = (List<String>) value;
		this.buffer.writeVarInt(names.size());
		for (String name : names) {
			this.buffer.writeString(name);
		}
	}
}
