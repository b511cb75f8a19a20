package unnamed;

import static org.junit.Assert.*;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.base64.Base64;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The server status: the server end of a connection (ConnectionHandler) with the handshake listener
 * that the server's pipeline gives it answers a status query and a ping and refuses a login of the
 * wrong protocol version; the status JSON and the pong reach the server list's listener, also over
 * a TCP socket on this machine; an older client's legacy ping gets its reply and the channel closes.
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
    public void serverListPingsTheServerOverTcp() throws Exception {
        this.server.config.type = new NamedTag("motd");
        int port = HttpUtils.findFreePort();
        this.server.channelManager.bindAddress(InetAddress.getLoopbackAddress(), port);
        try {
            ConnectionManager pinger = new ConnectionManager();
            ServerInfoEntry entry = new ServerInfoEntry("server", "localhost:" + port);
            pinger.connect(entry);
            ConnectionHandler client = (ConnectionHandler) pinger.pendingChannels.get(0);
            long end = System.currentTimeMillis() + 10000L;
            while (entry.lastPlayed < 0L && System.currentTimeMillis() < end) {
                this.server.channelManager.processSessions();
                if (client.isChannelOpen()) {
                    client.flushPendingPackets();
                }
                Thread.sleep(10L);
            }
            assertTrue(entry.motd.contains("motd"));
            assertTrue(entry.lastPlayed >= 0L && entry.lastPlayed < 10000L);
        } finally {
            this.server.channelManager.stop();
        }
    }

    @Test
    public void statusJsonBringsMotdPlayersVersionAndIconToTheServerList() throws Exception {
        File dir = this.folder.newFolder("server");
        TestServer server = new TestServer(dir) {
            public File getDataDirectory() {
                return dir;
            }
        };
        server.motd = "motd";
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", server.getFile(StringTable6.strings[133]));
        server.stopRunning();
        // The icon's image format is a placeholder of a missing string pool; the list reads a png.
        String format = StringTable6.strings[136];
        StringTable6.strings[136] = "png";
        try {
            server.run();
        } finally {
            StringTable6.strings[136] = format;
        }
        server.config.category = new ProfileGrid(8, 1);
        server.config.category.profiles = new GameProfile[] {new GameProfile(UUID.randomUUID(), "Player")};

        ForwardingByteBuf buf = new ForwardingByteBuf(Unpooled.buffer());
        new JsonPacket(server.config).write(buf);
        JsonPacket reply = new JsonPacket();
        reply.read(buf);
        ServerInfoEntry entry = new ServerInfoEntry("server", "localhost");
        new ServerStatusTask(null, entry, this.connection).visitNode(reply);

        assertTrue(entry.motd.contains("motd"));
        assertEquals(server.config.rarity.name, entry.label);
        assertEquals(server.config.rarity.value, entry.status);
        assertEquals("Player", entry.tooltip);
        BufferedImage icon = ImageIO.read(new ByteBufInputStream(Base64.decode(Unpooled.copiedBuffer(entry.iconBase64, StandardCharsets.UTF_8))));
        assertEquals(64, icon.getWidth());
        assertTrue(this.channel.readOutbound() instanceof BufferHolder);
    }

    @Test
    public void legacyPingOfTheNewestFormIsAnsweredAndClosed() {
        // what an older client sends: 0xFE 0x01 0xFA, the channel name, then version, host and port
        String host = "localhost";
        ByteBuf ping = Unpooled.buffer();
        ping.writeByte(0xFE).writeByte(1).writeByte(0xFA);
        ping.writeShort(LangStrings.strings[647].length()).writeBytes(LangStrings.strings[647].getBytes(StandardCharsets.UTF_16BE));
        ping.writeShort(3 + 2 * host.length() + 4).writeByte(78);
        ping.writeShort(host.length()).writeBytes(host.getBytes(StandardCharsets.UTF_16BE)).writeInt(25565);
        EmbeddedChannel legacy = new EmbeddedChannel(new ChannelInboundHandlerAdapter()) {
            protected SocketAddress remoteAddress0() {
                return new InetSocketAddress(InetAddress.getLoopbackAddress(), 50000);
            }
        };
        legacy.pipeline().addFirst(LangStrings.strings[642], new LegacyPingHandler(this.server.channelManager));
        legacy.writeInbound(ping);
        // the written reply belongs to the channel until it is sent, so it is still readable here
        ByteBuf reply = (ByteBuf) legacy.readOutbound();
        assertEquals(0xFF, reply.readUnsignedByte());
        assertNull(legacy.readInbound());
        assertFalse(legacy.isOpen());
    }

    @Test
    public void pongGivesTheServerListItsPingAndEndsTheQuery() {
        ServerInfoEntry entry = new ServerInfoEntry("server", "localhost");
        new ServerStatusTask(null, entry, this.connection).visitEdge(new LongDataTag(TimeUtil.now()));
        assertTrue(entry.lastPlayed >= 0L && entry.lastPlayed < 10000L);
        assertFalse(this.channel.isOpen());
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
