/*
 * Exposes a point's three coordinates as doubles through getters.
 */
package unnamed;

public interface Point3D {

    double getX();

    double getY();

    double getZ();
}
