/*
 * Lays out a scrollable list whose rows are drawn and hit-tested by the SlotHandler that a
 * subclass returns from getSlot. A click goes through handleClick, which turns the pointer into
 * coordinates relative to the row's top-left corner before asking that handler. A hit clears
 * visible, while a release through handleDrag hands the pointer to every row's setOrigin and sets
 * visible again. Background and overlay drawing are left empty, and no row ever reports itself as
 * selected.
 */
package unnamed;

public abstract class AbstractScrollList extends ScrollableList{
    private ResourceNodeHandler scrollbarTrack;
    private ObjectVector items;

    public AbstractScrollList(GameClient client, int left, int top, int right, int bottom, int slotHeight) {
        super(client, left, top, right, bottom, slotHeight);
    }

    @Override
    public final void drawBackground() {
    }

    public final boolean handleDrag(int x, int y, int button) {
        for (int index = 0; index < this.getSlotCount();++index){
            this.getSlotWidth();
            this.getSlot(index).setOrigin(x, y);
        }
        this.visible = true;
        return false;
    }

    // the release and the draw loop, under the names that the controls screen calls
    public final boolean mouseReleased(int x, int y, int button) {
        return this.handleDrag(x, y, button);
    }

    public final void updateHover(int x, int y) {
        this.handleMouse(x, y);
    }

    // the click, under the name that the resource pack screen calls on a press
    public final boolean handleMouseReleased(int x, int y, int button) {
        return this.handleClick(x, y, button);
    }

    public final boolean handleClick(int x, int y, int button) {
        // Rows are only tested when y falls inside the list's visible band, so clicks above or
        // below it fall through to false.
        if(this.isYVisible(y)){
            int index = this.getSlotIndexAt(x, y);
            if (index >= 0){
                // Rows are centred in the list width, then shifted 2 pixels right.
                int slotLeft = this.left + this.width / 2 - this.getSlotWidth() / 2 + 2;
                // Row top counts from the list top plus 4, minus the scroll offset, plus whole
                // rows and the header; for example top 32, scroll 10, index 3, slotHeight 36,
                // header 0 gives 32+4-10+108 = 134.
                int slotTop = this.top + 4 - (int)this.scrollAmount + index * this.slotHeight + this.headerHeight;
                if(this.getSlot(index).hitTest(index, x , y, x - slotLeft, y - slotTop)){
                    this.visible = false;
                    return true;
                }
            }
        }
        return false;
    }

    public abstract SlotHandler getSlot(int index);

    @Override
    public final void drawSlotOverlay(int slot, boolean flag, int x, int y) {

    }

    @Override
    public final void drawSlot(int slot, int x, int y, int height, Tessellator tessellator, int mouseX, int mouseY) {
        SlotHandler renderer = this.getSlot(slot);
        int slotWidth = this.getSlotWidth();
        // Hover uses the same index lookup as clicks, so the highlighted row is the one a click
        // would reach.
        boolean hovered = this.getSlotIndexAt(mouseX, mouseY) == slot;
        renderer.drawTile(slot, x, y, slotWidth, height, mouseX, mouseY, hovered);
    }

    @Override
    public boolean isSelected(int slot) {
        return false;
    }
}
