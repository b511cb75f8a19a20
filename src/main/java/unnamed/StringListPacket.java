/*
 * Writes a list of strings as an int count followed by each string, and reads it back the same
 * way, each string read with a 512 limit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class StringListPacket extends Packet2 {
	@Override
	public final void handle(ForwardingByteBuf ii) {
		ii.writeInt(strings.size());
		for (String s : strings) {
			ii.writeString(s);
		}
	}

	@Override
	public final void handle(NetworkClient client) {}

	@Override
	public final void process(ForwardingByteBuf ii) {
		final int size = ii.readInt();
		// Reading replaces any earlier list rather than appending.
		strings = new ArrayList<String>();
		for (int i = 0; i < size; i++) {
			strings.add(ii.readString(512));
		}
	}

	private List<String> strings;

	static {
		byte[] bytes = {36, -70, -63, 3, -116, 46, -121, -127, 117, 64, 58, 5, 75, 96, -63, 36};
	}
}
