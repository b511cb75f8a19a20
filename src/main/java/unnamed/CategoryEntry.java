package unnamed;

/**
 * The header row of the key list: the translated name of the category that the rows below it
 * belong to. It takes no clicks.
 */
public final class CategoryEntry implements SlotHandler {
    private final MemberIndex container;
    private final String title;
    private final int titleWidth;

    public CategoryEntry(MemberIndex container, String category) {
        this.container = container;
        this.title = ButtonFactory.translate(category);
        this.titleWidth = MemberIndex.getClassInfo(container).fontRenderer.getStringWidth(this.title);
    }

    @Override
    public final void drawTile(int slot, int x, int y, int width, int height, int mouseX, int mouseY, boolean hover) {
        UnicodeFontRenderer2 font = MemberIndex.getClassInfo(this.container).fontRenderer;
        font.drawString(this.title, x + width / 2 - this.titleWidth / 2, y + height / 2 - font.lineHeight / 2, 16777215);
    }

    @Override
    public final void setOrigin(int x, int y) {
    }

    @Override
    public final boolean hitTest(int slot, int mouseX, int mouseY, int localX, int localY) {
        return false;
    }
}
