/*
 * Draws a vertically scrolling list of equal-height slots and turns mouse presses, drags, wheel
 * notches and up/down button presses into slot-click callbacks and changes to scrollAmount. Each
 * frame, handleMouse (reached through render or drawScreen) reads input, clamps scrollAmount,
 * draws the tiled background, the optional header and each visible slot through the subclass's
 * drawSlot, repaints the areas above and below, then draws edge fades and the scrollbar.
 * dragStartY holds the input state across frames: -1 means the button was up last frame, -2 means
 * the current press must not drag, and 0 or more is the last y of an active drag. Many public
 * methods only forward to another method under a second name.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * Any list control that renders with slots of uniform heights.
 * This class has the functionality to render slots in a scrollable list, with a scrollbar, and user input handling.
 */
public abstract class ScrollableList {
    /**
     * Slots are drawn and hit-tested only between top and bottom, in a column centred in the span
     * that starts at left and is width wide.
     */
    public int top, bottom, headerHeight, width, slotHeight, left, right, height, mouseX, mouseY;
    /**
     * Pixels the content is shifted up; applyScrollLimits can leave it negative when the content
     * is short, which pushes the content down.
     */
    public float scrollAmount;
    //If false, a negative scroll limit is raised to zero.
    public boolean clampScroll = true;
    /**
     * When true, handleMouse calls drawHeader before the slots; it is set only through
     * onMouseDragged and its aliases.
     */
    private boolean selectionPending;
    private long lastClickTime;
    /**
     * Index of the last clicked slot, compared with lastClickTime to find a second click on the
     * same slot within 250 ms.
     */
    private int lastClickedSlot = -1;
    public boolean enabled = true, visible = true;
    private GameClient context;
    /**
     * Multiplier for cursor movement during a drag: 1 when dragging the content, a negative factor
     * when dragging the scrollbar thumb.
     */
    private float dragRatio;
    /**
     * Starts at -2, so a button already held down when the list first appears cannot click or
     * drag.
     */
    private float dragStartY = -2.0F;
    private int upButtonId, downButtonId;
    private ColorCache host;

    public ScrollableList(GameClient context, int width, int height, int top, int bottom, int slotHeight) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = slotHeight;
        left = 0;
        right = width;
    }

    /**
     * The 4 px subtracted matches the top padding used for listTop in handleMouse; the result is
     * negative when all content fits.
     */
    private int maxScroll() {
        return contentHeight() - (bottom - top - 4);
    }

    /**
     * Called at the start of every frame, before any input is read.
     */
    public abstract void drawBackground();

    public void onHeaderClick(int mouseX) {
    }

    public void onMouseReleased(int posX, int posY) {
    }

    /**
     * The second argument is the list's scrolled top y, not the mouse; mX and mY are the real
     * cursor, passed on to drawSlot. Example: listTop 36, header 0, slotHeight 36 puts slot 2 at y
     * 108.
     */
    private void drawSlots(int mouseX, int mouseY, int mX, int mY) {
        int slotCount = getSlotCount();
        Tessellator tessellator = Tessellator.instance;
        for (int slot = 0; slot < slotCount; slot++) {
            int slotTop = mouseY + slot * slotHeight + headerHeight;
            int slotContentHeight = slotHeight - 4;
            // Slots that only partly overlap are drawn whole; the background strips drawn later
            // cover the overflow.
            if (slotTop <= bottom && slotTop + slotContentHeight >= top) {
                if (enabled && isSelected(slot)) {
                    int selBoxLeft = left + (width / 2 - getSlotWidth() / 2);
                    int selBoxRight = left + width / 2 + getSlotWidth() / 2;
                    GL11.glColor4f(1f, 1f, 1f, 1f);
                    GL11.glDisable(GL11.GL_TEXTURE_2D);
                    tessellator.startDrawing(GL11.GL_QUADS);
                    // An outer quad 2 px beyond the slot content and an inner quad 1 px inside it,
                    // in another colour, leave a 1 px frame around a selected slot.
                    tessellator.setColor(8421504);
                    tessellator.addVertexUV(selBoxLeft, slotTop + slotContentHeight + 2, 0, 0, 1);
                    tessellator.addVertexUV(selBoxRight, slotTop + slotContentHeight + 2, 0, 1, 1);
                    tessellator.addVertexUV(selBoxRight, slotTop - 2, 0, 1, 0);
                    tessellator.addVertexUV(selBoxLeft, slotTop - 2, 0, 0, 0);
                    tessellator.setColor(0);
                    tessellator.addVertexUV(selBoxLeft + 1, slotTop + slotContentHeight + 1, 0, 0, 1);
                    tessellator.addVertexUV(selBoxRight - 1, slotTop + slotContentHeight + 1, 0, 1, 1);
                    tessellator.addVertexUV(selBoxRight - 1, slotTop - 1, 0, 1, 0);
                    tessellator.addVertexUV(selBoxLeft + 1, slotTop - 1, 0, 0, 0);
                    tessellator.draw();
                    GL11.glEnable(GL11.GL_TEXTURE_2D);
                }
                drawSlot(slot, mouseX, slotTop, slotContentHeight, tessellator, mX, mY);
            }
        }
    }

    /**
     * Enables the list header and sets its height.
     */
    public final void onMouseDragged(boolean isMouseInsideScrollbar, int headerHeight) {
        // This follows the argument; the header height offsets every slot, hit test and scroll
        // limit.
        selectionPending = isMouseInsideScrollbar;
        this.headerHeight = headerHeight;
    }

    /**
     * Same as onMouseDragged, as is markSelected.
     */
    public final void setHeaderVisible(boolean visible, int headerHeight) {
        onMouseDragged(visible, headerHeight);
    }

    public final void markSelected(boolean visible, int headerHeight) {
        onMouseDragged(visible, headerHeight);
    }

    public final void setLeft(int x) {
        left = x;
        // Keeps right equal to left plus width.
        right = x + width;
    }

    public final void render(int x, int y) {
        handleMouse(x, y);
    }

    /**
     * This is the draw loop for the entire list.
     */
    public final void handleMouse(int x, int y) {
        mouseX = x;
        mouseY = y;
        drawBackground();
        int slotCount = getSlotCount();
        int scrollbarLeft = getScrollbarX();
        int scrollbarRight = scrollbarLeft + 6;
        // Input is read only while the cursor is strictly inside the list; otherwise dragStartY
        // keeps its value and only clamping and drawing happen.
        if (x > left && x < right && y > top && y < bottom) {
            if (Mouse.isButtonDown(0) && visible) {
                // A fresh press: the button was up inside the list on an earlier frame.
                if (dragStartY == -1F) {
                    boolean startDrag = true;
                    if (y >= top && y <= bottom) {
                        int slotLeft = left + width / 2 - getSlotWidth() / 2;
                        int slotRight = left + width / 2 + getSlotWidth() / 2;
                        // Offset from the first slot's top, removing the 4 px padding and the
                        // header and adding the scroll. Example: top 32, header 0, scroll 40, y
                        // 100 gives 104, which is slot 2 when slotHeight is 36.
                        int relativeY = y - top - headerHeight + (int) scrollAmount - 4;
                        int clickedSlot = relativeY / slotHeight;
                        // relativeY >= 0 is tested apart because integer division truncates toward
                        // zero, so a point a few pixels above the first slot would still yield
                        // slot 0.
                        if (x >= slotLeft && x <= slotRight && clickedSlot >= 0 && relativeY >= 0 && clickedSlot < slotCount) {
                            // lastClickedSlot starts at -1, so the first click is never a double
                            // click.
                            boolean doubleClick = clickedSlot == lastClickedSlot && GameClient.getTimeMillis() - lastClickTime < 250L ? true : false;
                            drawSlotOverlay(clickedSlot, doubleClick, x, y);
                            lastClickedSlot = clickedSlot;
                            lastClickTime = GameClient.getTimeMillis();
                        } else if (x >= slotLeft && x <= slotRight && relativeY < 0) {
                            onHeaderClick(x - slotLeft);
                            startDrag = false;
                        }
                        if (x >= scrollbarLeft && x <= scrollbarRight) {
                            dragRatio = -1F;
                            // relativeY and clickedSlot are reused for the scroll limit and thumb
                            // height; the limit is kept at least 1 so the ratio stays finite.
                            relativeY = maxScroll();
                            if (relativeY <= 0) relativeY = 1;
                            clickedSlot = (int) ((float) ((bottom - top) * (bottom - top)) / contentHeight());
                            if (clickedSlot < 32) clickedSlot = 32;
                            if (clickedSlot > bottom - top - 8) clickedSlot = bottom - top - 8;
                            // The ratio becomes -maxScroll/(track - thumb), so the content moves
                            // against the cursor and faster. Example: track 200, content 400 gives
                            // limit 204, thumb 100, ratio -2.04; a 10 px thumb move scrolls 20.4
                            // px.
                            dragRatio /= (float) (bottom - top - clickedSlot) / (float) relativeY;
                        } else {
                            dragRatio = 1F;
                        }
                        if (startDrag) {
                            dragStartY = (float) y;
                        } else dragStartY = -2F;
                    } else dragStartY = -2F;
                } else if (dragStartY >= 0F) {
                    // Applies only the movement since the last frame, then records the new y.
                    scrollAmount -= (y - dragStartY) * dragRatio;
                    dragStartY = (float) y;
                }
            } else {
                // With the button up, pending mouse events are drained and each is also handed to
                // the current screen. Each wheel notch scrolls half a slot, upward for a positive
                // delta: slotHeight 36 gives 18 px.
                while (!context.gameSettings.done && Mouse.next()) {
                    int wheel = Mouse.getEventDWheel();
                    if (wheel != 0) {
                        if (wheel > 0) {
                            wheel = -1;
                        } else if (wheel < 0) {
                            wheel = 1;
                        }
                        scrollAmount += (float) (wheel * slotHeight / 2);
                    }
                    context.currentScreen.processMouseEvents();
                }
                // Makes the next press count as a fresh click.
                dragStartY = -1F;
            }
        }
        applyScrollLimits();
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_FOG);
        Tessellator tessellator = Tessellator.instance;
        context.textureManager.bindTexture(ScreenDrawer.iconTexture);
        GL11.glColor4f(1f, 1f, 1f, 1f);
        tessellator.startDrawing(GL11.GL_QUADS);
        tessellator.setColor(2105376);
        // The background texture repeats every 32 px and its v is shifted by the scroll, so the
        // pattern moves with the content.
        tessellator.addVertexUV(left, bottom, 0, (float) left / 32F, (float) (bottom + (int) scrollAmount) / 32F);
        tessellator.addVertexUV(right, bottom, 0, (float) right / 32F, (float) (bottom + (int) scrollAmount) / 32F);
        tessellator.addVertexUV(right, top, 0, (float) right / 32F, (float) (top + (int) scrollAmount) / 32F);
        tessellator.addVertexUV(left, top, 0, (float) left / 32F, (float) (top + (int) scrollAmount) / 32F);
        tessellator.draw();
        int listLeft = left + width / 2 - getSlotWidth() / 2 + 2;
        // listLeft is 2 px inside the slot column; listTop is where the header, or else slot 0,
        // begins.
        int listTop = top + 4 - (int) scrollAmount;
        if (selectionPending) {
            drawHeader(listLeft, listTop, tessellator);
        }
        drawSlots(listLeft, listTop, x, y);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        // With depth testing off, the areas above top and below bottom are repainted with the
        // background, hiding slots that overflow.
        drawGradient(0, top, 255, 255);
        drawGradient(bottom, this.height, 255, 255);
        GL11.glEnable(GL11.GL_BLEND);
        GLStateManager.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ZERO, GL11.GL_ONE);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        // 4 px fades at the inner edges, opaque at the border and transparent inside, blended over
        // the slots.
        tessellator.startDrawing(GL11.GL_QUADS);
        tessellator.setColorAlpha(0, 0);
        tessellator.addVertexUV(left, top + 4, 0, 0, 1);
        tessellator.addVertexUV(right, top + 4, 0, 1, 1);
        tessellator.setColorAlpha(0, 255);
        tessellator.addVertexUV(right, top, 0, 1, 0);
        tessellator.addVertexUV(left, top, 0, 0, 0);
        tessellator.draw();
        tessellator.startDrawing(GL11.GL_QUADS);
        tessellator.setColorAlpha(0, 255);
        tessellator.addVertexUV(left, bottom, 0, 0, 1);
        tessellator.addVertexUV(right, bottom, 0, 1, 1);
        tessellator.setColorAlpha(0, 0);
        tessellator.addVertexUV(right, bottom - 4, 0, 1, 0);
        tessellator.addVertexUV(left, bottom - 4, 0, 0, 0);
        tessellator.draw();
        int scrollLimit = maxScroll();
        int thumbHeight;
        if (scrollLimit > 0) {
            // The thumb shrinks as content grows, then is kept between 32 and track minus 8; the
            // upper bound wins for tracks under 40 px. Example: track 200, content 400 gives 100.
            thumbHeight = (bottom - top) * (bottom - top) / contentHeight();

            if (thumbHeight < 32) {
                thumbHeight = 32;
            }

            if (thumbHeight > bottom - top - 8) {
                thumbHeight = bottom - top - 8;
            }

            // Position is proportional to scroll over limit. Example: scroll 102, limit 204, track
            // 200, thumb 100 gives top + 50.
            int thumbTop = (int) scrollAmount * (bottom - top - thumbHeight) / scrollLimit + top;

            if (thumbTop < top) {
                thumbTop = top;
            }

            tessellator.startDrawing(GL11.GL_QUADS);
            tessellator.setColorAlpha(0, 255);
            tessellator.addVertexUV(scrollbarLeft, bottom, 0, 0, 1);
            tessellator.addVertexUV(scrollbarRight, bottom, 0, 1, 1);
            tessellator.addVertexUV(scrollbarRight, top, 0, 1, 0);
            tessellator.addVertexUV(scrollbarLeft, top, 0, 0, 0);
            tessellator.draw();
            // The thumb, then a quad of another colour inset 1 px on the right and bottom, so the
            // thumb colour shows as an edge there.
            tessellator.startDrawing(GL11.GL_QUADS);
            tessellator.setColorAlpha(8421504, 255);
            tessellator.addVertexUV(scrollbarLeft, thumbTop + thumbHeight, 0, 0, 1);
            tessellator.addVertexUV(scrollbarRight, thumbTop + thumbHeight, 0, 1, 1);
            tessellator.addVertexUV(scrollbarRight, thumbTop, 0, 1, 0);
            tessellator.addVertexUV(scrollbarLeft, thumbTop, 0, 0, 0);
            tessellator.draw();
            tessellator.startDrawing(GL11.GL_QUADS);
            tessellator.setColorAlpha(12632256, 255);
            tessellator.addVertexUV(scrollbarLeft, thumbTop + thumbHeight - 1, 0, 0, 1);
            tessellator.addVertexUV(scrollbarRight - 1, thumbTop + thumbHeight - 1, 0, 1, 1);
            tessellator.addVertexUV(scrollbarRight - 1, thumbTop, 0, 1, 0);
            tessellator.addVertexUV(scrollbarLeft, thumbTop, 0, 0, 0);
            tessellator.draw();
        }
        // Subclass hook run after all list drawing, with the cursor position, while blending is
        // still on.
        onMouseReleased(x, y);
        // Restores the GL state changed above.
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Covers the rows from top to bottom across the list width with the background; unlike the
     * list area, its texture is not shifted by scroll.
     */
    private void drawGradient(int top, int bottom, int topAlpha, int bottomAlpha) {
        Tessellator tessellator = Tessellator.instance;
        context.textureManager.bindTexture(ScreenDrawer.iconTexture);
        GL11.glColor4f(1f, 1f, 1f, 1f);
        tessellator.startDrawing(GL11.GL_QUADS);
        tessellator.setColorAlpha(4210752, 255);
        tessellator.addVertexUV(left, bottom, 0, 0, (float) bottom / 32F);
        tessellator.addVertexUV(left + width, bottom, 0, (float) width / 32F, (float) bottom / 32F);
        tessellator.setColorAlpha(4210752, 255);
        tessellator.addVertexUV(left + width, top, 0, (float) width / 32F, (float) top / 32F);
        tessellator.addVertexUV(left, top, 0, 0, (float) top / 32F);
        tessellator.draw();
    }

    /**
     * Return the slot index associated with a screen location.
     */
    public final int getSlotIndexAt(int mouseX, int mouseY) {
        int slotLeft = left + width / 2 - getSlotWidth() / 2;
        int slotRight = left + width / 2 + getSlotWidth() / 2;
        int relativeY = mouseY - top - headerHeight + (int) scrollAmount - 4;
        int slot = relativeY / slotHeight;
        // The same hit test as a click in handleMouse, also rejecting points at or right of the
        // scrollbar; -1 when no slot is under the point.
        return mouseX < getScrollbarX() && mouseX >= slotLeft && mouseX <= slotRight && slot >= 0 && relativeY >= 0 && slot < getSlotCount() ? slot : -1;
    }

    // the button press and the drawing, under the names that the statistics screen calls
    public final void actionPerformed(ButtonWidget3 button) {
        handleButton(button);
    }

    // the same press, under the name that the world list hands its other buttons on by
    public final void drawFrame(ButtonWidget3 button) {
        actionPerformed(button);
    }

    public final void drawScreen(int x, int y) {
        render(x, y);
    }

    public final void handleButton(ButtonWidget3 button) {
        onWheel(button);
    }

    /**
     * Scrolls up or down when the enabled up or down button is pressed.
     */
    public final void onWheel(ButtonWidget3 button) {
        // Each press scrolls two thirds of a slot (slotHeight 36 gives 24 px) and sets dragStartY
        // to -2, so a held press cannot drag until the button is released inside the list.
        if (button.enabled) {
            if (button.buttonId == upButtonId) {
                scrollAmount -= (float) ((slotHeight << 1) / 3);
                dragStartY = -2F;
                applyScrollLimits();
            } else if (button.buttonId == downButtonId) {
                scrollAmount += (float) ((slotHeight << 1) / 3);
                dragStartY = -2F;
                applyScrollLimits();
            }
        }
    }

    public final void setScrollButtonIds(int upId, int downId) {
        setButtonIds(upId, downId);
    }

    public final void registerScrollButtons(int upId, int downId) {
        setButtonIds(upId, downId);
    }

    /**
     * Both ids default to 0; setScrollButtonIds and registerScrollButtons forward here.
     */
    public final void setButtonIds(int upId, int downId) {
        upButtonId = upId;
        downButtonId = downId;
    }

    public abstract boolean isSelected(int slot);

    public int contentHeight() {
        return getContentHeight();
    }

    // the content height, under the name that some lists override
    public int getContentHeight() {
        // The header is counted once, above the first slot.
        return getSlotCount() * slotHeight + headerHeight;
    }

    /**
     * Takes a signed pixel amount and, like the scroll buttons, stops any drag until the next
     * release.
     */
    public final void scrollBy(int amount) {
        scrollAmount += (float) amount;
        applyScrollLimits();
        dragStartY = -2F;
    }

    private void applyScrollLimits() {
        int limit = maxScroll();
        // When content is shorter than the view, the limit is halved; with clampScroll true,
        // scrollAmount is set to 0 and then lowered to this negative limit, centring the content.
        // Example: visible 196 px, content 100 gives -96, halved to -48, leaving 48 px above and
        // below. With clampScroll false it stays 0, top-aligned.
        if (limit < 0) limit /= 2;
        if (!clampScroll && limit < 0) limit = 0;
        if (scrollAmount < 0F) scrollAmount = 0F;
        if (scrollAmount > limit) scrollAmount = (float) limit;
    }

    public int getScrollbarX() {
        // Taken from width alone, 124 px right of its centre: with the default slot width 220 the
        // 6 px bar sits 14 px past the slot column.
        return width / 2 + 124;
    }

    /**
     * x is the slot column left plus 2, y the slot top, height slotHeight minus 4, mX and mY the
     * cursor.
     */
    public abstract void drawSlot(int slot, int x, int y, int height, Tessellator tessellator, int mX, int mY);

    public final boolean isYVisible(int y) {
        return y >= top && y <= bottom;
    }

    /**
     * Runs only when selectionPending is true and forwards to the three-argument drawScreen, which
     * draws nothing by default.
     */
    public void drawHeader(int x, int y, Tessellator tessellator) {
        drawScreen(x, y, tessellator);
    }

    // the header, under the name that some lists override
    public void drawScreen(int x, int y, Tessellator tessellator) {
    }

    public int getSlotCount() {
        // Falls back to getSize, which returns 0, so a list shows no slots unless one of the two
        // is overridden.
        return getSize();
    }

    // the slot count, under the name that some lists override
    public int getSize() {
        return 0;
    }

    public int getSlotWidth() {
        // Width of the centred slot column used by drawing, selection boxes and hit tests.
        return 220;
    }

    public void drawSlotOverlay(int slot, boolean doubleClick, int mouseX, int mouseY) {
        // Receives every slot click from handleMouse and passes it to elementClicked, which does
        // nothing by default.
        elementClicked(slot, doubleClick, mouseX, mouseY);
    }

    // the slot click, under the name that some lists override
    public void elementClicked(int slot, boolean doubleClick, int mouseX, int mouseY) {
    }
}
