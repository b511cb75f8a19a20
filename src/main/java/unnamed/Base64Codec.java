package unnamed;

import java.util.Arrays;

/**
 * Base64 blocks for Base64OutputStream: three bytes to four characters and back, with '=' as
 * padding.
 */
public final class Base64Codec {
    private static final byte[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();
    /** Table value of a character that is skipped, such as a line break. */
    private static final byte WHITESPACE = -5;
    /** Table value of the padding character. */
    private static final byte PADDING = -1;
    /** Table value of a character that may not appear. */
    private static final byte INVALID = -9;

    /**
     * Encodes the first count bytes of input, one to three, into output as four characters.
     */
    public static byte[] encodeBlock(byte[] output, byte[] input, int count, int options) {
        int bits = (input[0] & 255) << 16 | (count > 1 ? (input[1] & 255) << 8 : 0) | (count > 2 ? input[2] & 255 : 0);
        output[0] = ALPHABET[bits >>> 18 & 63];
        output[1] = ALPHABET[bits >>> 12 & 63];
        output[2] = count > 1 ? ALPHABET[bits >>> 6 & 63] : (byte) '=';
        output[3] = count > 2 ? ALPHABET[bits & 63] : (byte) '=';
        return output;
    }

    /**
     * Decodes four characters from source into bytes at destination and returns how many bytes,
     * one to three, they held.
     */
    public static int decodeBlock(byte[] source, int sourceOffset, byte[] destination, int destinationOffset, int options) {
        byte[] table = createDecodeTable(options);
        int bits = table[source[sourceOffset]] << 18 | table[source[sourceOffset + 1]] << 12;
        destination[destinationOffset] = (byte) (bits >>> 16);
        if (source[sourceOffset + 2] == '=') {
            return 1;
        }
        bits |= table[source[sourceOffset + 2]] << 6;
        destination[destinationOffset + 1] = (byte) (bits >>> 8);
        if (source[sourceOffset + 3] == '=') {
            return 2;
        }
        bits |= table[source[sourceOffset + 3]];
        destination[destinationOffset + 2] = (byte) bits;
        return 3;
    }

    /**
     * Maps each ASCII character to its 6-bit value, or to WHITESPACE, PADDING or INVALID.
     */
    public static byte[] createDecodeTable(int options) {
        byte[] table = new byte[128];
        Arrays.fill(table, INVALID);
        for (int i = 0; i < ALPHABET.length; ++i) {
            table[ALPHABET[i]] = (byte) i;
        }
        table[' '] = WHITESPACE;
        table['\t'] = WHITESPACE;
        table['\n'] = WHITESPACE;
        table['\r'] = WHITESPACE;
        table['='] = PADDING;
        return table;
    }
}
