/*
 * Mutable integer block coordinate with value equality, an ordering by y then z then x, and
 * squared-distance helpers whose aliases all end in distSqr(int, int, int). Its public fields and
 * set() change a position in place, so a position must not change while held in a sorted
 * collection or used as a key.
 */
package unnamed;

public class BlockPos implements Comparable {

    private NamedBlobPacket blockHolder;
    private VersionStringTask chunkHolder;
    public int z;
    public int y;
    public int x;
    private Direction tileHolder;
    private MapDataHolder levelHolder;

    public BlockPos() {
    }

    public BlockPos(final int x, final int y, final int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Copies only the coordinates; the private holder fields of the new position stay null.
     */
    public BlockPos(final BlockPos copy) {
        this.x = copy.x;
        this.y = copy.y;
        this.z = copy.z;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof BlockPos)) {
            return false;
        }

        final BlockPos pos = (BlockPos) obj;
        return this.x == pos.x && this.y == pos.y && this.z == pos.z;
    }

    @Override
    public int hashCode() {
        return this.x + this.z << 8 + this.y << 16;
    }

    @Override
    public int compareTo(final Object obj) {
        final BlockPos pos = (BlockPos) obj;

        if (this.y == pos.y) {
            if (this.z == pos.z)
                return this.x - pos.x;
            else
                return this.z - pos.z;
        } else {
            return this.y - pos.y;
        }
    }

    @Override
    public String toString() {
        return StringTable8.strings[161] + this.x + LangStrings.strings[802] + this.y + LangStrings.strings[803] + this.z + '}';
    }

    /**
     * Differences are taken as ints and then widened to float before squaring, so (0,0,0) to
     * (3,4,0) gives 9 + 16 = 25.
     */
    public final float distSqr(int x, int y, int z) {
        final float dx = this.x - x;
        final float dy = this.y - y;
        final float dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public final float distanceSqTo(int x, int y, int z) {
        return distSqr(x, y, z);
    }

    // the same, under the name the random home-range target search reads
    public final float distanceSq(int x, int y, int z) {
        return distSqr(x, y, z);
    }

    // the same, under the name the home-range check of a path-finding mob reads
    public final float getBlockPathWeight(int x, int y, int z) {
        return distSqr(x, y, z);
    }

    public final float getDistanceSquaredTo(BlockPos pos) {
        return distSqr(pos);
    }

    public final float distSqr(BlockPos pos) {
        return distSqr(pos.x, pos.y, pos.z);
    }

    public final void set(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
