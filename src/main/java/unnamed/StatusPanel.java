/*
 * Draws a draggable panel with a title, a separator, a list of text lines, a thin scroll bar on
 * the right edge and a small button at the top right. While the list is empty, a bar slides back
 * and forth along the bottom. Mouse input is handled only on release: a click on the button
 * enqueues an event and passes this panel to `MenuScreen4.getUpdatePacket()`. A click elsewhere
 * inside the panel starts a drag. The constructor starts a `RefreshThread` for this panel.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StatusPanel extends DragTrackingWidget {
    /**
     * Repeating 1500 ms animation whose progress drives the position of the sliding empty-state
     * bar.
     */
    private SmoothCosineFloat listeners;

    private ScrollPanel scrollBar = new ScrollPanel(this);

    @Override
    public final void setBounds(float x, float y, float width, float height) {
        super.setBounds(x, y, width, height);
        // The scroll bar takes a 4-pixel strip at the right edge, at full panel height.
        scrollBar.setBounds(x + width - 4, y, 4, height);
        scrollBar.contentHeight = height;
        // A 10x10 button inset 2 pixels from the top and right edges.
        hoverButton.setBounds(x + width - 12, y + 2, 10, 10);
    }

    public List<String> lines = new ArrayList<>();

    private StructureFeatureGenerator fontRenderer;

    private ChunkDecorator gameContext;

    public ListingEntry parentScreen;

    @Override
    public final void layout(float mouseX, float mouseY, boolean isFocused) {
        // The drag is updated first, so everything drawn this frame uses the new position.
        updateDrag(mouseX, mouseY);
        scrollBar.scrollUp(mouseX, mouseY, isFocused);
        ScreenDrawer.drawBevelBox(posX, posY, posX + width, posY + height, 0.5F, -16777216, -14869219);

        ListingEntry gui = this.parentScreen;
        ClientMain.getInstance().budget.drawString(gui.name, posX + 4, posY +
                4, -1);


        ScreenDrawer.drawRect(posX + 3, posY + 15, posX + width - 3, posY + 15.5F, 805306367);
        if (lines.isEmpty()) {
            ScreenDrawer.drawRect(posX + 4, posY + height - 9, posX + width - 4, posY + height - 5, -13158601);
            // sliding indicator shown while no lines are present
            float px = posX + width / 2.0F - 10 + (width - 28) * (listeners.getProgress() * 2.0F - 1.0F) / 2.0F;
            ScreenDrawer.drawRect(px, posY + height - 9, px + 20, posY + height - 5, -4180940);
        }
        int n = 0;
        // Each line is drawn 10 pixels below the previous one, starting 18 pixels below the top.
        for (Iterator linesIterator = lines.iterator(); linesIterator.hasNext(); n++) {
            String line = (String) linesIterator.next();
            ClientMain.getInstance().budget.drawString(line, posX + 4, posY + 18 + n * 10, -1);
        }
        // The scroll bar and button are drawn last, so they appear over the content.
        scrollBar.layout(mouseX, mouseY, isFocused);
        hoverButton.layout(mouseX, mouseY, isFocused);
    }

    @Override
    public final boolean mouseClicked(float mouseX, float mouseY, int button, boolean released) {
        // Presses are ignored; only releases act.
        if (!released) {
            return false;
        }
        scrollBar.mouseClicked(mouseX, mouseY, button, released);
        hoverButton.mouseClicked(mouseX, mouseY, button, released);
        // A hit on the button consumes the click. A drag start inside the panel still returns
        // false.
        if (hoverButton.contains(mouseX, mouseY)) {
            activeTickEntries.eventLoop.enqueue(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
            MenuScreen4.getUpdatePacket().setInstance(this);
            return true;
        }
        if (contains(mouseX, mouseY)) {
            startDrag(mouseX, mouseY);
        }
        return false;
    }

    private MenuButton hoverButton;

    public StatusPanel(ListingEntry gui) {
        parentScreen = gui;
        hoverButton = new MenuButton(StringTable10.strings[118]);
        // Created before the thread starts, because `layout` reads it.
        listeners = new SmoothCosineFloat(1500L);
        listeners.reset();
        listeners.repeating = true;
        new RefreshThread(this).start();
    }
}
