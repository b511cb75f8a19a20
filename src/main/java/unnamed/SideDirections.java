package unnamed;

/**
 * The name the vine feature uses for DirectionTables' side-to-direction table.
 */
public final class SideDirections {

    public static final int[] directionBySide = DirectionTables.rotationIndex;
}
