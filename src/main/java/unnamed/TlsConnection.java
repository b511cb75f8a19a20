/*
 * Groups the state of one TLS connection: a socket channel, an SSLEngine, four byte buffers for
 * inbound and outbound data, a callback handler, an executor and a state object.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.concurrent.ExecutorService;

import javax.net.ssl.SSLEngine;

/**
 * TLS 连接封装
 */
public final class TlsConnection {

    private SocketChannel channel;
    private SSLEngine sslEngine;

    private ByteBuffer appInBuffer;
    private ByteBuffer netInBuffer;
    private ByteBuffer appOutBuffer;
    private ByteBuffer netOutBuffer;

    private PacketSyncHandler callback;
    private ExecutorService executor;
    private Logger2 state;
}
