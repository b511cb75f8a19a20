package unnamed;

/**
 * Supplies a position as three double coordinates, one axis per call.
 */
public interface PositionProvider {

    double getX();

    double getY();

    double getZ();
}
