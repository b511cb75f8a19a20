package unnamed;

import static org.junit.Assert.*;

import io.netty.buffer.Unpooled;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Test;

/**
 * The assets link (NetworkClient) against a websocket server on this machine: its headers go out
 * with the handshake and a packet goes out as the bytes it writes.
 */
public class NetworkClientTest {
    private final BlockingQueue<Object> received = new ArrayBlockingQueue<>(4);
    private WebSocketServer server;

    @After
    public void tearDown() throws Exception {
        this.server.stop(1000);
    }

    @Test
    public void packetGoesOutAsTheBytesItWrites() throws Exception {
        this.server = new WebSocketServer(new InetSocketAddress("localhost", 0)) {
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                received.add(handshake.getFieldValue("version"));
            }

            public void onMessage(WebSocket conn, ByteBuffer message) {
                byte[] bytes = new byte[message.remaining()];
                message.get(bytes);
                received.add(bytes);
            }

            public void onMessage(WebSocket conn, String message) {
            }

            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            public void onError(WebSocket conn, Exception ex) {
            }

            public void onStart() {
                received.add(this);
            }
        };
        this.server.start();
        assertNotNull(this.received.poll(10, TimeUnit.SECONDS));

        NetworkClient client = new NetworkClient(new URI("ws://localhost:" + this.server.getPort()), Collections.singletonMap("version", "1"));
        assertTrue(client.connectBlocking(10, TimeUnit.SECONDS));
        assertEquals("1", this.received.poll(10, TimeUnit.SECONDS));
        client.sendPacket(new TextPair("name", "value"));

        TextPair read = new TextPair();
        read.process(new ForwardingByteBuf(Unpooled.wrappedBuffer((byte[]) this.received.poll(10, TimeUnit.SECONDS))));
        assertEquals("name", read.first);
        assertEquals("value", read.second);
        client.closeBlocking();
    }
}
