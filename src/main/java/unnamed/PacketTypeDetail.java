package unnamed;

import java.util.concurrent.Callable;

/**
 * Crash report detail naming the type of the packet that NetworkHandler failed to send.
 */
public final class PacketTypeDetail implements Callable {
	private final Packet packet;

	public PacketTypeDetail(NetworkHandler handler, Packet packet) {
		this.packet = packet;
	}

	@Override
	public final Object call() {
		return this.packet.getClass().getCanonicalName();
	}
}
