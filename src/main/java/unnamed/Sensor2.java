package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * UTF-8 for the web socket frames: text to bytes, bytes to text, and the check that a payload is
 * well-formed UTF-8.
 */
public final class Sensor2 {
    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The text of the remaining bytes; malformed UTF-8 throws IllegalArgumentException. The
     * buffer's position is left where it was.
     */
    public static String readString(ByteBuffer buffer) {
        CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder();
        decoder.onMalformedInput(CodingErrorAction.REPORT);
        decoder.onUnmappableCharacter(CodingErrorAction.REPORT);
        try {
            return decoder.decode(buffer.duplicate()).toString();
        } catch (CharacterCodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static boolean isValid(ByteBuffer buffer) {
        try {
            readString(buffer);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
