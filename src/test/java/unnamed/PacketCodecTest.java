package unnamed;

import static org.junit.Assert.*;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

/**
 * Packets through the codecs in the order the connection's pipeline holds them: the packet
 * encoder and the length prefix on the sending side, the frame splitter and the packet decoder on
 * the receiving side, each reading the packet ids of the state that the channels are in.
 */
public class PacketCodecTest {
    private EmbeddedChannel sender;
    private EmbeddedChannel receiver;

    @Before
    public void setUp() {
        this.sender = new EmbeddedChannel(new VarIntLengthEncoder(), new PacketEncoder(ConnectionHandler.channelRegistry));
        this.receiver = new EmbeddedChannel(new VarIntFrameDecoder(), new PacketDecoder(ConnectionHandler.channelRegistry));
        this.enter(ConnectionState.LOGIN);
    }

    private void enter(ConnectionState state) {
        this.sender.attr(ConnectionHandler.protocolVersionKey).set(state.packets);
        this.receiver.attr(ConnectionHandler.protocolVersionKey).set(state.packets);
    }

    private ByteBuf encode(Packet packet) {
        assertTrue(this.sender.writeOutbound(packet));
        return (ByteBuf) this.sender.readOutbound();
    }

    private Packet roundTrip(Packet packet) {
        this.receiver.writeInbound(this.encode(packet));
        return (Packet) this.receiver.readInbound();
    }

    @Test
    public void handshakeCarriesVersionAddressAndNextState() {
        this.enter(ConnectionState.HANDSHAKING);
        NamedTagEntity read = (NamedTagEntity) this.roundTrip(new NamedTagEntity(5, "localhost", 25565, ConnectionState.LOGIN));
        assertEquals(5, read.index);
        assertSame(ConnectionState.LOGIN, read.payload);
    }

    @Test
    public void loginStartCarriesThePlayerName() {
        LoginProfileMessage read = (LoginProfileMessage) this.roundTrip(new LoginProfileMessage(new GameProfile(null, "Player")));
        assertEquals("Player", read.profile.getName());
    }

    @Test
    public void chatMessageCarriesTextAndKind() {
        this.enter(ConnectionState.PLAY);
        ChatMessagePacket read = (ChatMessagePacket) this.roundTrip(new ChatMessagePacket(new NamedTag("hello"), false));
        assertEquals("hello", read.message.getName());
        assertEquals(new NamedTag("hello").hashCode(), read.message.hashCode());
        assertFalse(read.system);
    }

    @Test
    public void slotItemKeepsItsCountAndDamage() {
        this.enter(ConnectionState.PLAY);
        Item tool = ItemFixture.item(ItemFixture.TOOL);
        SetSlotPacket read = (SetSlotPacket) this.roundTrip(new SetSlotPacket(36, new ItemStack(tool, 1, 200)));
        assertEquals(36, read.slot);
        assertSame(tool, read.item.item);
        assertEquals(1, read.item.stackSize);
        assertEquals(200, read.item.damage);
    }

    @Test
    public void frameWaitsForAllItsBytes() {
        ByteBuf frame = this.encode(new LoginProfileMessage(new GameProfile(null, "Player")));
        int half = frame.readableBytes() / 2;
        assertFalse(this.receiver.writeInbound(frame.readBytes(half)));
        assertTrue(this.receiver.writeInbound(frame));
        assertEquals("Player", ((LoginProfileMessage) this.receiver.readInbound()).profile.getName());
    }

    @Test
    public void lengthPrefixOfMoreThanThreeBytesIsRefused() {
        try {
            this.receiver.writeInbound(Unpooled.wrappedBuffer(new byte[] {(byte) 0x80, (byte) 0x80, (byte) 0x80, 1}));
            fail();
        } catch (CorruptedFrameException expected) {
        }
        try {
            new EmbeddedChannel(new VarIntLengthEncoder()).writeOutbound(Unpooled.buffer().writeZero(1 << 21));
            fail();
        } catch (EncoderException expected) {
            assertTrue(expected.getCause() instanceof IllegalArgumentException);
        }
    }

    @Test
    public void unknownIdAndLeftoverBytesAreRefused() {
        for (byte[] frame : new byte[][] {{1, 9}, {3, 0, 0, 7}}) {
            try {
                this.receiver.writeInbound(Unpooled.wrappedBuffer(frame));
                fail();
            } catch (DecoderException expected) {
            }
        }
    }

    @Test
    public void packetWithoutIdIsNotSent() {
        try {
            this.sender.writeOutbound(new EmptyHandler());
            fail();
        } catch (Exception expected) {
        }
        assertNull(this.sender.readOutbound());
    }
}
