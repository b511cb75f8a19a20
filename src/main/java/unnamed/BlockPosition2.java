package unnamed;

public final class BlockPosition2 {
    public RegistryEntry3 altEntry;
    public int x;
    public int y;
    private IteratorFunction iterator;
    public int z;
    public RegistryEntry3 entry;
    /**
     * The two entries under the names that the statistics list reads; the list shows the second
     * count with the message key that entry is built with (StringTable4 979).
     */
    public RegistryEntry3 primaryCount, secondaryCount;
    /** The same two, under the names that the player's kill and death award them by. */
    public RegistryEntry3 handler, killedByStat;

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
        this.primaryCount = this.altEntry;
        this.secondaryCount = this.entry;
        this.handler = this.altEntry;
        this.killedByStat = this.entry;
    }

}
