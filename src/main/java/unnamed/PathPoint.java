package unnamed;

public class PathPoint {
    /**
     * The x coordinate of this point
     */
    public int x;

    /**
     * The y coordinate of this point
     */
    public int y;

    /**
     * The z coordinate of this point
     */
    public int z;

    /**
     * A hash of the coordinates used to identify this point
     */
    private int hash;

    /**
     * This is -1 until it is set. isAssigned accepts any non-negative value.
     */
    public int index;

    public float cost;

    public float totalCost;

    public float heuristic;

    public PathPoint parent;

    public boolean closed;
    private PositionedHolder cache;
    private DyeColorTable nodeType;
    private IdentifiedType pathOwner;
    private PathFinder pathFinder;

    /**
     * Gets a string representation for the point, based on its coordinates
     */
    @Override
    public String toString() {
        // The coordinates are joined with a shared separator string from the pool.
        return this.x + StringTable12.strings[310] + this.y + StringTable12.strings[310] + this.z;
    }

    /**
     * Checks to see if the given object is in fact an instance of the PathPoint class
     * and if so, checks to see if the hashes and coordinates are equal between the two PathPoint objects.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PathPoint)) {
            return false;
        } else {
            PathPoint l_pathPoint = (PathPoint)obj;
            // The hash is compared first as a quick reject. Matching hashes still need matching
            // coordinates.
            return this.hash == l_pathPoint.hash && this.x == l_pathPoint.x && this.y == l_pathPoint.y && this.z == l_pathPoint.z;
        }
    }

    public final boolean isAssigned() {
        return this.index >= 0;
    }

    /**
     * The coordinates for this path point
     */
    public PathPoint(int x0, int y0, int z0) {
        this.index = -1;
        this.x = x0;
        this.y = y0;
        this.z = z0;
        // The hash is fixed here, so assigning x, y or z later leaves it stale and breaks equals
        // and hashing.
        this.hash = computeHash(x0, y0, z0);
    }

    /**
     * Gets a hash code for the path point, based on its coordinates
     */
    @Override
    public int hashCode() {
        return this.hash;
    }

    /**
     * Packs the coordinates and their signs into a single int
     */
    public static int computeHash(int x0, int y0, int z0) {
        // This packs the low 8 bits of y, x from bit 8 and z from bit 24, plus sign flags. For
        // example, (1, 2, 3) gives 2 + 256 + 50331648 = 50331906. Distinct points can share a
        // hash.
        return y0 & 255 | (x0 & 32767) << 8 | (z0 & 32767) << 24 | (x0 < 0 ? Integer.MIN_VALUE : 0) | (z0 < 0 ? 32768 : 0);
    }

    /**
     * Returns the squared distance to another path point
     */
    public final float distanceSquaredTo(PathPoint pp) {
        // This skips the square root, which is enough when distances are only being compared.
        float dx = (float)(pp.x - this.x);
        float dy = (float)(pp.y - this.y);
        float dz = (float)(pp.z - this.z);
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Returns the linear distance to another path point
     */
    public final float distanceTo(PathPoint pp) {
        float dx = (float)(pp.x - this.x);
        float dy = (float)(pp.y - this.y);
        float dz = (float)(pp.z - this.z);
        return MathHelper.sqrtFloat(dx * dx + dy * dy + dz * dz);
    }
}
