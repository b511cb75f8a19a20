/*
 * A scrollable panel that turns wheel input into an offset scrollY and draws a draggable
 * scrollbar. handleMouseInput adds wheel deltas to scrollVelocity. scrollUp, scrollDown or one of
 * the wrappers then applies that velocity to scrollY, clamps it, and pushes a GL matrix translated
 * for the content. layout must follow, since it pops that matrix, ends or applies a drag, clamps
 * again and draws the track and thumb. scrollY runs from 0 at the top down to height -
 * contentHeight.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class ScrollPanel extends Widget2 {

   public float scrollY;
   public float contentHeight;
   public double scrollVelocity = 0.0D;
   public boolean pressed;
   private float viewportHeight;
   private RandomBiomeLayer scrollBar;
   public boolean dragging;
   private WordWrapper drawer;
   public boolean rendering;
   private Widget2 clipBounds;


   public final boolean isScrollable() {
      // Equal heights count as not scrollable.
      return this.contentHeight > this.height;
   }

   @Override
   public final boolean contains(float mouseX, float mouseY) {
      // The x edges count as inside; the y edges do not.
      return mouseX >= this.posX && mouseX <= this.posX + this.width && mouseY > this.posY && mouseY < this.posY + this.height;
   }

   @Override
   public final boolean mouseClicked(float mouseX, float mouseY, int button, boolean allowDrag) {
      // This only starts a drag. layout ends it when button 0 is released, and the method always
      // reports false.
      if(this.contains(mouseX, mouseY) && allowDrag) {
         this.dragging = true;
      }

      return false;
   }

   public final void scrollDown(float mouseX, float mouseY, boolean wheelActive) {
      // Pending velocity is used only with the wheel active and the mouse inside clipBounds, or
      // when there is no clipBounds. Divided by 8, a velocity of 68.57 moves 8.57 units, and here
      // it is subtracted.
      if(wheelActive && (this.clipBounds == null || this.clipBounds.contains(mouseX, mouseY)) && this.scrollVelocity != 0.0D) {
         this.scrollY = (float)((double)this.scrollY - this.scrollVelocity / 8.0D);
         this.scrollVelocity = 0.0D;
      }

      // Clamping waits until layout has set rendering. Height 100 and content 300 give a range of
      // -200 to 0.
      if(this.rendering) {
         if(this.scrollY < -this.contentHeight + this.height) {
            this.scrollY = -this.contentHeight + this.height;
            this.scrollVelocity = 0.0D;
         }

         if(this.scrollY > 0.0F) {
            this.scrollY = 0.0F;
            this.scrollVelocity = 0.0D;
         }
      }

      GL11.glPushMatrix();
      // This push is balanced by the glPopMatrix in layout. It translates by -scrollY, the
      // opposite sign of scrollUp.
      GL11.glTranslatef(0.0F, -this.scrollY, 0.0F);
   }

   // the close, under the name that ScrollableItemList hands it on by
   public final void scrollDown() {
      this.close();
   }

   public final void scrollUp(float mouseX, float mouseY, boolean wheelActive) {
      if(wheelActive && (this.clipBounds == null || this.clipBounds.contains(mouseX, mouseY)) && this.scrollVelocity != 0.0D) {
         // Adding the velocity means a positive wheel delta moves scrollY toward 0, the top.
         this.scrollY = (float)((double)this.scrollY + this.scrollVelocity / 8.0D);
         this.scrollVelocity = 0.0D;
      }

      if(this.rendering) {
         if(this.scrollY < -this.contentHeight + this.height) {
            this.scrollY = -this.contentHeight + this.height;
            this.scrollVelocity = 0.0D;
         }

         if(this.scrollY > 0.0F) {
            this.scrollY = 0.0F;
            this.scrollVelocity = 0.0D;
         }
      }

      GL11.glPushMatrix();
      // A negative scrollY shifts the drawn content upward.
      GL11.glTranslatef(0.0F, this.scrollY, 0.0F);
   }

   @Override
   public final void handleMouseInput() {
      int wheel;
      // A wheel delta of 120 adds 68.57. Deltas add up until a scroll method uses them. Because
      // this tests >=, they also add up when the heights are equal.
      if((wheel = Mouse.getEventDWheel()) != 0 && this.contentHeight >= this.height) {
         this.scrollVelocity += (double)(wheel / 1.75F);
      }

   }

   public final void preRender(float mouseX, float mouseY, boolean wheelActive) {
      // These four wrappers all go through scrollUp, so each one pushes a matrix that layout must
      // pop.
      this.scrollUp(mouseX, mouseY, wheelActive);
   }

   public final void updateScroll(float mouseX, float mouseY, boolean wheelActive) {
      this.scrollUp(mouseX, mouseY, wheelActive);
   }

   public final void drawTrack(float mouseX, float mouseY, boolean wheelActive) {
      this.scrollUp(mouseX, mouseY, wheelActive);
   }

   public final void beginScroll(float mouseX, float mouseY, boolean wheelActive) {
      this.scrollUp(mouseX, mouseY, wheelActive);
   }

   public final void drawOverlayLayer(float mouseX, float mouseY, boolean enabled) {
      this.layout(mouseX, mouseY, enabled);
   }

   public ScrollPanel(Widget2 clipBounds) {
      this.clipBounds = clipBounds;
   }

   @Override
   public final void layout(float mouseX, float mouseY, boolean enabled) {
      // rendering stays true from now on, which turns on the clamping in the scroll methods.
      this.rendering = true;
      GL11.glPopMatrix();
      boolean scrollable = this.isScrollable();
      // The drag ends as soon as the button is up, even if the mouse is outside the panel.
      if(this.dragging && !Mouse.isButtonDown(0)) {
         this.dragging = false;
      }

      float viewHeight = this.height;
      // thumb size and offset, scaled by the visible share of the content
      float visiblePercent = viewHeight / this.contentHeight * 100.0F;
      float thumbHeight = viewHeight / 100.0F * visiblePercent;
      float thumbOffset = this.scrollY / 100.0F * visiblePercent;
      float clampHeight;
      // Dragging maps the mouse's share of the panel height onto the content. Mouse 50 into height
      // 100 with content 400 gives -200+12.5 = -187.5.
      if(Mouse.isButtonDown(0) && this.dragging) {
         float offsetY = mouseY - this.posY;
         float fraction = offsetY / this.height;
         this.scrollY = -(this.contentHeight * fraction) + thumbHeight / 2.0F;
      }

      if(scrollable) {
         clampHeight = this.height;
         // The hover test uses the thumb's bounds, not the track's.
         boolean hovered = mouseX >= this.posX && mouseX <= this.posX + this.width && mouseY > this.posY - thumbOffset && mouseY < this.posY + thumbHeight - thumbOffset;
         Mouse.isButtonDown(0);
         // A drag can set scrollY out of range, so it is clamped again here before drawing.
         if(this.scrollY < -this.contentHeight + clampHeight) {
            this.scrollY = -this.contentHeight + clampHeight;
            this.scrollVelocity = 0.0D;
         }

         if(this.scrollY > 0.0F) {
            this.scrollY = 0.0F;
            this.scrollVelocity = 0.0D;
         }

         // The track is drawn first so the thumb covers it. A hovered thumb uses the first of the
         // two colours.
         ScreenDrawer.drawRect(this.posX, this.posY, this.posX + this.width, this.posY + this.height, -13158601);
         ScreenDrawer.drawRect(this.posX, this.posY - thumbOffset, this.posX + this.width, this.posY + thumbHeight - thumbOffset, hovered?-52429:-4180940);
      }

      // Once the content fits, the offset snaps back to the top.
      if(!scrollable && this.scrollY != 0.0F) {
         this.scrollY = 0.0F;
      }

   }
}
