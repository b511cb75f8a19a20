package unnamed;

import static org.junit.Assert.*;

import io.netty.buffer.Unpooled;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The assets link (NetworkClient) against a websocket server on this machine: its headers go out
 * with the handshake, a packet goes out as its id and the bytes it writes, and one that comes in
 * is handled (a friend's line waits unread).
 */
public class NetworkClientTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final BlockingQueue<Object> received = new ArrayBlockingQueue<>(4);
    private WebSocketServer server;

    @After
    public void tearDown() throws Exception {
        this.server.stop(1000);
    }

    @Test
    public void packetsGoOutAndComeInByTheirIds() throws Exception {
        ClientFixture.create(this.tmp.getRoot()).logScheduler = new ResourceIndex();
        this.server = new WebSocketServer(new InetSocketAddress("localhost", 0)) {
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                received.add(handshake.getFieldValue("version"));
                ForwardingByteBuf buf = new ForwardingByteBuf(Unpooled.buffer());
                buf.writeVarInt(NetworkClient.PACKETS.indexOf(NamedStringPacket.class));
                new NamedStringPacket("Alice", "hello").handle(buf);
                conn.send(ByteBuffer.wrap(buf.array(), 0, buf.writerIndex()));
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
        // the status that each frame's render event sends is dropped while the link is down
        client.send("status");
        assertTrue(client.connectBlocking(10, TimeUnit.SECONDS));
        assertEquals("1", this.received.poll(10, TimeUnit.SECONDS));
        client.sendPacket(new TextPair("name", "value"));

        ForwardingByteBuf bytes = new ForwardingByteBuf(
                Unpooled.wrappedBuffer((byte[]) this.received.poll(10, TimeUnit.SECONDS)));
        assertEquals(NetworkClient.PACKETS.indexOf(TextPair.class), bytes.readVarInt());
        TextPair read = new TextPair();
        read.process(bytes);
        assertEquals("name", read.first);
        assertEquals("value", read.second);
        Map<String, List<String>> unread = ClientMain.getInstance().logScheduler.pendingEntries;
        for (int i = 0; i < 100 && !unread.containsKey("Alice"); ++i) {
            Thread.sleep(100L);
        }
        assertEquals(Collections.singletonList("hello"), unread.get("Alice"));
        client.closeBlocking();
    }
}
