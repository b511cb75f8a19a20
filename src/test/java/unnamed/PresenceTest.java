package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.logging.log4j.LogManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rich presence over the chat app's pipe in the folder that client.presenceDir names: the
 * handshake goes out with the app id, and once answered the player's presence follows.
 */
public class PresenceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static RecordEntry4 read(DataInputStream in) throws Exception {
        PacketKind kind = PacketKind.values()[Integer.reverseBytes(in.readInt())];
        byte[] payload = new byte[Integer.reverseBytes(in.readInt())];
        in.readFully(payload);
        return new RecordEntry4(kind, new MatchOptions(new String(payload)));
    }

    @Test(timeout = 20000L)
    public void presenceGoesDownThePipe() throws Exception {
        String dir = this.tmp.getRoot() + "/";
        System.setProperty("client.presenceDir", dir);
        ServerSocketChannel pipe = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
        pipe.bind(UnixDomainSocketAddress.of(dir + StringTable8.strings[762] + 0));
        ClientMain client = ClientFixture.create(this.tmp.newFolder());
        client.logger = LogManager.getLogger();
        Thread connect = new Thread(client::connectPresence);
        connect.start();

        SocketChannel channel = pipe.accept();
        DataInputStream in = new DataInputStream(Channels.newInputStream(channel));
        RecordEntry4 handshake = read(in);
        assertEquals(PacketKind.HANDSHAKE, handshake.kind);
        assertEquals("925912458353340447", handshake.payload.getString(StringTable8.strings[749]));
        MatchOptions build = new MatchOptions().put(StringTable8.strings[750], "stable");
        MatchOptions answer = new MatchOptions().put(StringTable9.strings[341],
                new MatchOptions().put(StringConstants3.stringTable[142], build));
        channel.write(ByteBuffer.wrap(new RecordEntry4(PacketKind.FRAME, answer).toBytes()));

        RecordEntry4 presence = read(in);
        assertEquals(PacketKind.FRAME, presence.kind);
        assertTrue(presence.payload.toString().contains("Player"));
        connect.join(10000L);
        assertNotNull(client.presenceClient.channel);
        channel.close();
    }

    /** The reader polls the pipe while the game thread writes the presence: no write is lost to the poll. */
    @Test(timeout = 20000L)
    public void writesGoThroughWhileTheReaderPolls() throws Exception {
        File file = new File(this.tmp.getRoot(), "pipe");
        ServerSocketChannel pipe = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
        pipe.bind(UnixDomainSocketAddress.of(file.getPath()));
        NativeHandle handle = NativeHandle.create();
        handle.connect(new CanonicalFileAddress(file));
        SocketChannel channel = pipe.accept();
        AtomicBoolean writing = new AtomicBoolean(true);
        Thread poll = new Thread(() -> {
            try {
                while (writing.get()) {
                    handle.getInputStream().available();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        poll.start();
        ByteBuffer received = ByteBuffer.allocate(5000);
        Thread drain = new Thread(() -> {
            try {
                while (received.hasRemaining() && channel.read(received) >= 0) {
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        drain.start();
        OutputStream out = handle.getOutputStream();
        try {
            for (int i = 0; i < 5000; ++i) {
                out.write(new byte[]{(byte) i});
            }
        } finally {
            writing.set(false);
            poll.join();
        }
        drain.join();
        assertEquals(5000, received.position());
        handle.close();
        channel.close();
    }
}
