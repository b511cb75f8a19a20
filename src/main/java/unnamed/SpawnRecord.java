package unnamed;

/**
 * A torch toggle remembered for burn-out: the block (slot, count, level are x, y, z) and the
 * world time of the toggle.
 */
public final class SpawnRecord {
    public int slot;
    public int count;
    public int level;
    public long timestamp;

    public SpawnRecord(int x, int y, int z, long timestamp) {
        this.slot = x;
        this.count = y;
        this.level = z;
        this.timestamp = timestamp;
    }
}
