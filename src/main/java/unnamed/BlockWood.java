package unnamed;

/**
 * The planks block. Its item form reads the subtype names from NAMES; nothing in the code gives
 * them, so they stay unset until the block registration fills them in.
 */
public class BlockWood extends Block {
    public static String[] NAMES;

    public BlockWood(Material3 material) {
        super(material);
    }
}
