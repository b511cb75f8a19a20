package unnamed;

/**
 * A corner of a model face: its position (xCoord) and its texture coordinates u (yCoord) and v
 * (zCoord).
 */
public final class MutableVector3 {
    public Vec3 xCoord;
    public float yCoord;
    public float zCoord;

    public MutableVector3(float x, float y, float z, float u, float v) {
        this(Vec3.create(x, y, z), u, v);
    }

    public MutableVector3(Vec3 position, float u, float v) {
        this.xCoord = position;
        this.yCoord = u;
        this.zCoord = v;
    }

    /**
     * The same position with other texture coordinates.
     */
    public final MutableVector3 withOffset(float u, float v) {
        return new MutableVector3(this.xCoord, u, v);
    }
}
