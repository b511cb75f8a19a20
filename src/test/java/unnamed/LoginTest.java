package unnamed;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;

import io.netty.channel.embedded.EmbeddedChannel;

import java.net.InetAddress;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The server's login listener (LoginHandler2) on the server end of a connection: the player's
 * name arrives, and the player list's rules refuse the login with a message before the player
 * joins; over a TCP socket on this machine, a login reaches play.
 */
public class LoginTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MinecraftServer server;
    private ConnectionHandler connection;
    private EmbeddedChannel channel;

    @Before
    public void setUp() throws Exception {
        this.server = new TestServer(this.folder.newFolder("world"));
        this.connection = new ConnectionHandler(false);
        this.channel = new EmbeddedChannel(this.connection);
        this.connection.setConnectionState(ConnectionState.LOGIN);
        this.connection.setPacketListener(new LoginHandler2(this.server, this.connection));
    }

    private String refusal() {
        this.channel.writeInbound(new LoginProfileMessage(new GameProfile(null, "Player")));
        this.connection.flushPendingPackets();
        ShortTag refusal = (ShortTag) this.channel.readOutbound();
        assertFalse(this.channel.isOpen());
        return refusal.value.getName();
    }

    @Test
    public void fullServerRefusesTheLogin() {
        this.server.playerList.maxPlayers = 0;
        assertEquals(StringConstants2.strings[347], this.refusal());
    }

    @Test
    public void whitelistRefusesAPlayerNotOnIt() {
        this.server.playerList.whitelistEnabled = true;
        assertEquals(StringConstants2.strings[345], this.refusal());
    }

    @Test
    public void loginOverTcpReachesPlay() throws Exception {
        int port = HttpUtils.findFreePort();
        this.server.channelManager.bindAddress(InetAddress.getLoopbackAddress(), port);
        try {
            ConnectionHandler client = ConnectionHandler.connectTcp(InetAddress.getLoopbackAddress(), port);
            client.setPacketListener(new JoinServerTask(client, null, null));
            client.sendPacket(new NamedTagEntity(5, "localhost", port, ConnectionState.LOGIN));
            client.sendPacket(new LoginProfileMessage(new GameProfile(null, "Player")));
            long end = System.currentTimeMillis() + 10000L;
            while (!(client.packetListener instanceof ContextInfo) && System.currentTimeMillis() < end) {
                this.server.channelManager.processSessions();
                if (client.isChannelOpen()) {
                    client.flushPendingPackets();
                }
                Thread.sleep(10L);
            }
            assertTrue(client.packetListener instanceof ContextInfo);
        } finally {
            this.server.channelManager.stop();
        }
    }

    @Test(expected = IllegalStateException.class)
    public void loginStartsOnlyOnce() {
        LoginHandler2 login = new LoginHandler2(this.server, this.connection);
        login.handleEvent(new LoginProfileMessage(new GameProfile(null, "Player")));
        login.handleEvent(new LoginProfileMessage(new GameProfile(null, "Player")));
    }
}
