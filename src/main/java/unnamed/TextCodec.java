package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Converts the lines of a WebSocket handshake, which are ASCII, between bytes and text.
 */
public final class TextCodec {

    public static String toText(byte[] bytes, int offset, int length) {
        return new String(bytes, offset, length, StandardCharsets.US_ASCII);
    }

    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}
