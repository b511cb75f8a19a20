/*
 * Carries one boolean: process reads it from the buffer, and the buffer overload of handle writes
 * it back in the same order.
 */
package unnamed;

public class BooleanFlagPayload extends Packet2
{
	private boolean flag;

	@Override
	public final void handle(NetworkClient id) {
	}

	public BooleanFlagPayload() {
	}

	@Override
	public final void process(ForwardingByteBuf impl) {
		this.flag = impl.readBoolean();
	}

	public BooleanFlagPayload(boolean flag) {
		this.flag = flag;
	}

	@Override
	public final void handle(ForwardingByteBuf impl) {
		impl.writeBoolean(this.flag);
	}
}
