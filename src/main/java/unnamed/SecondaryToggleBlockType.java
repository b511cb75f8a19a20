package unnamed;

/** The type that BlockType2 registers under id 62 with the kind of type 61; it keeps the base rules. */
public final class SecondaryToggleBlockType extends BlockType2 {
    public SecondaryToggleBlockType(int id, int weight, GuiRowToggle kind) {
        super(id, weight, kind);
    }
}
