package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.SocketChannel;

/**
 * A client socket on a Unix domain socket file, through the JDK's own support for them.
 */
public final class NativeHandle {
    private SocketChannel channel;
    /** Bytes that available() has already taken from the channel; kept ready for reading. */
    private final ByteBuffer pending = ByteBuffer.allocate(8192);

    private NativeHandle() {
        this.pending.flip();
    }

    public static NativeHandle create() {
        return new NativeHandle();
    }

    /**
     * Throws when this platform has no Unix domain sockets.
     */
    public static void init() throws IOException {
        SocketChannel.open(StandardProtocolFamily.UNIX).close();
    }

    public final void connect(CanonicalFileAddress address) throws IOException {
        this.channel = SocketChannel.open(UnixDomainSocketAddress.of(address.canonicalPath));
    }

    public final OutputStream getOutputStream() {
        return Channels.newOutputStream(this.channel);
    }

    public final InputStream getInputStream() {
        return new InputStream() {
            @Override
            public int available() throws IOException {
                synchronized (NativeHandle.this) {
                    if (!NativeHandle.this.pending.hasRemaining()) {
                        // A write through getOutputStream holds the channel's blocking lock, so it
                        // never meets the channel in non-blocking mode.
                        synchronized (NativeHandle.this.channel.blockingLock()) {
                            NativeHandle.this.pending.clear();
                            NativeHandle.this.channel.configureBlocking(false);
                            try {
                                NativeHandle.this.channel.read(NativeHandle.this.pending);
                            } finally {
                                NativeHandle.this.pending.flip();
                                NativeHandle.this.channel.configureBlocking(true);
                            }
                        }
                    }
                    return NativeHandle.this.pending.remaining();
                }
            }

            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return this.read(one, 0, 1) < 0 ? -1 : one[0] & 255;
            }

            @Override
            public int read(byte[] bytes, int offset, int length) throws IOException {
                synchronized (NativeHandle.this) {
                    if (NativeHandle.this.pending.hasRemaining()) {
                        int n = Math.min(length, NativeHandle.this.pending.remaining());
                        NativeHandle.this.pending.get(bytes, offset, n);
                        return n;
                    }
                }
                return NativeHandle.this.channel.read(ByteBuffer.wrap(bytes, offset, length));
            }
        };
    }

    public final void close() throws IOException {
        this.channel.close();
    }
}
