package unnamed;

/**
 * The direction tables under the name that Entity asks for a movement's direction index by.
 */
public final class DirectionHelper {

    public static int getMovementDirection(double dx, double dz) {
        return DirectionTables.dominantDirection(dx, dz);
    }
}
