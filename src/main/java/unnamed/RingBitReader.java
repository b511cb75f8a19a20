/*
 * Reads from a fixed ring of 32768 ints, each treated as one bit that is set when nonzero.
 * readNext returns one raw element, and readBits packs the next n elements into an int, most
 * significant first. Both advance the shared readPosition, which wraps through bufferMask, and
 * both add to consumed, the count of elements read.
 */
package unnamed;

public final class RingBitReader
{
    private static int bufferSize;
    private static int bufferMask;
    private ScheduledTask decoder;
    private XmlConstants sourceStream;
    private TableModelBridge symbolTable;
    private int bitOffset;
    public int position;
    public int readPosition;
    public int consumed;
    public int[] buffer;

    public final int readNext()
    {
        ++this.consumed;
        final int rv = this.buffer[this.readPosition];
        // Masking with 32767 wraps the position from 32767 back to 0, which works only because the
        // size is a power of two.
        this.readPosition = (this.readPosition + 1 & RingBitReader.bufferMask);
        return rv;
    }

    public final int getConsumed()
    {
        return this.consumed;
    }

    public RingBitReader()
    {
        this.buffer = new int[RingBitReader.bufferSize];
        this.position = 0;
        this.consumed = 0;
        this.readPosition = 0;
    }

    public final int readBits(int n)
    {
        this.consumed += n;
        final int[] readbuf = this.buffer;
        int rv = 0;
        int readpos = this.readPosition;
        // The comparison is strict: from position 32758 with n of 10 the read ends at 32768, which
        // has to wrap to 0, so it takes the masked loop below.
        if (readpos + n < RingBitReader.bufferSize)
        {
            while (n-- > 0)
            {
                // The first element read ends up as the highest bit, so the elements 1, 0, 1 give
                // 5.
                rv <<= 1;
                if (readbuf[readpos++] != 0)
                {
                    ++rv;
                }
            }
        }
        else
        {
            while (n-- > 0)
            {
                rv <<= 1;
                if (readbuf[readpos] != 0)
                {
                    ++rv;
                }
                readpos = (readpos + 1 & RingBitReader.bufferMask);
            }
        }
        this.readPosition = readpos;
        return rv;
    }

    static
    {
        // The mask must always equal the size minus 1.
        RingBitReader.bufferSize = 32768;
        RingBitReader.bufferMask = 32767;
    }
}
