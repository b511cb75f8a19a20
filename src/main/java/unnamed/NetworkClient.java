package unnamed;

import io.netty.buffer.Unpooled;

import java.net.URI;
import java.util.Map;

import org.java_websocket.handshake.ServerHandshake;

/**
 * The assets link: a websocket to the address ClientMain.connectNetwork gives, opened with its
 * headers. A packet goes out as the bytes its handle(ForwardingByteBuf) writes.
 */
public class NetworkClient extends SocketClientBase {

    public GameClient clientState = GameClient.getInstance();

    public NetworkClient(URI uri, Map<String, String> headers) {
        super(uri, headers);
    }

    public final void sendPacket(Packet2 packet) {
        ForwardingByteBuf buf = new ForwardingByteBuf(Unpooled.buffer());
        packet.handle(buf);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        this.send(bytes);
    }

    /**
     * Sends the encrypted shared secret that EncryptionResponse2 makes from the server's key.
     */
    public final void handle(BytePacket packet) {
        this.sendPacket(packet);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
    }

    @Override
    public void onMessage(String message) {
    }

    /** A lost link is opened again after a wait, on DelayedBrowserThread. */
    @Override
    public void onClose(int code, String reason, boolean remote) {
        new DelayedBrowserThread().start();
    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }

    /** The handlers that the link's packets call; the code gives them no handling, so they do nothing here. */
    public static void recordEntry(StringPairTag packet) {
    }

    public static void sendHandshake() {
    }

    public static void saveIndexFile() {
    }

    public static void handle1(StringTag2 packet) {
    }

    public static void loadEntries(JsonSettings packet) {
    }

    public static void writePacket(NamedFlagPacket packet) {
    }

    public static void registerItem(PlayerRecord packet) {
    }

    public static void handle(DataPacket packet) {
    }

    public static void handle(StringValue packet) {
    }

    public static void handle(TextPair packet) {
    }

    public static void handle(UuidIntPair packet) {
    }

    public static void handle(NamedStringPacket packet) {
    }

    public static void sendPacket(NameValuePacket packet, boolean flag) {
    }

    public static void sendPacket(NamedTextTag packet, boolean flag) {
    }
}
