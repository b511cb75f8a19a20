package unnamed;

/** A stem block, whose tint the custom colours can replace by its metadata. */
public class BlockStem extends Block {
    public BlockStem(Material3 material) {
        super(material);
    }
}
