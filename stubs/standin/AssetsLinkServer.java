// Stand-in for the assets server that the client's link (NetworkClient) talks to, on this machine:
// a websocket server of the served Java-WebSocket library. It logs who opens the link and every
// packet and text it receives, sends the player a friends list, a friend, a request, a
// line from a friend and a notice once the link opens, and has the friend answer each line sent.
// Start: java -cp "target/classes:target/lib/*" standin.AssetsLinkServer [port, 8025]
// and the client with -Dclient.assetsLink=ws://localhost:8025/connect
package standin;

import io.netty.buffer.Unpooled;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import unnamed.ForwardingByteBuf;
import unnamed.NamedFlagPacket;
import unnamed.NamedStringPacket;
import unnamed.NetworkClient;
import unnamed.Packet2;
import unnamed.PlayerRecord;
import unnamed.StringConstants3;
import unnamed.TextPair;

public class AssetsLinkServer extends WebSocketServer {

    public AssetsLinkServer(int port) {
        super(new InetSocketAddress(port));
        // so that a restarted stand-in takes the port again at once
        this.setReuseAddr(true);
    }

    public static void main(String[] args) {
        new AssetsLinkServer(args.length > 0 ? Integer.parseInt(args[0]) : 8025).start();
    }

    private static void send(WebSocket conn, Packet2 packet) {
        ForwardingByteBuf buf = new ForwardingByteBuf(Unpooled.buffer());
        buf.writeVarInt(NetworkClient.PACKETS.indexOf(packet.getClass()));
        packet.handle(buf);
        conn.send(ByteBuffer.wrap(buf.array(), 0, buf.writerIndex()));
        System.out.println("sent " + packet.getClass().getSimpleName());
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        System.out.println("link opened by " + handshake.getFieldValue(StringConstants3.stringTable[131]));
        // The friends list (DataPacket, read only by the client): one friend online, one offline.
        ForwardingByteBuf buf = new ForwardingByteBuf(Unpooled.buffer());
        buf.writeVarInt(NetworkClient.PACKETS.indexOf(unnamed.DataPacket.class));
        buf.writeBoolean(true);
        buf.writeBoolean(false);
        buf.writeInt(1);
        buf.writeInt(1);
        buf.writeString("Alice");
        buf.writeString("1.0");
        buf.writeInt(1);
        buf.writeString("play.localhost");
        buf.writeString("Bob");
        buf.writeString("1.0");
        buf.writeLong(3600000L);
        conn.send(ByteBuffer.wrap(buf.array(), 0, buf.writerIndex()));
        System.out.println("sent DataPacket");
        send(conn, new PlayerRecord("Carol", "1.0", 0L, true));
        send(conn, new NamedFlagPacket(false, "Dave"));
        send(conn, new NamedStringPacket("Alice", "hello from the stand-in"));
        send(conn, new TextPair("Stand-in", "the link is up"));
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        ForwardingByteBuf buf = new ForwardingByteBuf(Unpooled.wrappedBuffer(message));
        Class<? extends Packet2> type = NetworkClient.PACKETS.get(buf.readVarInt());
        System.out.println("received " + type.getSimpleName() + " (" + buf.readableBytes() + " bytes)");
        if (type == NamedStringPacket.class) {
            NamedStringPacket line = new NamedStringPacket();
            line.process(buf);
            System.out.println("  to " + line.first + ": " + line.second);
            send(conn, new NamedStringPacket(line.first, "re: " + line.second));
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        System.out.println("received the player's server (" + message.length() + " characters)");
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        System.out.println("link closed: " + code);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onStart() {
        System.out.println("assets link stand-in listening on " + this.getPort());
    }
}
