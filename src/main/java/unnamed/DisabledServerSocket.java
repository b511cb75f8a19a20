/*
 * A ServerSocket whose operations all end by throwing. On a closed socket, accept and bind raise a
 * SocketException. Otherwise every call ends in a NullPointerException from throw null.
 */
package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;

public final class DisabledServerSocket extends ServerSocket
{
	public DisabledServerSocket() throws IOException {
		super();
	}

	@Override
	public final Socket accept() {
		try {
			if (this.isClosed()) {
				throw new SocketException(StringTable8.strings[104]);
			}
			// NativeHandle.init runs only while the socket is open, just before the throw.
			NativeHandle.init();
			throw null;
		} catch (final Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public final void bind(final SocketAddress address, final int backlog) {
		try {
			if (this.isClosed()) {
				throw new SocketException(StringTable8.strings[104]);
			}
			throw null;
		} catch (final Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public final void close() {
		try {
			if (this.isClosed()) {
				return;
			}
			// The real close happens before the throw, so the socket ends up closed and a later
			// close returns quietly.
			super.close();
			throw null;
		} catch (final Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public final boolean isBound() {
		throw null;
	}

	@Override
	public final String toString() {
		throw null;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		// The cast is erased at runtime, so any Throwable passes through unchanged, checked ones
		// included. The RuntimeException return type lets callers write throw rethrow(...).
		throw (T) thrown;
	}
}
