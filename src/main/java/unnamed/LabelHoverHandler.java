/*
 * Shows a label box for the slot under the mouse once the pointer has stayed within 5 pixels of an
 * anchor point for 700 ms. Each call either moves the anchor and restarts the timer, or, after the
 * delay, looks up the slot, asks labelSource for the bounds and lines, and draws an optional
 * border, a dark fill and the text.
 */
package unnamed;

import java.awt.Rectangle;
import java.util.List;

/**
 * Adds label hover support to a ScreenOverlay.
 */
public final class LabelHoverHandler
{
    private LabelSource labelSource;
    /**
     * The anchor moves only when the pointer strays more than 5 pixels, so slow drift within that
     * range keeps the timer running. For example, from anchor (100,100), (104,103) counts as still
     * and (106,100) restarts the timer.
     */
    private int mouseX = 0;
    private int mouseY = 0;
    private long lastMoveTime = 0;
    private SlotClickBehavior unusedBehavior;
    private ScreenOverlay overlay;

    public LabelHoverHandler(ScreenOverlay overlay, LabelSource labelSource)
    {
        this.overlay = overlay;
        this.labelSource = labelSource;
    }

    /**
     * Tracks the mouse position and draws the label of the slot under the mouse
     * once it has been still long enough.
     */
    public final void onMouseHover(int mouseX, int mouseY, List slots)
    {
        // Only overlay label if the mouse has been still.
        if (Math.abs(mouseX - this.mouseX) > 5 || Math.abs(mouseY - this.mouseY) > 5)
        {
            this.mouseX = mouseX;
            this.mouseY = mouseY;
            lastMoveTime = System.currentTimeMillis();
            return;
        }

        if (System.currentTimeMillis() < lastMoveTime + 700)
            return;

        // The lookup uses the current pointer position, not the anchor.
        ButtonWidget3 slot = SlotClickBehavior.findSlotAt(mouseX, mouseY, slots);
        if (slot == null)
            return;

        Rectangle bounds = labelSource.getBounds(overlay,mouseY);

        String[] lines = labelSource.getLines(slot, bounds.width);
        if (lines == null) 
            return;

        // The border strips lie one pixel outside bounds, so the fill drawn next does not cover
        // them.
        if (labelSource.isEnabled())
            drawBorder(bounds.x, bounds.y, bounds.x + bounds.width, bounds.y + bounds.height, 0xE0808080);
        ScreenDrawer.drawRect(bounds.x, bounds.y, bounds.x + bounds.width, bounds.y + bounds.height, 0xE0000000);

        for (int i = 0; i < lines.length; ++i)
        {
            String line = lines[i];
            int argb = 0xDDDDDD;
            // Lines ending in that string are drawn red and the others light gray. Text starts 5
            // pixels in with 11 pixels per line, so the third line sits at y + 27.
            if (line.endsWith(LiteralStrings.strings[827]))
                argb = 0xFF2020;
            UnicodeFontRenderer2 fr = GameClient.getInstance().fontRenderer;
            fr.drawString(line, bounds.x + 5, bounds.y + 5 + i * 11, argb);
        }
    }

    /**
     * Draws four one-pixel strips just outside the rectangle's edges, each in 0xE0808080.
     */
    private static void drawBorder(int x1, int y1, int x2, int y2, int argb)
    {
        ScreenDrawer.drawRect(x1, y1 - 1, x2, y1, 0xE0808080);
        ScreenDrawer.drawRect(x1, y2, x2, y2 + 1, 0xE0808080);
        ScreenDrawer.drawRect(x1 - 1, y1, x1, y2, 0xE0808080);
        ScreenDrawer.drawRect(x2, y1, x2 + 1, y2, 0xE0808080);
    }
}
