package unnamed;

/**
 * A three-component double vector: positions, directions and colours. Also called Vector3D in
 * the first commit; the callers now use this name.
 */
public final class Vec3 {
    public double x;
    public double y;
    public double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Vec3 create(double x, double y, double z) {
        return new Vec3(x, y, z);
    }

    public static Vec3 of(double x, double y, double z) {
        return new Vec3(x, y, z);
    }

    public static Vec3 createVectorHelper(double x, double y, double z) {
        return new Vec3(x, y, z);
    }

    public static Vec3 createVector(double x, double y, double z) {
        return new Vec3(x, y, z);
    }

    public static Vec3 fromXYZ(double x, double y, double z) {
        return new Vec3(x, y, z);
    }

    public final Vec3 add(double dx, double dy, double dz) {
        return new Vec3(this.x + dx, this.y + dy, this.z + dz);
    }

    public final Vec3 addVector(double dx, double dy, double dz) {
        return this.add(dx, dy, dz);
    }

    public final Vec3 subtract(double dx, double dy, double dz) {
        return new Vec3(this.x - dx, this.y - dy, this.z - dz);
    }

    public final Vec3 subtract(Vec3 other) {
        return this.subtract(other.x, other.y, other.z);
    }

    public final double length() {
        return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
    }

    /**
     * The unit vector of the same direction, or the zero vector when this one is (nearly) zero.
     */
    public final Vec3 normalize() {
        double length = this.length();
        return length < 1.0E-4D ? new Vec3(0.0D, 0.0D, 0.0D) : new Vec3(this.x / length, this.y / length, this.z / length);
    }

    public final Vec3 normalized() {
        return this.normalize();
    }

    public final double dotProduct(Vec3 other) {
        return this.x * other.x + this.y * other.y + this.z * other.z;
    }

    public final double dot(Vec3 other) {
        return this.dotProduct(other);
    }

    public final Vec3 crossProduct(Vec3 other) {
        return new Vec3(this.y * other.z - this.z * other.y, this.z * other.x - this.x * other.z, this.x * other.y - this.y * other.x);
    }

    public final Vec3 cross(Vec3 other) {
        return this.crossProduct(other);
    }

    public final double squaredDistanceTo(Vec3 other) {
        double dx = other.x - this.x;
        double dy = other.y - this.y;
        double dz = other.z - this.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public final double distanceTo(Vec3 other) {
        return Math.sqrt(this.squaredDistanceTo(other));
    }

    /**
     * Turns this vector in place about the x axis by the given angle in radians.
     */
    public final void rotatePitch(float angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double newY = this.y * cos + this.z * sin;
        double newZ = this.z * cos - this.y * sin;
        this.y = newY;
        this.z = newZ;
    }

    /**
     * Turns this vector in place about the y axis by the given angle in radians.
     */
    public final void rotateYaw(float angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double newX = this.x * cos + this.z * sin;
        double newZ = this.z * cos - this.x * sin;
        this.x = newX;
        this.z = newZ;
    }

    @Override
    public final String toString() {
        return "(" + this.x + ", " + this.y + ", " + this.z + ")";
    }
}
