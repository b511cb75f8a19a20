package unnamed;

import static org.junit.Assert.*;

import io.netty.channel.embedded.EmbeddedChannel;

import java.net.SocketAddress;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The ends of a connection: the client joining the integrated server over its local channel (the
 * server lists it as a session, the handshake hands it to the login listener, a closed one is
 * dropped), and packets sent before the channel is open.
 */
public class LocalConnectionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MinecraftServer server;

    @After
    public void tearDown() {
        if (this.server != null) {
            this.server.channelManager.stop();
        }
    }

    @Test
    public void packetSentBeforeTheChannelOpensWaitsForIt() {
        ConnectionHandler connection = new ConnectionHandler(true);
        Packet early = new EmptyHandler();
        connection.sendPacket(early);
        EmbeddedChannel channel = new EmbeddedChannel(connection);
        assertNull(channel.readOutbound());
        connection.sendPacket(new BufferHolder(1L));
        assertSame(early, channel.readOutbound());
        assertEquals(1L, ((BufferHolder) channel.readOutbound()).value);
    }

    @Test
    public void handshakeOverTheLocalChannelStartsTheLogin() throws Exception {
        this.server = new TestServer(this.folder.newFolder("world"));
        SocketAddress address = this.server.channelManager.bindLocal();
        ConnectionHandler client = ConnectionHandler.connectLocal(address);
        client.sendPacket(new NamedTagEntity(5, address.toString(), 0, ConnectionState.LOGIN));

        List sessions = ServerChannelManager.getSessions(this.server.channelManager);
        long end = System.currentTimeMillis() + 10000L;
        while ((sessions.isEmpty() || !(((ConnectionHandler) sessions.get(0)).packetListener instanceof LoginHandler2))
                && System.currentTimeMillis() < end) {
            Thread.sleep(10L);
        }
        assertEquals(1, sessions.size());
        ConnectionHandler serverEnd = (ConnectionHandler) sessions.get(0);
        assertTrue(serverEnd.packetListener instanceof LoginHandler2);
        assertTrue(serverEnd.isLocal());

        client.closeChannel(new NamedTag("quit"));
        end = System.currentTimeMillis() + 10000L;
        while (serverEnd.isChannelOpen() && System.currentTimeMillis() < end) {
            Thread.sleep(10L);
        }
        this.server.channelManager.processSessions();
        assertTrue(sessions.isEmpty());
    }
}
