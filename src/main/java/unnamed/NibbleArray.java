package unnamed;

public final class NibbleArray {
    private CollectionWrapper wrapper;
    private int zShift;
    private DefaultBiome biome;
    private int xShift;
    private byte[] data;
    private ChainedResourcePack pack;

    public NibbleArray(byte[] data, int bits) {
        this.data = data;
        zShift = bits;
        xShift = bits + 4;
    }

    // Two 4-bit values per byte: even indices in the low nibble, odd ones in the high nibble
    public final int getNibble(int x, int y, int z) {
        // y fills the low `bits` bits and z the next 4, so y must fit in `bits` bits and z in 0 to
        // 15. For bits = 7 the index is x << 11 | z << 7 | y.
        int index = x << xShift | z << zShift | y;
        int dataIndex = index >> 1;
        // The & 15 after the shift drops sign-extended bits from negative bytes.
        return (index & 1) == 0 ? data[dataIndex] & 15 : data[dataIndex] >> 4 & 15;
    }
}
