package unnamed;

/**
 * The planks block. Its item form reads the subtype names from NAMES: one per wood, the four the
 * log names its variants by and the two of the second log.
 */
public class BlockWood extends Block {
    public static String[] NAMES = new String[] {LiteralStrings.strings[25], LiteralStrings.strings[26],
            LiteralStrings.strings[27], LiteralStrings.strings[28], LiteralStrings.strings[29], LiteralStrings.strings[30]};

    public BlockWood(Material3 material) {
        super(material);
    }
}
