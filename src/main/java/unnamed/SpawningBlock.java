package unnamed;

/**
 * The hopper block. Its metadata holds the facing that the hopper's tile entity pushes items
 * through.
 */
public class SpawningBlock extends Block {

    public SpawningBlock(Material3 material) {
        super(material);
    }

    // The facing sits in the low three bits, as in the dropper's metadata.
    public static int getFacingIndex(int meta) {
        return meta & 7;
    }

    // Only faces 0 to 5 have entries in the direction tables.
    public static boolean isValidFacing(int meta) {
        return getFacingIndex(meta) < 6;
    }
}
