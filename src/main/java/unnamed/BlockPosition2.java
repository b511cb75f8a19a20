package unnamed;

public final class BlockPosition2 {
    public RegistryEntry3 altEntry;
    public int x;
    public int y;
    private IteratorFunction iterator;
    public int z;
    public RegistryEntry3 entry;

    /**
     * The parameter order is z, y, x, not x, y, z.
     */
    public BlockPosition2(int z, int y, int x) {
        this.z = z;
        this.y = y;
        this.x = x;
        // Both entries are created last, after every coordinate is set.
        this.entry = ReferenceIndex.createEntryFor(this);
        this.altEntry = ReferenceIndex.createAltEntryFor(this);
    }

}
