package unnamed;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import java.util.UUID;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The server end of a connection (ConnectionHandler) with the handshake listener that the server's
 * pipeline gives it: a status query and a ping, and a login of the wrong protocol version.
 */
public class ServerStatusTest {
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
        this.connection.setPacketListener(new ActionHandler4(this.server, this.connection));
    }

    @Test
    public void statusQueryGetsTheServerStatusAndThePingItsTime() {
        this.server.config.name = "status";
        this.channel.writeInbound(new NamedTagEntity(5, "localhost", 25565, ConnectionState.STATUS));
        this.channel.writeInbound(new EmptyHandler());
        this.connection.flushPendingPackets();
        JsonPacket reply = (JsonPacket) this.channel.readOutbound();
        assertSame(this.server.config, reply.payload);

        this.channel.writeInbound(new BufferHolder(1234L));
        assertEquals(1234L, ((LongDataTag) this.channel.readOutbound()).value);
        assertTrue(this.channel.isOpen());
    }

    @Test
    public void statusJsonCarriesMotdPlayersVersionAndIcon() {
        RegistryEntry4 status = this.server.config;
        status.type = new NamedTag("motd");
        status.category = new ProfileGrid(8, 1);
        status.category.profiles = new GameProfile[] {new GameProfile(UUID.randomUUID(), "Player")};
        status.rarity = new NamedValue3("version", 5);
        status.iconPath = "data:icon";
        ForwardingByteBuf buf = new ForwardingByteBuf(Unpooled.buffer());
        new JsonPacket(status).write(buf);
        JsonPacket reply = new JsonPacket();
        reply.read(buf);

        RegistryEntry4 read = reply.payload;
        assertEquals("motd", read.type.getName());
        assertEquals(8, read.category.gridX);
        assertEquals(1, read.category.gridY);
        assertEquals(status.category.profiles[0].getId(), read.category.profiles[0].getId());
        assertEquals("Player", read.category.profiles[0].getName());
        assertEquals("version", read.rarity.name);
        assertEquals(5, read.rarity.value);
        assertEquals("data:icon", read.iconPath);
    }

    @Test
    public void loginOfAnOlderVersionIsRefusedAndClosed() {
        this.channel.writeInbound(new NamedTagEntity(4, "localhost", 25565, ConnectionState.LOGIN));
        ShortTag refusal = (ShortTag) this.channel.readOutbound();
        assertNotNull(refusal.value);
        assertSame(refusal.value, this.connection.disconnectReason);
        assertFalse(this.channel.isOpen());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void statusListenerRefusesAnyOtherState() {
        new ActionDispatcher(this.server, this.connection).visitPair(ConnectionState.STATUS, ConnectionState.PLAY);
    }
}
