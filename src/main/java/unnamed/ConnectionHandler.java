package unnamed;

import com.google.common.collect.Queues;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.local.LocalChannel;
import io.netty.channel.local.LocalServerChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.MessageToByteEncoder;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.GenericFutureListener;

import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.Queue;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

/**
 * One end of a game connection, last in its channel's pipeline. Received packets wait in a queue
 * until flushPendingPackets hands them to the packet listener on the game's own thread; packets
 * sent before the channel is open wait until it is.
 */
public class ConnectionHandler extends SimpleChannelInboundHandler {
    private static final Logger logger = LogManager.getLogger();
    // The code names neither the markers, the channel keys nor the IO threads; each takes its field's name.
    public static final Marker connectionMarker = MarkerManager.getMarker("connectionMarker");
    public static final Marker packetMarker = MarkerManager.getMarker("packetMarker", connectionMarker);
    /** The channel's id-to-packet-class map for the current state, read by the codecs. */
    public static final AttributeKey protocolVersionKey = AttributeKey.valueOf("protocolVersionKey");
    public static final AttributeKey stateKey = AttributeKey.valueOf("stateKey");
    public static final LoggingHelper channelRegistry = new LoggingHelper();
    public static final NioEventLoopGroup workerGroup = new NioEventLoopGroup(0, new ThreadFactoryBuilder().setNameFormat("workerGroup #%d").setDaemon(true).build());

    private final Queue receivedPackets = Queues.newConcurrentLinkedQueue();
    private final Queue pendingPackets = Queues.newConcurrentLinkedQueue();
    private Channel channel;
    public SocketAddress remoteAddress;
    /** The remote address under the name the player list reads. */
    public SocketAddress socketAddress;
    public PacketVisitor packetListener;
    /** The listener under the name the connect screen reads. */
    public PacketVisitor handler;
    private ConnectionState connectionState;
    public TagCollection disconnectReason;

    /**
     * Both sides of a connection use the same handler; the flag tells which side this is.
     */
    public ConnectionHandler(boolean isClientSide) {
    }

    /**
     * Connects to a server over TCP and returns the client end; blocks until connected.
     */
    public static ConnectionHandler connectTcp(InetAddress address, int port) {
        ConnectionHandler handler = new ConnectionHandler(true);
        new Bootstrap().group(workerGroup).handler(new ChannelPipelineInitializer(handler)).channel(NioSocketChannel.class).connect(address, port).syncUninterruptibly();
        return handler;
    }

    /**
     * Connects to the integrated server's local address and returns the client end; as on the
     * server's end of a local channel, the handler is the whole pipeline.
     */
    public static ConnectionHandler connectLocal(SocketAddress address) {
        ConnectionHandler handler = new ConnectionHandler(true);
        new Bootstrap().group(workerGroup).handler(new NetworkChannelInitializer2(handler)).channel(LocalChannel.class).connect(address).syncUninterruptibly();
        return handler;
    }

    public static Channel getChannel(ConnectionHandler handler) {
        return handler.channel;
    }

    // Known from the start, so that the server does not drop a session whose channel is not active yet.
    @Override
    public void handlerAdded(ChannelHandlerContext context) {
        this.channel = context.channel();
    }

    @Override
    public void channelActive(ChannelHandlerContext context) throws Exception {
        super.channelActive(context);
        this.channel = context.channel();
        this.remoteAddress = this.channel.remoteAddress();
        this.socketAddress = this.remoteAddress;
        this.setConnectionState(ConnectionState.HANDSHAKING);
    }

    /**
     * Tells the listener of the change, so that it can hand over to the next state's listener.
     */
    public final void setConnectionState(ConnectionState state) {
        ConnectionState previous = this.connectionState;
        this.connectionState = state;
        this.channel.attr(stateKey).set(state);
        this.channel.attr(protocolVersionKey).set(state.packets);
        this.channel.config().setAutoRead(true);
        if (this.packetListener != null && previous != null && previous != state) {
            this.packetListener.visitPair(previous, state);
        }
    }

    @Override
    public void channelInactive(ChannelHandlerContext context) {
        this.closeChannel(new NamedTag(StringTable8.strings[982]));
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext context, Throwable cause) {
        logger.debug(connectionMarker, "Closing the connection after an error", cause);
        this.closeChannel(new NamedTag(String.valueOf(cause)));
    }

    @Override
    protected void channelRead0(ChannelHandlerContext context, Object message) {
        if (this.channel.isOpen()) {
            Packet packet = (Packet) message;
            // An async packet is handled at once on the network thread; the rest wait for the
            // game's tick.
            if (packet.isAsync()) {
                packet.accept(this.packetListener);
            } else {
                this.receivedPackets.add(packet);
            }
        }
    }

    public final void setPacketListener(PacketVisitor listener) {
        this.packetListener = listener;
        this.handler = listener;
    }

    public final void setHandler(PacketVisitor listener) {
        this.setPacketListener(listener);
    }

    public final void addListener(PacketVisitor listener) {
        this.setPacketListener(listener);
    }

    public final void sendPacket(Packet packet, GenericFutureListener... listeners) {
        if (this.channel != null && this.channel.isActive()) {
            this.sendPending();
            this.write(packet, listeners);
        } else {
            this.pendingPackets.add(new Object[] {packet, listeners});
        }
    }

    public final void send(Packet packet) {
        this.sendPacket(packet);
    }

    public final void dispatchPacket(Packet packet) {
        this.sendPacket(packet);
    }

    // A packet of another state moves the connection to that state first, in the channel's own order.
    private void write(Packet packet, GenericFutureListener[] listeners) {
        WriteAndFlushTask task = new WriteAndFlushTask(this, ConnectionState.of(this.connectionState, packet), this.connectionState, packet, listeners);
        if (this.channel.eventLoop().inEventLoop()) {
            task.run();
        } else {
            this.channel.eventLoop().execute(task);
        }
    }

    private void sendPending() {
        if (this.channel != null && this.channel.isActive()) {
            Object[] pending;
            while ((pending = (Object[]) this.pendingPackets.poll()) != null) {
                this.write((Packet) pending[0], (GenericFutureListener[]) pending[1]);
            }
        }
    }

    /**
     * Called on the game's thread: sends what waited, hands every received packet to the
     * listener and lets the listener tick.
     */
    public final void flushPendingPackets() {
        this.sendPending();
        Packet packet;
        while ((packet = (Packet) this.receivedPackets.poll()) != null) {
            packet.accept(this.packetListener);
        }
        if (this.packetListener != null) {
            this.packetListener.visitEmpty();
        }
        this.channel.flush();
    }

    public final void closeChannel(TagCollection reason) {
        if (this.channel.isOpen()) {
            this.channel.close();
            this.disconnectReason = reason;
        }
    }

    // the close, under the name that the connect screen's cancel button calls
    public final void close(TagCollection reason) {
        this.closeChannel(reason);
    }

    public final void disconnect(TagCollection reason) {
        this.closeChannel(reason);
    }

    public final void notifyComplete(TagCollection reason) {
        this.closeChannel(reason);
    }

    public final boolean isLocal() {
        return this.channel instanceof LocalChannel || this.channel instanceof LocalServerChannel;
    }

    public final boolean isChannelOpen() {
        return this.channel != null && this.channel.isOpen();
    }

    public final boolean isOpen() {
        return this.isChannelOpen();
    }

    // the same check, under the name that the thrown pearl asks before it moves its thrower
    public final boolean tick() {
        return this.isChannelOpen();
    }

    public final void processPackets() {
        this.flushPendingPackets();
    }

    public final void disableAutoRead() {
        this.channel.config().setAutoRead(false);
    }

    /**
     * From here on both directions pass through AES with the shared key.
     */
    public final void enableEncryption(SecretKey key) {
        this.channel.pipeline().addBefore(StringTable7.strings[43], "decrypt", new DecryptHandler(CryptoUtil.getCipher(Cipher.DECRYPT_MODE, key)));
        final Cipher cipher = CryptoUtil.getCipher(Cipher.ENCRYPT_MODE, key);
        this.channel.pipeline().addBefore(StringTable7.strings[45], "encrypt", new MessageToByteEncoder<ByteBuf>() {
            @Override
            protected void encode(ChannelHandlerContext context, ByteBuf in, ByteBuf out) throws Exception {
                byte[] bytes = new byte[in.readableBytes()];
                in.readBytes(bytes);
                out.writeBytes(cipher.update(bytes));
            }
        });
    }

    public final void setSecretKey(SecretKey key) {
        this.enableEncryption(key);
    }

    @Override
    public String toString() {
        return String.valueOf(this.remoteAddress);
    }
}
