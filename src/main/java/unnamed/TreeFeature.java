package unnamed;

/**
 * The tree that the roofed forest picks two times in three and that a sapling of type 5 grows
 * from a square of four. The code gives no shape for it, so it grows the plain tree.
 */
public final class TreeFeature extends CanopyTreeGenerator {

    public TreeFeature(boolean notify) {
        super(notify);
    }
}
