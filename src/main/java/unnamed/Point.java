/*
 * Mutable 2D point with public double coordinates, giving straight-line distance to another point,
 * a float length from the origin, and independent random placement of each coordinate within
 * bounds.
 */
package unnamed;

import java.util.Random;

public final class Point {
    public double x, y;

    public final double distanceTo(final Point point) {
        final double dx = this.x - point.x;
        final double dy = this.y - point.y;

        // Euclidean distance from squared axis differences; for example (0,0) to (3,4) gives
        // sqrt(25) = 5.
        return Math.sqrt(dx * dx + dy * dy);
    }

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public final float length() {
        return MathHelper2.sqrtDouble(this.x * this.x + this.y * this.y);
    }

    public final void randomize(
            final Random random,
            double minX,
            double minY,
            double maxX,
            double maxY
    ) {
        // X is drawn before y, so the sequence from a seeded Random stays reproducible.
        this.x = MathHelper2.randomDouble(random, minX, maxX);
        this.y = MathHelper2.randomDouble(random, minY, maxY);
    }

    public Point() {
    }
}
