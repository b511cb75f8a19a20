/*
 * Plain mutable holder whose constructor sets only offset and length; every other field starts at
 * its Java default (null, zero or false) until other code assigns it.
 */
package unnamed;

public final class ChunkHeader
{
    public byte[] payload;
    public ListTag firstRef;
    public NibbleArray secondRef;
    private TableModelBridge privateRef;
    public byte[] checksum;
    public int length;
    public boolean compressed;
    public ListTag thirdRef;
    public NibbleArray fourthRef;
    public ListTag fifthRef;
    public NibbleArray sixthRef;
    public int offset;
    private TextureUtils seventhRef;
    public long timestamp;
    
    public ChunkHeader(final int offset, final int length) {
        this.offset = offset;
        this.length = length;
    }
}
