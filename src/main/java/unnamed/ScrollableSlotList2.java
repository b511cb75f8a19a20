/*
 * Draws a vertically scrolling list of equal-height slots in a fixed rectangle and turns mouse
 * input into scrolling and slot selection, while a subclass supplies the slot count, per-frame
 * preparation, slot drawing and the selection callback. handleMouseWheel only records a wheel
 * step. drawScreen, called once per frame, applies drags, plays back any smooth-scroll curve,
 * clamps scrollOffset, and draws the clipped slots, the scrollbar and the edge shading. Drag state
 * in dragStartY and scrollRatio carries from one drawScreen call to the next.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public abstract class ScrollableSlotList2 {
    public String title;
    private int selectedIndex;
    private long lastClickTime;
    /**
     * Slot clicked last, or -1; a second click on the same slot sets it back to -1.
     */
    private int lastSlot;
    private int pendingScroll;
    private PlayerException adapter;
    public int width;
    /**
     * Per-frame pixel steps of a smooth scroll, largest first; each is doubled when applied.
     */
    private double[] scrollCurve;
    /**
     * -2 means no drag may start until the button is released, -1 means the button is up, and 0 or
     * more is the mouse y of the previous frame of a drag.
     */
    private float dragStartY;
    /**
     * Mouse-to-scroll multiplier for the current drag: 1 on the slots, negative on the scrollbar.
     */
    private float scrollRatio;
    private float scrollOffset;
    public int top;
    public int left;
    // the left edge again, under the name the directory list draws its selection from; set with left
    public int displayWidth;
    private GameClient parentGui;
    /**
     * Next index into scrollCurve, or -1 when no smooth scroll is running.
     */
    private int scrollAnimIndex;
    private boolean hovered;
    public int bottom;
    public int right;
    private int slotHeight;

    public abstract void drawSlot(final int slotIndex, final int slotRight, final int slotTop, final int slotBottom,
            final int mouseX, final int mouseY, final boolean hovering);

    public abstract void prepareList();

    public final void handleMouseWheel() {
        if (this.hovered) {
            final int wheelDelta = Mouse.getEventDWheel();
            if (wheelDelta != 0) {
                // A positive delta gives -1, moving the content back toward the top.
                final int animDirection = (wheelDelta > 0) ? -1 : 1;
                final ClientMain client = ClientMain.getInstance();
                // Smooth scrolling: the scroll curve is played back over the following frames
                if ((Boolean) client.config.smoothScrolling.getValue()) {
                    // Restarts the curve from its first step even if one is running; drawScreen
                    // then adds about 61 pixels over 23 frames.
                    this.pendingScroll = animDirection;
                    this.scrollAnimIndex = 0;
                } else {
                    // Integer arithmetic: with slotHeight 36 one notch moves 18 pixels.
                    this.scrollOffset += animDirection * this.slotHeight / 2;
                }
            }
        }
    }

    // the wheel handling and the drawing, under the names that the file browser calls
    public final void processMouseEvents() {
        this.handleMouseWheel();
    }

    public final void renderSlots(final int mouseX, final int mouseY) {
        this.drawScreen(mouseX, mouseY);
    }

    public final void renderEntries(final int mouseX, final int mouseY) {
        this.drawScreen(mouseX, mouseY);
    }

    public abstract int getSize();

    private int getContentHeight() {
        return this.getSize() * this.slotHeight;
    }

    public final void drawScreen(final int mouseX, final int mouseY) {
        this.prepareList();
        this.hovered = (this.left <= mouseX && mouseX <= this.left + this.width && this.top <= mouseY
                && mouseY <= this.bottom);
        final int numSlots = this.getSize();
        final int scrollBarRight = this.left + this.width;
        final int scrollBarLeft = scrollBarRight - 6;
        final int slotRightBound = scrollBarLeft - 1;
        final int totalHeight = this.bottom - this.top;
        int minScroll = 0;
        if (Mouse.isButtonDown(0)) {
            // Only the first frame of a press picks a slot or starts a drag; later frames of that
            // press take the dragStartY >= 0 branch.
            if (this.dragStartY == -1.0f) {
                if (this.hovered) {
                    // With top 32, scrollOffset 0, slotHeight 36 and mouseY 80: 80 - 32 - 4 = 44,
                    // and 44 / 36 gives slot 1. The slotIndex >= 0 test rejects the band above the
                    // first slot, where division would still give 0.
                    int slotIndex = mouseY - this.top + (int) this.scrollOffset;
                    slotIndex -= 4;
                    int actualIndex = slotIndex / this.slotHeight;
                    if (actualIndex < numSlots && mouseX <= slotRightBound && actualIndex >= 0 && slotIndex >= 0) {
                        if (actualIndex == this.lastSlot) {
                            final long clickTime = System.currentTimeMillis();
                        }
                        this.selectSlot(actualIndex);
                        // Clicking the same slot twice leaves lastSlot at -1, so a third click
                        // counts as a fresh one.
                        this.lastSlot = ((this.lastSlot == actualIndex) ? -1 : actualIndex);
                        this.lastClickTime = System.currentTimeMillis();
                    }
                    // The slot test stops one pixel left of scrollBarLeft, so a click hits a slot
                    // or the bar, never both.
                    if (scrollBarLeft <= mouseX && mouseX <= scrollBarRight) {
                        this.scrollRatio = -1.0f;
                        // For a 200-pixel list over 1000 pixels of content: maxScroll 796, bar 40,
                        // track 160, ratio about -4.98, so dragging the bar down 10 pixels scrolls
                        // about 50. Forcing maxScroll to at least 1 keeps the ratio finite.
                        int maxScroll = this.getContentHeight() - totalHeight - 4;
                        if (maxScroll <= 0) {
                            maxScroll = 1;
                        }
                        int barHeight = (int) ((float) (totalHeight * totalHeight) / this.getContentHeight());
                        if (barHeight < 32) {
                            barHeight = 32;
                        }
                        if (barHeight > totalHeight - 8) {
                            barHeight = totalHeight - 8;
                        }
                        this.scrollRatio /= (totalHeight - barHeight) / (float) maxScroll;
                    } else {
                        this.scrollRatio = 1.0f;
                    }
                    this.dragStartY = (float) mouseY;
                } else {
                    // Pressed outside the list: blocks dragging for the rest of this press.
                    this.dragStartY = -2.0f;
                }
            } else if (this.dragStartY >= 0.0f) {
                this.scrollOffset -= (mouseY - this.dragStartY) * this.scrollRatio;
                this.dragStartY = (float) mouseY;
            }
        } else {
            // Curve steps apply only while the button is up, so a drag pauses a running animation.
            if (this.scrollAnimIndex != -1) {
                this.scrollOffset = (float) (this.scrollOffset
                        + this.scrollCurve[this.scrollAnimIndex] * this.pendingScroll * 2.0);
                if (++this.scrollAnimIndex >= this.scrollCurve.length) {
                    this.scrollAnimIndex = -1;
                }
            }
            this.dragStartY = -1.0f;
        }
        // Upper bound for scrollOffset: 10 slots of 36 in a 200-pixel list give 164. A negative
        // bound is halved, but the clamp to 0 below still leaves a short list at 0.
        minScroll = this.getContentHeight() - (this.bottom - this.top - 4);
        if (minScroll < 0) {
            minScroll /= 2;
        }
        if (this.scrollOffset > minScroll) {
            this.scrollOffset = (float) minScroll;
        }
        if (this.scrollOffset < 0.0f) {
            this.scrollOffset = 0.0f;
        }
        // Slots start 2 pixels below top; slotBottom is the drawn height, slotHeight - 4, not a
        // coordinate.
        final int startY = this.top + 2 - (int) this.scrollOffset;
        for (int slotIndex2 = 0; slotIndex2 < numSlots; ++slotIndex2) {
            final int slotTop = startY + slotIndex2 * this.slotHeight;
            final int slotBottom = this.slotHeight - 4;
            final int maxScroll = slotTop + slotBottom + 2;
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            GlStateHelper.color(1.0f, 1.0f, 1.0f, 1.0f);
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glPushMatrix();
            // Each slot is clipped to the list rectangle, and push and pop keep drawSlot's matrix
            // changes from reaching the next slot.
            GL11.glEnable(GL11.GL_SCISSOR_TEST);
            final MipLevelSize scaledResolution = new MipLevelSize(this.parentGui, this.parentGui.width,
                    this.parentGui.height);
            CircleRenderer.scissor(this.left, this.top + 1, this.right, this.bottom,
                    scaledResolution);
            // Hover spans slotTop - 2 to slotTop + slotHeight - 2, with a strict right edge unlike
            // the click test.
            this.drawSlot(slotIndex2, slotRightBound, slotTop, slotBottom, mouseX, mouseY,
                    this.left <= mouseX && mouseX < slotRightBound && slotTop - 2 <= mouseY
                            && mouseY < maxScroll);
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
            GL11.glPopMatrix();
        }
        // The bar appears only when content exceeds the list by more than 4 pixels; its top moves
        // down the track as scrollOffset goes from 0 to i1.
        final int i1 = this.getContentHeight() - totalHeight - 4;
        if (i1 > 0) {
            int j1 = totalHeight * totalHeight / this.getContentHeight();
            if (j1 < 32) {
                j1 = 32;
            }
            if (j1 > totalHeight - 8) {
                j1 = totalHeight - 8;
            }
            int k1 = (int) this.scrollOffset * (totalHeight - j1) / i1 + this.top;
            if (k1 < this.top) {
                k1 = this.top;
            }
            ScreenDrawer.drawRect(scrollBarLeft, k1, scrollBarRight, k1 + j1, -4144960);
        }
        GlStateHelper.shadeModel(GL11.GL_FLAT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        // Shading strips 5 pixels tall are drawn after the slots so they lie over them; zLevel is
        // then set to -90.
        ScreenDrawer.zLevel = 1.0f;
        ScreenDrawer.drawGradientRect(this.left, this.top, scrollBarRight, this.top + 5, -16777216, 0);
        ScreenDrawer.drawGradientRect(this.left, this.bottom - 5, scrollBarRight, this.bottom, 0, -16777216);
        ScreenDrawer.zLevel = -90.0f;
    }

    /**
     * right and bottom are computed once here, so later changes to left, width or top do not move
     * them. dragStartY starts at -2, so a button already held at the first frame cannot start a
     * drag.
     */
    public ScrollableSlotList2(final GameClient parentGui, final int left, final int top,
            final int width, final int height, final int slotHeight, final String title) {
        this.parentGui = parentGui;
        this.width = width;
        this.left = left;
        this.displayWidth = left;
        this.top = top;
        this.right = left + width;
        this.bottom = top + height;
        this.slotHeight = slotHeight;
        this.title = title;
        this.lastSlot = -1;
        this.scrollAnimIndex = -1;
        this.dragStartY = -2.0f;
        this.scrollCurve = new double[] { 5.088448, 4.809692672, 3.4292885120000003, 3.268147903999999, 2.697228288,
                2.019487744, 1.8882322560000002, 1.6936698879999996, 1.4352491520000008, 1.2045501440000006,
                0.7097322879999997, 0.5842770560000003, 0.5043583360000001, 0.37950342400000014, 0.282300416,
                0.21170873600000029, 0.09733600000000031, 0.08991539199999998, 0.06209913599999961,
                0.030371328000000197, 0.01452678400000007, 0.006229504000000219, 0.0017279999999999518 };
    }

    public abstract void selectSlot(final int p0);
}
