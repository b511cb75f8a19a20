package unnamed;

/**
 * One row of a scrolling list: it draws itself in its box and answers clicks inside it.
 */
public interface SlotHandler {
    /**
     * x, y, width and height give the tile's screen box; hover is true when the pointer is over
     * this slot.
     */
    void drawTile(int slot, int x, int y, int width, int height, int mouseX, int mouseY, boolean hover);

    void setOrigin(int x, int y);

    /**
     * localX and localY are the pointer position relative to the tile's top-left corner.
     */
    boolean hitTest(int slot, int mouseX, int mouseY, int localX, int localY);
}
