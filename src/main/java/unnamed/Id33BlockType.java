package unnamed;

/** The type that BlockType2 registers under id 33; the code gives it no kind or level rules of its own, so it keeps the base ones. */
public final class Id33BlockType extends BlockType2 {
    public Id33BlockType(int id, int weight) {
        super(id, weight, GuiRowToggle.DEFAULT);
    }
}
