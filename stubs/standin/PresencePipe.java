// Stand-in for the chat app whose local IPC pipe the client's rich presence (ClientMain.connectPresence)
// writes to, on this machine: a Unix domain socket of the JDK, where the client looks for the pipe
// (the folder given as client.presenceDir). It answers the handshake with its build, logs each
// presence the client sets (its state and server) and answers it.
// Start: java -cp "target/classes:target/lib/*" standin.PresencePipe [folder, /tmp/]
// and the client with -Dclient.presenceDir=/tmp/
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.StandardProtocolFamily;
import java.net.UnixDomainSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import unnamed.MatchOptions;
import unnamed.MessageType;
import unnamed.PacketKind;
import unnamed.RecordEntry4;
import unnamed.StringConstants;
import unnamed.StringConstants3;
import unnamed.StringTable8;
import unnamed.StringTable9;
import unnamed.TransportType;

public class PresencePipe {

    public static void main(String[] args) throws Exception {
        // The first pipe that the client tries: the folder, the pipe's name, 0.
        Path path = Paths.get((args.length > 0 ? args[0] : "/tmp/") + StringTable8.strings[762] + 0);
        Files.deleteIfExists(path);
        ServerSocketChannel server = ServerSocketChannel.open(StandardProtocolFamily.UNIX);
        server.bind(UnixDomainSocketAddress.of(path));
        System.out.println("presence stand-in listening on " + path);
        while (true) {
            SocketChannel client = server.accept();
            new Thread(() -> serve(client)).start();
        }
    }

    private static void serve(SocketChannel client) {
        try (SocketChannel channel = client) {
            DataInputStream in = new DataInputStream(Channels.newInputStream(channel));
            while (true) {
                PacketKind kind = PacketKind.values()[Integer.reverseBytes(in.readInt())];
                byte[] payload = new byte[Integer.reverseBytes(in.readInt())];
                in.readFully(payload);
                String text = new String(payload, StandardCharsets.UTF_8);
                System.out.println("received " + kind + " (" + payload.length + " bytes)");
                MatchOptions answer = new MatchOptions();
                if (kind == PacketKind.HANDSHAKE) {
                    // The build that the client reads from the handshake's answer.
                    answer.put(StringTable9.strings[341], new MatchOptions().put(StringConstants3.stringTable[142],
                            new MatchOptions().put(StringTable8.strings[750], TransportType.STABLE.name())));
                } else if (kind == PacketKind.FRAME) {
                    // The presence that the client sets: its state and its detail line (the server).
                    MatchOptions presence = new MatchOptions(text).getCompound(StringTable9.strings[787])
                            .getCompound(StringTable9.strings[789]);
                    System.out.println("presence: state " + presence.getStringOrDefault(StringConstants.strings[74], null)
                            + ", server " + presence.getStringOrDefault(StringConstants.strings[75], null));
                    // The answer to a request, under the request's id.
                    answer.put(StringTable9.strings[794], MessageType.response.name())
                            .put(StringTable9.strings[756],
                                    new MatchOptions(text).getStringOrDefault(StringTable8.strings[756], null));
                } else {
                    System.out.println("pipe closed by the client");
                    return;
                }
                channel.write(ByteBuffer.wrap(new RecordEntry4(PacketKind.FRAME, answer).toBytes()));
            }
        } catch (IOException e) {
            System.out.println("pipe closed: " + e);
        }
    }
}
