package unnamed;

/**
 * An axis-aligned box in world space, with double bounds: the boxes of entities and blocks.
 */
public class AABB
{
    public double minX;
    public double minY;
    public double minZ;
    public double maxX;
    public double maxY;
    public double maxZ;

    protected AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public static AABB create(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public static AABB getBoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        return create(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public AABB setBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
        return this;
    }

    public void setBB(AABB other)
    {
        this.setBounds(other.minX, other.minY, other.minZ, other.maxX, other.maxY, other.maxZ);
    }

    public AABB copy()
    {
        return create(this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ);
    }

    /**
     * A new box stretched by the given amounts, each toward the side its sign points at.
     */
    public AABB addCoord(double x, double y, double z)
    {
        double minX = this.minX, minY = this.minY, minZ = this.minZ;
        double maxX = this.maxX, maxY = this.maxY, maxZ = this.maxZ;
        if (x < 0.0D) minX += x; else maxX += x;
        if (y < 0.0D) minY += y; else maxY += y;
        if (z < 0.0D) minZ += z; else maxZ += z;
        return create(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /**
     * A new box grown by the given amounts on both sides of each axis.
     */
    public AABB expand(double x, double y, double z)
    {
        return create(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public AABB inflate(double x, double y, double z)
    {
        return this.expand(x, y, z);
    }

    public AABB createBox(double x, double y, double z)
    {
        return this.expand(x, y, z);
    }

    /**
     * A new box shrunk by the given amounts on both sides of each axis.
     */
    public AABB contract(double x, double y, double z)
    {
        return create(this.minX + x, this.minY + y, this.minZ + z, this.maxX - x, this.maxY - y, this.maxZ - z);
    }

    /**
     * Moves this box in place and returns it.
     */
    public AABB offset(double x, double y, double z)
    {
        this.minX += x;
        this.minY += y;
        this.minZ += z;
        this.maxX += x;
        this.maxY += y;
        this.maxZ += z;
        return this;
    }

    public AABB move(double x, double y, double z)
    {
        return this.offset(x, y, z);
    }

    public AABB getOffsetBoundingBox(double x, double y, double z)
    {
        return create(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    /**
     * Clips a move of dx along X so that the other box, moving, stops at this one.
     */
    public double calculateXOffset(AABB other, double dx)
    {
        if (other.maxY > this.minY && other.minY < this.maxY && other.maxZ > this.minZ && other.minZ < this.maxZ) {
            if (dx > 0.0D && other.maxX <= this.minX) {
                dx = Math.min(dx, this.minX - other.maxX);
            }
            if (dx < 0.0D && other.minX >= this.maxX) {
                dx = Math.max(dx, this.maxX - other.minX);
            }
        }
        return dx;
    }

    public double calculateYOffset(AABB other, double dy)
    {
        if (other.maxX > this.minX && other.minX < this.maxX && other.maxZ > this.minZ && other.minZ < this.maxZ) {
            if (dy > 0.0D && other.maxY <= this.minY) {
                dy = Math.min(dy, this.minY - other.maxY);
            }
            if (dy < 0.0D && other.minY >= this.maxY) {
                dy = Math.max(dy, this.maxY - other.minY);
            }
        }
        return dy;
    }

    public double calculateZOffset(AABB other, double dz)
    {
        if (other.maxX > this.minX && other.minX < this.maxX && other.maxY > this.minY && other.minY < this.maxY) {
            if (dz > 0.0D && other.maxZ <= this.minZ) {
                dz = Math.min(dz, this.minZ - other.maxZ);
            }
            if (dz < 0.0D && other.minZ >= this.maxZ) {
                dz = Math.max(dz, this.maxZ - other.minZ);
            }
        }
        return dz;
    }

    public boolean intersects(AABB other)
    {
        return other.maxX > this.minX && other.minX < this.maxX
            && other.maxY > this.minY && other.minY < this.maxY
            && other.maxZ > this.minZ && other.minZ < this.maxZ;
    }

    public boolean isVecInside(Vec3 vec)
    {
        return vec.x > this.minX && vec.x < this.maxX
            && vec.y > this.minY && vec.y < this.maxY
            && vec.z > this.minZ && vec.z < this.maxZ;
    }

    public double getAverageEdgeLength()
    {
        return (this.maxX - this.minX + this.maxY - this.minY + this.maxZ - this.minZ) / 3.0D;
    }

    /**
     * Where the segment from start to end first enters this box, with the face it crosses
     * (0 bottom, 1 top, 2 north, 3 south, 4 west, 5 east), or null if it misses.
     */
    public RayTraceResult calculateIntercept(Vec3 start, Vec3 end)
    {
        Vec3 hit = null;
        int side = -1;
        double best = 0.0D;
        double[] planes = { this.minY, this.maxY, this.minZ, this.maxZ, this.minX, this.maxX };
        for (int face = 0; face < 6; ++face) {
            int axis = face < 2 ? 1 : face < 4 ? 2 : 0;
            double from = axis == 0 ? start.x : axis == 1 ? start.y : start.z;
            double to = axis == 0 ? end.x : axis == 1 ? end.y : end.z;
            if (to - from == 0.0D) {
                continue;
            }
            double t = (planes[face] - from) / (to - from);
            if (t < 0.0D || t > 1.0D) {
                continue;
            }
            Vec3 point = Vec3.create(start.x + (end.x - start.x) * t, start.y + (end.y - start.y) * t, start.z + (end.z - start.z) * t);
            boolean inside = (axis == 0 || point.x >= this.minX && point.x <= this.maxX)
                && (axis == 1 || point.y >= this.minY && point.y <= this.maxY)
                && (axis == 2 || point.z >= this.minZ && point.z <= this.maxZ);
            if (inside && (hit == null || t < best)) {
                best = t;
                hit = point;
                side = face;
            }
        }
        return hit == null ? null : new RayTraceResult(0, 0, 0, side, hit);
    }
}
