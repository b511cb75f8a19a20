/*
 * Message connection over a NativeHandle that is connected at construction to the address of a
 * file path. getSession waits by polling until bytes arrive, then reads an 8-byte header holding a
 * packet kind and a payload length, then the payload, and returns them as a RecordEntry4 with the
 * payload as text. write2 sends raw bytes with no framing. connect() sends a CLOSED packet, marks
 * the inherited state CLOSED and closes the handle. The polling loop in getSession depends on that
 * state, so changing state away from OPEN ends the wait.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class FileStreamConnection extends AbstractConnector {
    private static Logger2 logger = LoggerFactory.getLogger(FileStreamConnection.class);
    private NativeHandle socket;

    @Override
    public final void write2(byte[] data) throws IOException {
        this.socket.getOutputStream().write(data);
    }

    @Override
    public final RecordEntry4 getSession() throws IOException {
        InputStream inputStream = this.socket.getInputStream();
        // Polls every 50 ms until bytes arrive or the state leaves OPEN. An interrupt keeps the
        // thread's interrupt status and ends the wait with an InterruptedIOException.
        while (inputStream.available() == 0 && this.state == ConnectionState.OPEN) {
            try {
                Thread.sleep(50L);
            } catch (InterruptedException unused) {
                Thread.currentThread().interrupt();
                throw new InterruptedIOException();
            }
        }
        // Once the wait ends, ERROR throws and CLOSED returns an entry with no payload. Any other
        // state means bytes are available, so one framed packet is read.
        if (this.state == ConnectionState.ERROR) {
            throw new IOException(LiteralStrings.strings[963]);
        } else if (this.state == ConnectionState.CLOSED) {
            return new RecordEntry4(PacketKind.CLOSED, null);
        } else {
            // Header: little-endian packet kind followed by little-endian payload length
            byte[] header = new byte[8];
            new DataInputStream(inputStream).readFully(header);
            ByteBuffer buffer = ByteBuffer.wrap(header);
            // ByteBuffer reads big-endian by default, so reverseBytes turns the value into
            // little-endian. For example, bytes 02 00 00 00 give getInt 0x02000000, which reverses
            // to kind index 2.
            int kindIndex = Integer.reverseBytes(buffer.getInt());
            PacketKind[] kinds = PacketKind.values();
            // Turns an out-of-range kind index into an IOException instead of an
            // ArrayIndexOutOfBoundsException when kinds is indexed.
            if (kindIndex < 0 || kindIndex >= kinds.length) {
                throw new IOException("Invalid packet kind: " + kindIndex);
            }
            PacketKind kind = kinds[kindIndex];
            int length = Integer.reverseBytes(buffer.getInt());
            // Bytes FF FF FF FF reverse to -1. Negative lengths are rejected here, before any
            // buffer is sized from them.
            if (length < 0) {
                throw new IOException("Invalid payload length: " + length);
            }
            byte[] payload = readPayload(inputStream, length);
            // new String without a charset decodes the payload with the platform default charset.
            RecordEntry4 entry = new RecordEntry4(kind, new MatchOptions(new String(payload)));
            logger.logMessage(String.format(LiteralStrings.strings[964], entry.toString()));
            return entry;
        }
    }

    /**
     * Reads up to length bytes in chunks of at most 8192. For length 20000, the reads ask for
     * 8192, 8192 and then 3616 bytes. The initial capacity is capped, so a large declared length
     * does not allocate it all up front. If the stream ends early, the bytes read so far are
     * returned without an error.
     */
    private static byte[] readPayload(InputStream inputStream, int length) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] chunk = new byte[8192];
        int remaining = length;
        while (remaining > 0) {
            int n = inputStream.read(chunk, 0, Math.min(chunk.length, remaining));
            if (n < 0) {
                break;
            }
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    public FileStreamConnection(MessageConnection messageConnection, HashMap<String, EventHandlers> hashMap, String str) throws IOException {
        super(messageConnection, hashMap);
        this.socket = NativeHandle.create();
        // The connect happens in the constructor, so a failed connection surfaces as an
        // IOException from new.
        this.socket.connect(new CanonicalFileAddress(new File(str)));
    }

    @Override
    public final void connect() throws IOException {
        logger.logMessage(LiteralStrings.strings[965]);
        // The CLOSED packet is sent while the handle is still open. The state is set and the
        // handle closed only after that.
        sendPacket(PacketKind.CLOSED, new MatchOptions(), null);
        this.state = ConnectionState.CLOSED;
        this.socket.close();
    }
}
