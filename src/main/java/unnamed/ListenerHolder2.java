/*
 * Pairs a packet with the future listeners passed alongside it, keeping both in public fields for
 * other code to read.
 */
package unnamed;

import io.netty.util.concurrent.GenericFutureListener;

public final class ListenerHolder2 {

	private CodecCache lock;

	public GenericFutureListener[] listeners;

	public Packet executor;
	private PowerOfTwoTextureConverter owner;

	public ListenerHolder2(Packet executor,
			GenericFutureListener... listeners) {
		this.executor = executor;
		this.listeners = listeners;
	}
}
