/*
 * A scrolling list of the entries in the shared ReferenceIndex.indexedEntries list, drawn inside a
 * MenuScreen5 in fixed 10-pixel rows. Each row shows a child entry's prefix at the left and the
 * entry's formatted label right-aligned, with colours alternating between even and odd rows. No
 * row ever reports itself as selected, and the per-slot overlay draws nothing.
 */
package unnamed;

public final class ItemListWidget extends ScrollableList {

    private OptionsScreen7 font;
    private LabelComponent scrollState;
    private PlaceholderResult placeholder;
    private ShaderPackRegistry buttons;
    private MenuScreen5 screen;
    private ButtonFactory layout;
    private ShaderUniform selectionModel;

    @Override
    public final int getSlotCount() {
        // The count is read from the shared static list on each call, so rows appear or vanish as
        // soon as that list changes.
        return ReferenceIndex.indexedEntries.size();
    }

    // the scroll button ids, under the name that the statistics screen sets them by
    public final void setSize(int upId, int downId) {
        this.setButtonIds(upId, downId);
    }

    public ItemListWidget(final MenuScreen5 context) {
        // The list spans from y 32 to 64 pixels above the screen bottom, with a slot height of 10
        // that contentHeight also assumes.
        super(context.context, context.width, context.height, 32, context.height - 64, 10);
        screen = context;
        final int index = 0;
        // The widget starts with its inherited enabled flag cleared.
        final ItemListWidget itemListWidget;
        (itemListWidget = this).enabled = false;
    }

    @Override
    public final boolean isSelected(final int slot) {
        return false;
    }

    @Override
    public final void drawBackground() {
        this.screen.renderBackground();
    }

    @Override
    public final void drawSlotOverlay(final int slot, final boolean flag, final int mouseX, final int mouseY) {
    }

    @Override
    public final void drawSlot(final int entryIndex, final int x, final int y, final int slotHeight, final Tessellator tessellator, final int mouseX, final int mouseY) {

        // Fetch entry data
        final RegistryEntry3 registryEntry;
        // A fresh child is created from the entry each time the row is drawn, and its prefix
        // becomes the left-hand text.
        final TagCollection childEntry = (registryEntry = ReferenceIndex.indexedEntries.get(entryIndex)).createChild();

        // Draw prefix on the left
        MenuScreen5.drawString(MenuScreen5.getFontRenderer(this.screen), childEntry.getPrefix(), x + 2, 1 + y, entryIndex % 2 == 0 ? 16777215 : 9474192);

        // Draw label, right-aligned
        final String string = registryEntry.getLabel(MenuScreen5.getLabelFormatter(this.screen).format(registryEntry));
        // The label's right edge sits at x + 215, so a label 40 pixels wide starts at x + 175.
        // Even rows use the first colour and odd rows the second, the same choice the prefix
        // makes.
        MenuScreen5.drawString(MenuScreen5.getTextFont(this.screen), string, x + 2 + 213 - MenuScreen5.getTextMeasurer(this.screen).width(string), 1 + y, entryIndex % 2 == 0 ? 16777215 : 9474192);
    }

    /**
     * This must stay in step with the slot height of 10 given to the superclass; for example, 25
     * entries give 250 pixels of content.
     */
    @Override
    public final int contentHeight() {

        // Returns the number of slots multiplied by their constant height
        return this.getSlotCount() * 10;
    }

}
