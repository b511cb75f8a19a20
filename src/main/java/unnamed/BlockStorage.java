/*
 * Stores one 16x16x16 block section. Block ids are split between a byte per cell and an optional
 * nibble array for bits 8 to 11, and separate nibble arrays hold metadata and light. setBlock
 * keeps the non-air count and the flipY count current with each write. recount rebuilds both
 * counts by scanning all 4096 cells, and isEmpty reads the non-air count.
 */
package unnamed;

public final class BlockStorage {


    public PackedNibbleArray  extraData;


    public int                size;


    /**
     * Number of non-air cells whose block has flipY set. Only setBlock and recount update it.
     */
    public int                opaqueCount;
    /**
     * Number of non-air cells. isEmpty is true only when this is zero.
     */
    private int               nonEmptyCount;
    // indexed as y << 8 | z << 4 | x; ids above 255 keep their high nibble in overflow
    public byte[]             blockIds;
    public PackedNibbleArray  overflow;
    public PackedNibbleArray  skyLight;
    public PackedNibbleArray  blockLight;
    private LoaderSettings    settings;
    private NameTable         names;


    /**
     * The nibble arrays, in the order the chunk data and the save files hold them: blockLight
     * holds the metadata, skyLight the block light, and extraData the sky light. extraData is
     * created only when hasSky is true. When it is false, getExtraData and setExtraData have no
     * array to use.
     */
    public BlockStorage(int size, boolean hasSky) {
        this.size = size;
        this.blockIds = new byte[4096];
        this.blockLight = new PackedNibbleArray(this.blockIds.length, 4);
        this.skyLight = new PackedNibbleArray(this.blockIds.length, 4);
        if (hasSky) this.extraData = new PackedNibbleArray(this.blockIds.length, 4);
    }


    /**
     * Replaces any current overflow array, so high nibbles already stored there are no longer read
     * by getBlock.
     */
    public final PackedNibbleArray createOverflow() {
        this.overflow = new PackedNibbleArray(this.blockIds.length, 4);
        return this.overflow;
    }


    public final void setBlock(int x, int y, int z, Block block) {
        // The old id is the low byte plus the overflow nibble shifted left 8: a byte of 0x2C and a
        // nibble of 1 give 0x12C, which is 300.
        int oldId = this.blockIds[y << 8 | z << 4 | x] & 0xFF;
        if (this.overflow != null) oldId |= this.overflow.get(x, y, z) << 8;
        Block oldBlock = null;
        // The old block is taken out of the counts before the new one is added, so writing the
        // same kind of block leaves both counts unchanged.
        if ((oldBlock = Block.getBlockById(oldId)) != Blocks.air) {
            --this.nonEmptyCount;
            if (oldBlock.flipY) --this.opaqueCount;
        }
        if (block != Blocks.air) {
            ++this.nonEmptyCount;
            if (block.flipY) ++this.opaqueCount;
        }
        int newId = Block.getIdFromBlock(block);
        this.blockIds[y << 8 | z << 4 | x] = (byte) (newId & 0xFF);
        // Only ids above 255 create the overflow array. For 300 (0x12C), the byte is 0x2C and the
        // nibble is (0x12C & 0xF00) >> 8 = 1. Bits above 11 are dropped. For ids of 255 or less,
        // an existing nibble is set to 0, so no high bits from the old id join the new low byte.
        if (newId > 255) {
            if (this.overflow == null) this.overflow = new PackedNibbleArray(this.blockIds.length, 4);
            this.overflow.set(x, y, z, (newId & 0xF00) >> 8);
        } else if (this.overflow != null) this.overflow.set(x, y, z, 0);
    }


    public final Block getBlock(int x, int y, int z) {
        // Rebuilds the id in the same way as setBlock. Without an overflow array, ids are at most
        // 255.
        int id = this.blockIds[y << 8 | z << 4 | x] & 0xFF;
        if (this.overflow != null) id |= this.overflow.get(x, y, z) << 8;
        return Block.getBlockById(id);
    }


    public final void setExtraData(int x, int y, int z, int data) {
        this.extraData.set(x, y, z, data);
    }


    public final int getExtraData(int x, int y, int z) {
        return this.extraData.get(x, y, z);
    }

    public final void setMeta(int x, int y, int z, int data) {
        this.blockLight.set(x, y, z, data);
    }

    public final int getMeta(int x, int y, int z) {
        return this.blockLight.get(x, y, z);
    }


    public final void setSkyLight(int x, int y, int z, int skyLight) {
        this.setExtraData(x, y, z, skyLight);
    }


    public final int getSkyLight(int x, int y, int z) {
        return this.getExtraData(x, y, z);
    }


    public final void setBlockLight(int x, int y, int z, int blockLight) {
        this.skyLight.set(x, y, z, blockLight);
    }


    public final int getBlockLight(int x, int y, int z) {
        return this.skyLight.get(x, y, z);
    }


    public final boolean isEmpty() {
        if (this.nonEmptyCount == 0) return true;
        return false;
    }


    /**
     * Needed after blockIds or overflow are filled directly, because those writes bypass setBlock
     * and leave both counts stale.
     */
    public final void recount() {
        this.nonEmptyCount = 0;
        this.opaqueCount = 0;
        for (int x = 0; x < 16; ++x) for (int y = 0; y < 16; ++y) for (int z = 0; z < 16; ++z) {
            Block block = null;
            if ((block = this.getBlock(x, y, z)) != Blocks.air) {
                ++this.nonEmptyCount;
                if (block.flipY) ++this.opaqueCount;
            }
        }
    }
}
