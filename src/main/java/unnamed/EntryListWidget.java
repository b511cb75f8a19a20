/*
 * Shows one tile for every layout widget except the current mode widget, placed in a three-column
 * grid inside a scroll pane of fixed width 370. drawText lays out and draws each tile per frame,
 * then records the content height that scrolling depends on. drawTextColor forwards input only to
 * the tiles under the pointer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EntryListWidget
extends ScrollPane {
    private ToolSetProvider scrollBar;
    private WorldChunk hoverEntry;
    private PhysicsTask selectedEntry;
    private GlStateTracker background;
    private List<SlotTooltipRenderer> entries = new ArrayList<SlotTooltipRenderer>();

    public EntryListWidget(float f, int n, int n2, int n3, int n4) {
        // The third size argument is ignored, and the width is always 370, which fits three
        // 120-pixel columns plus margins.
        super(f, n, n2, 370, n4);
        for (LayoutElement widget : ClientMain.getInstance().displayWidth.widgets) {
            if (widget == ClientMain.getInstance().displayWidth.layoutElementMode) continue;
            SlotTooltipRenderer slotTooltipRenderer = new SlotTooltipRenderer(this, widget, f);
            this.entries.add(slotTooltipRenderer);
        }
        ClientMain.getInstance();
    }

    @Override
    public final void drawText(int n, int n2, float f) {
        super.drawText(n, n2, f);
        boolean bl = ClientMain.getInstance().hudScale.nightOption.getValue().equals(LiteralStrings.strings[660]);
        // When the option matches the compact value, rows are 20 pixels high and tiles 16.
        // Otherwise both are 112.
        int n7 = bl ? 20 : 112;
        DrawableHook.drawRect(this.posX, this.posY, this.posX + this.width, this.posY + this.height + 2, 8.0, Theme.current.hasChildNamed() ? ScreenOverlay.enabledColor : ScreenOverlay.disabledColor);
        this.drawBackground(n, n2);
        int n6 = 0;
        int n5 = 0;
        int n3 = 0;
        Iterator<SlotTooltipRenderer> iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            SlotTooltipRenderer slotTooltipRenderer = iterator.next();
            // The pane's scroll offset is copied to each tile before layout, so tiles draw at the
            // scrolled position.
            slotTooltipRenderer.scrollOffset = this.scrollOffset2;
            slotTooltipRenderer.layout(this.posX + 4 + n6 * 120, this.posY + 4 + n5 * n7, 116, bl ? 16 : 108);
            slotTooltipRenderer.drawText(n, n2, f);
            // n3 holds the height of a partly filled last row and is reset to 0 when a row of
            // three completes.
            n3 = bl ? 18 : 112;
            if (++n6 != 3) continue;
            ++n5;
            n3 = 0;
            n6 = 0;
        }
        // Seven compact tiles give two full rows plus one partial row: 4 + 2*20 + 18 = 62. An
        // empty list gives 4.
        this.contentHeight = 4 + n5 * n7 + n3;
        this.clearSelection(n, n2);
    }

    @Override
    public final void onDrawBackground(LayoutElement entry) {
    }

    @Override
    public final boolean acceptsElement(LayoutElement entry) {
        // Always false, so no external element can be added to this list.
        return false;
    }

    @Override
    public final void drawTextColor(int n, int n2, int n3) {
        super.drawTextColor(n, n2, n3);
        for (SlotTooltipRenderer slotTooltipRenderer : this.entries) {
            // Only tiles whose bounds contain the pointer receive the event, and overlapping tiles
            // each receive it.
            if (!slotTooltipRenderer.isHovered(n, n2)) continue;
            slotTooltipRenderer.drawTextColor(n, n2, n3);
        }
    }

    /** The menu drawing helper, which this list draws its rounded panel by under the name DrawableHook. */
    private static final class DrawableHook extends CircleRenderer {
    }
}
