/*
 * Draws a vertically scrolling list of fixed-height slots with OpenGL and handles its mouse input,
 * leaving the slot count, the selection and each slot's drawing to a subclass. handleMouse is the
 * per-frame entry point. It first updates scroll state from button drags and wheel events. It then
 * bounds scrollAmount through clampScroll and getMaxScroll, and finally draws the background, the
 * visible slots, the edge overlays and a scroll bar, all shifted by scrollAmount. The fields
 * clickedY, scrollFactor and the last click index and time carry drag and double-click state from
 * one frame to the next.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public abstract class ScrollableList2 {
    private GameClient client;
    /**
     * When false, a list shorter than its viewport is pinned to the top instead of being centred,
     * as clampScroll shows.
     */
    private boolean scrollable;
    public int width;
    public int right;
    /** The top of the slot container. */
    private int top;
    /** The bottom of the slot container. */
    private int bottom;
    public int left;
    public int scrollBarWidth;
    /**
     * Lower edge of the overlay band drawn below bottom when scrollBarVisible is set.
     */
    private int innerBottom;
    /**
     * Pixels the content is shifted up; clampScroll can make it negative, which pushes short
     * content down.
     */
    public float scrollAmount;
    /**
     * Drag state: -1 means the button was up last frame and the next press starts a new click, -2
     * means the current press is ignored, and a value of 0 or more is the mouse y from the
     * previous frame of an active drag.
     */
    public float clickedY;

    public int mouseX;
    public int mouseY;

    private long lastClickTime;
    private ErrorReport errorReport;
    /**
     * The constructor sets this to 18; because it is public, callers may change it, and hit tests,
     * culling and wheel steps all follow it.
     */
    public int slotHeight;
    private int spareA;
    private int spare;
    /**
     * Multiplier from mouse movement to scroll movement during a drag; it is 1 for dragging the
     * content and negative for dragging the scroll bar.
     */
    private float scrollFactor;
    private boolean hasTileEntity;

    /**
     * Together with lastClickTime, this detects a second click on the same slot within 250 ms.
     */
    private int lastClickedIndex;

    private boolean clickable;
    public boolean drawBackground;
    public boolean scrollBarVisible;
    private int spareB;
    public boolean highlightSelected;

    /**
     * Gets the size of the list.
     */
    public abstract int getSize();

    public abstract boolean isSelected(int slot);

    public abstract void selectSlot(int slot, boolean doubleClicked);

    public abstract void drawSlot(int slot, int posY);

    /** Hook for a subclass to draw over the list; the base draws nothing there. */
    public void drawScreen(int mouseX, int mouseY, int x, int y) {
    }

    /**
     * Sets the default flags and starts clickedY at -2, so a press already held when the list
     * appears is ignored until the button has been seen up. The slot column is scrollBarWidth wide
     * and centred on width / 2.
     */
    public ScrollableList2(GameClient client, int width, int innerBottom, int top, int bottom, int slotHeight) {
        this.scrollable = true;
        this.scrollBarWidth = 220 * 1;
        this.clickedY = -2.0F;
        this.lastClickedIndex = -1;
        this.highlightSelected = true;
        this.scrollBarVisible = true;
        this.drawBackground = true;
        this.clickable = true;
        this.client = client;
        this.width = width;
        this.innerBottom = innerBottom;
        this.top = top;
        this.bottom = bottom;
        this.slotHeight = 18;
        this.left = 0;
        this.right = width;
    }

    /**
     * Gets the scrollable content height
     */
    public int getContentHeight() {
        // Assumes every slot takes exactly slotHeight pixels, for example 5 slots at 18 give 90.
        return this.getSize() * slotHeight;
    }

    /**
     * With a 200 px viewport, getMaxScroll is 196 minus the content height. For 5 slots of 18 that
     * is -106, halved to -53, so the scroll amount is forced to -53 and the list sits centred.
     * When scrollable is false the limit becomes 0 and the list stays at the top. The low bound is
     * applied first, so a negative limit wins over it.
     */
    public final void clampScroll() {
        int i = this.getMaxScroll();

        if (i < 0) {
            i /= 2;
        }

        if (!this.scrollable && i < 0) {
            i = 0;
        }

        if (this.scrollAmount < 0.0F) {
            this.scrollAmount = 0.0F;
        }

        if (this.scrollAmount > (float) i) {
            this.scrollAmount = (float) i;
        }
    }

    private int getMaxScroll() {
        // The 4 px subtracted matches the 4 px inset used when slots are positioned and
        // hit-tested.
        return this.getContentHeight() - (this.bottom - this.top - 4);
    }

    /**
     * Draws a strip of the tiled icon texture between y = startColor and y = endColor, spanning
     * left to left + width. The texture repeats every 32 px.
     */
    public void drawGradientRect(int startColor, int endColor, int b1, int b2) {

        Tessellator tessellator = Tessellator.instance;

        this.client.textureManager.bindTexture(ScreenDrawer.iconTexture);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        float f = 32.0F;
        tessellator.startDrawing(GL11.GL_QUADS);
        tessellator.setColorWithAlpha(4210752, 255);
        tessellator.addVertexWithUV((double) this.left, (double) endColor, 0.0D, (double) 0, (double) ((float) endColor / f));
        tessellator.addVertexWithUV((double) (this.left + width), (double) endColor, 0.0D, (double) ((float) width / f), (double) ((float) endColor / f));
        tessellator.setColorWithAlpha(4210752, 255);
        tessellator.addVertexWithUV((double) (this.left + width), (double) startColor, 0.0D, (double) ((float) width / f), (double) ((float) startColor / f));
        tessellator.addVertexWithUV((double) this.left, (double) startColor, 0.0D, (double) 0, (double) ((float) startColor / f));
        tessellator.draw();
    }

    public final void handleMouse(int mousePosX, int mousePosY) {
        this.mouseX = mousePosX;
        this.mouseY = mousePosY;
        int i = this.getSize();
        // The scroll bar is a 6 px column at a fixed offset from the list's horizontal centre, not
        // from left.
        int scrollX = this.width / 2 + 124;
        int k = scrollX + 6; // scrollbar End
        int l;

        // Both input branches are skipped while the mouse is outside the list, so clickedY keeps
        // its value until the mouse returns.
        boolean mouseOverList = mousePosX > this.left && mousePosX < this.right && mousePosY > this.top && mousePosY < this.bottom;



        // Mouse is over the list
        if (mouseOverList) {
            if (Mouse.isButtonDown(0) && this.clickable) {
                // If was not pressed on the last tic.
                if (this.clickedY == -1.0F) {

                    // Cleared when the click lands above the first entry.
                    boolean clickedOverList = true;

                    if (mousePosY >= this.top && mousePosY <= this.bottom) {
                        l = this.width / 2 - this.scrollBarWidth / 2;
                        int j1 = this.width / 2 + this.scrollBarWidth / 2;
                        // Converts the mouse y into content space. For example, with top 32,
                        // scrollAmount 10 and mouseY 70, k1 is 44, which divided by 18 selects
                        // slot 2.
                        int k1 = (mousePosY - this.top) + (int) this.scrollAmount - 4;
                        int l1 = k1 / this.slotHeight;

                        // Clicked on an entry.
                        if (mousePosX >= l && mousePosX <= j1 && l1 >= 0 && k1 >= 0 && l1 < i) {
                            // The comparison is made before lastClickedIndex and lastClickTime are
                            // updated, so it reads the previous click.
                            boolean doubleClicked = l1 == this.lastClickedIndex && GameClient.getTimeMillis() - this.lastClickTime < 250L;
                            this.selectSlot(l1, doubleClicked);
                            this.lastClickedIndex = l1;
                            this.lastClickTime = GameClient.getTimeMillis();
                        } else if (mousePosX >= l && mousePosX <= j1 && k1 < 0) {
                            // A press in the 4 px gap above the first slot is marked to be
                            // ignored, which sets clickedY to -2 below.
                            clickedOverList = false;
                        }

                        // Clicked on Scroll bar.
                        if (mousePosX >= scrollX && mousePosX <= k) {
                            // Makes the drag move scrollAmount by maxScroll divided by the free
                            // track length for each pixel. With a 200 px view and 360 px of
                            // content, the thumb is 111, the track is 89 and the maximum scroll is
                            // 164, so the factor is about -1.84. Dragging down 10 px then scrolls
                            // down about 18 px.
                            this.scrollFactor = -1.0F;
                            int l2 = this.getMaxScroll();

                            if (l2 <= 0) {
                                // Avoids a factor of zero or the wrong sign when nothing can
                                // scroll.
                                l2 = 1;
                            }

                            // The thumb size is computed the same way the scroll bar is drawn
                            // below, so drag speed matches what is shown.
                            int i3 = (this.bottom - this.top) * (this.bottom - this.top) / Math.max(1, this.getContentHeight());

                            if (i3 < 32) {
                                i3 = 32;
                            }

                            if (i3 > this.bottom - this.top - 8) {
                                i3 = this.bottom - this.top - 8;
                            }

                            this.scrollFactor /= (float) (this.bottom - this.top - i3) / (float) l2;
                        } else {
                            // A factor of 1 makes the content follow the pointer: dragging down
                            // lowers scrollAmount.
                            this.scrollFactor = 1.0F;
                        }

                        if (clickedOverList) {
                            this.clickedY = (float) mousePosY;
                        } else {
                            this.clickedY = -2.0F;
                        }
                    } else {
                        this.clickedY = -2.0F;
                    }
                } else if (this.clickedY >= 0.0F) {
                    // Applies only the movement since the last frame, then stores the new y as the
                    // reference point.
                    this.scrollAmount -= ((float) mousePosY - this.clickedY) * this.scrollFactor;
                    this.clickedY = (float) mousePosY;
                }
            } else {
                // Mouse wheel movement
                while (!this.client.gameSettings.exhausted && Mouse.next()) {
                    int wheelDeltaBase = Mouse.getEventDWheel();
                    

                    if (wheelDeltaBase != 0) {
                        if (wheelDeltaBase > 0) {
                            wheelDeltaBase = -1;
                        } else if (wheelDeltaBase < 0) {
                            wheelDeltaBase = 1;
                        }

                        int wheelDelta = (wheelDeltaBase) * this.slotHeight / 2;

                        this.scrollAmount += wheelDelta;
                    }

                    this.client.currentScreen.processMouseEvents();
                }

                // Marks the button as released, so the next press is treated as a new click.
                this.clickedY = -1.0F;
            }
        }

        // Runs every frame, before drawing, so wheel and drag changes and changes in list size
        // never leave scrollAmount out of range.
        this.clampScroll();
        GL11.glDisable(GL11.GL_LIGHTING); // GL_LIGHTING
        GL11.glDisable(GL11.GL_FOG); // GL_FOG
        Tessellator tessellator = Tessellator.instance;

        // Draw background
        if (this.drawBackground) {
            this.client.textureManager.bindTexture(ScreenDrawer.iconTexture);
            float texturePixels = 32.0F;
            GL11.glColor4f(1.0F, 1.0F, 1.0F, (float) 1);
            tessellator.startDrawing(GL11.GL_QUADS);
            tessellator.setColorOpaque(2105376);
            // Texture v is offset by scrollAmount, so the background scrolls together with the
            // slots.
            tessellator.addVertexWithUV((double) this.left, (double) this.bottom, 0.0D, (double) this.left / (double) texturePixels, (double) (this.bottom + (int) this.scrollAmount) / (double) texturePixels);
            tessellator.addVertexWithUV((double) this.right, (double) this.bottom, 0.0D, (double) this.right / (double) texturePixels, (double) (this.bottom + (int) this.scrollAmount) / (double) texturePixels);
            tessellator.addVertexWithUV((double) this.right, (double) this.top, 0.0D, (double) this.right / (double) texturePixels, (double) (this.top + (int) this.scrollAmount) / (double) texturePixels);
            tessellator.addVertexWithUV((double) this.left, (double) this.top, 0.0D, (double) this.left / (double) texturePixels, (double) (this.top + (int) this.scrollAmount) / (double) texturePixels);
            tessellator.draw();
        }

        // This is the left edge of the slot column plus 2. It is computed here but is not used in
        // the drawing below.
        int j2 = this.left + this.width / 2 - this.scrollBarWidth / 2 + 2;
        // Y of slot 0, which is the top inset of 4 px minus the scroll.
        int k2 = this.top + 4 - (int) this.scrollAmount;

        // Draw Slots
        {
            int j = k2;
            int listSize = this.getSize();
            Tessellator tess = Tessellator.instance;

            for (int idx = 0; idx < listSize; ++idx) {
                int slotY = j + idx * this.slotHeight;
                // With the scroll bar visible, slots that are partly inside the view are drawn and
                // the overlays hide the overflow. Without it, only slots that fit completely
                // between top and bottom are drawn.
                int visHeight = this.scrollBarVisible ? this.slotHeight - 4 : 0;

                if (slotY + (this.scrollBarVisible ? 0 : this.slotHeight - 4) > this.bottom || slotY + visHeight < this.top) {
                    continue;
                }

                visHeight = this.slotHeight - 4;

                // A grey quad 2 px larger than the slot, with a black quad inset 1 px inside it,
                // leaves a 1 px frame. Texturing is turned off so the quads use only the vertex
                // colours.
                if (this.highlightSelected && this.isSelected(idx)) {
                    int selL = this.left + (this.width / 2 - this.scrollBarWidth / 2);
                    int selR = this.left + this.width / 2 + this.scrollBarWidth / 2;
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                    GL11.glDisable(GL11.GL_TEXTURE_2D);
                    tess.startDrawing(GL11.GL_QUADS);
                    tess.setColorOpaque(8421504);
                    tess.addVertexWithUV(selL, slotY + visHeight + 2, 0.0D, 0.0D, 1.0D);
                    tess.addVertexWithUV(selR, slotY + visHeight + 2, 0.0D, 1.0D, 1.0D);
                    tess.addVertexWithUV(selR, slotY - 2, 0.0D, 1.0D, 0.0D);
                    tess.addVertexWithUV(selL, slotY - 2, 0.0D, 0.0D, 0.0D);
                    tess.setColorOpaque(0);
                    tess.addVertexWithUV(selL + 1, slotY + visHeight + 1, 0.0D, 0.0D, 1.0D);
                    tess.addVertexWithUV(selR - 1, slotY + visHeight + 1, 0.0D, 1.0D, 1.0D);
                    tess.addVertexWithUV(selR - 1, slotY - 1, 0.0D, 1.0D, 0.0D);
                    tess.addVertexWithUV(selL + 1, slotY - 1, 0.0D, 0.0D, 0.0D);
                    tess.draw();
                    GL11.glEnable(GL11.GL_TEXTURE_2D);
                }

                this.drawSlot(idx, slotY);
            }
        }

        GL11.glDisable(GL11.GL_DEPTH_TEST); // GL_DEPTH_TEST

        // Draw overlay
        if (scrollBarVisible) {
            // Covers slots that have scrolled above top or below bottom by repainting the bands
            // outside the view.
            this.drawGradientRect(0, this.top, 255, 255);
            this.drawGradientRect(this.bottom, this.innerBottom, 255, 255);
        }

        // Blending lets the per-vertex alpha below fade from opaque at the edge to clear 4 px
        // inside it.
        GL11.glEnable(GL11.GL_BLEND); // GL_BLEND
        GLStateManager.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ZERO, GL11.GL_ONE);
        GL11.glDisable(GL11.GL_ALPHA_TEST); // GL_ALPHA_TEST
        GL11.glShadeModel(GL11.GL_SMOOTH); // GL_SMOOTH
        GL11.glDisable(GL11.GL_TEXTURE_2D); // GL_TEXTURE_2D

        if (scrollBarVisible) {
            tessellator.startDrawing(GL11.GL_QUADS);
            tessellator.setColorWithAlpha(0, 0);
            tessellator.addVertexWithUV((double) this.left, (double) (this.top + 4), 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV((double) this.right, (double) (this.top + 4), 0.0D, 1.0D, 1.0D);
            tessellator.setColorWithAlpha(0, 255);
            tessellator.addVertexWithUV((double) this.right, (double) this.top, 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV((double) this.left, (double) this.top, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
            tessellator.startDrawing(GL11.GL_QUADS);
            tessellator.setColorWithAlpha(0, 255);
            tessellator.addVertexWithUV((double) this.left, (double) this.bottom, 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV((double) this.right, (double) this.bottom, 0.0D, 1.0D, 1.0D);
            tessellator.setColorWithAlpha(0, 0);
            tessellator.addVertexWithUV((double) this.right, (double) (this.bottom - 4), 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV((double) this.left, (double) (this.bottom - 4), 0.0D, 0.0D, 0.0D);
            tessellator.draw();
        }

        l = this.getMaxScroll();
        int i2;

        // Nothing is drawn when the content fits in the view. This also keeps the division below
        // from dividing by zero.
        if (l > 0) {
            i2 = (this.bottom - this.top) * (this.bottom - this.top) / this.getContentHeight();

            if (i2 < 32) {
                i2 = 32;
            }

            if (i2 > this.bottom - this.top - 8) {
                i2 = this.bottom - this.top - 8;
            }

            // Maps scroll to thumb position. With a track of 89, a maximum scroll of 164 and
            // scrollAmount 82, y is top + 44. A negative scroll is clamped to top.
            int y = (int) this.scrollAmount * (this.bottom - this.top - i2) / l + this.top;

            if (y < this.top) {
                y = this.top;
            }

            // Three quads are drawn in order: the dark track, the thumb, and a lighter quad 1 px
            // short on the right and bottom edges that gives the thumb a shaded rim.
            tessellator.startDrawing(GL11.GL_QUADS);
            tessellator.setColorWithAlpha(0, 255);
            tessellator.addVertexWithUV((double) scrollX, (double) this.bottom, 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV((double) k, (double) this.bottom, 0.0D, 1.0D, 1.0D);
            tessellator.addVertexWithUV((double) k, (double) this.top, 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV((double) scrollX, (double) this.top, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
            tessellator.startDrawing(GL11.GL_QUADS);
            tessellator.setColorWithAlpha(8421504, 255);
            tessellator.addVertexWithUV((double) scrollX, (double) (y + i2), 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV((double) k, (double) (y + i2), 0.0D, 1.0D, 1.0D);
            tessellator.addVertexWithUV((double) k, (double) y, 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV((double) scrollX, (double) y, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
            tessellator.startDrawing(GL11.GL_QUADS);
            tessellator.setColorWithAlpha(12632256, 255);
            tessellator.addVertexWithUV((double) scrollX, (double) (y + i2 - 1), 0.0D, 0.0D, 1.0D);
            tessellator.addVertexWithUV((double) (k - 1), (double) (y + i2 - 1), 0.0D, 1.0D, 1.0D);
            tessellator.addVertexWithUV((double) (k - 1), (double) y, 0.0D, 1.0D, 0.0D);
            tessellator.addVertexWithUV((double) scrollX, (double) y, 0.0D, 0.0D, 0.0D);
            tessellator.draw();
        }

        // Restores the GL state changed above, so later drawing is unaffected. Depth testing,
        // lighting and fog stay disabled.
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glShadeModel(GL11.GL_FLAT); // GL_FLAT
        GL11.glEnable(GL11.GL_ALPHA_TEST); // GL_ALPHA_TEST
        GL11.glDisable(GL11.GL_BLEND); // GL_BLEND
    }
}
