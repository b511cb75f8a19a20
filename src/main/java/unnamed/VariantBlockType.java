package unnamed;

/**
 * The enchantments that the registry builds with a kind (0, 1 or 2) after the id and weight. The
 * code gives no kind any behaviour beyond the base type's, so the kind is only kept.
 */
public final class VariantBlockType extends BlockType2 {
    public final int kind;

    public VariantBlockType(int id, int weight, int kind) {
        super(id, weight, GuiRowToggle.standard);
        this.kind = kind;
    }
}
