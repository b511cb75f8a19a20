package unnamed;

/**
 * Reads the bits of one MP3 frame in order, most significant bit first, for the subband decoders.
 */
public final class BitReader {
    private final byte[] frame;
    private int bitPosition;

    public BitReader(byte[] frame) {
        this.frame = frame;
    }

    /**
     * Returns the next n bits, n at most 32, as an unsigned number; bits past the end read as 0.
     */
    public final int readBits(int n) {
        int value = 0;
        for (int i = 0; i < n; ++i, ++this.bitPosition) {
            int index = this.bitPosition >> 3;
            int bit = index < this.frame.length ? (this.frame[index] >> (7 - (this.bitPosition & 7))) & 1 : 0;
            value = (value << 1) | bit;
        }
        return value;
    }
}
