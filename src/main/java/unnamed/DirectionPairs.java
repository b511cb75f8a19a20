package unnamed;

/**
 * The portal block's pairs of side directions, per portal axis, under the name that the portal
 * frame scanner reads them by.
 */
public final class DirectionPairs {
    public static int[][] pairs = TorchBlock.directionPairs;
}
