/*
 * Scrolls a list of entries by translating OpenGL drawing vertically by scrollOffset2, which stays
 * between zero and the negative overflow of the content beyond the pane height. beginScroll pushes
 * the matrix and applies decaying wheel velocity, the caller draws the entries, and endScroll pops
 * the matrix, clamps the offset, steps it while the thumb is dragged and draws the scrollbar. The
 * two calls must be paired each frame so the matrix stack stays balanced. drawTextColor turns a
 * press on the scrollbar into dragging, which endScroll ends once the left mouse button is up.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public abstract class ScrollPane extends Widget3 {

   private Packet packet;
   public int scrollOffset2;
   private int scrollPosY;
   public boolean dragging;
   public int viewportLeft;
   public double scrollVelocity;
   private float lastDragOffset;
   private boolean buttonDown;
   public boolean clicked;
   private CrashReport renderer;
   public int contentHeight;


{
      this.scrollVelocity = 0.0D;
      this.scrollOffset2 = 0;
      this.contentHeight = 0;
      this.clicked = false;
      this.dragging = false;
   }

   public final void beginScroll(int mouseX, int mouseY) {
      if(this.isMouseOver(mouseX, mouseY)) {
         // Velocity decays by a twenty-fifth per frame, and that step is added to the offset:
         // velocity 100 gives step 4, so the offset grows by 4 and velocity becomes 96.
         double step = (double)Math.round(this.scrollVelocity / 25.0D);
         this.scrollVelocity -= step;
         if(this.scrollVelocity != 0.0D) {
            this.scrollOffset2 = (int)((double)this.scrollOffset2 + step);
         }
      } else {
         // Leaving the pane drops any remaining momentum.
         this.scrollVelocity = 0.0D;
      }

      // clicked is only set by endScroll, so the first frame is unclamped; afterwards the offset
      // stays in [height - contentHeight, 0], e.g. content 300 and height 100 allow -200 to 0.
      if(this.clicked) {
         if(this.scrollOffset2 < -this.contentHeight + this.height) {
            this.scrollOffset2 = -this.contentHeight + this.height;
            this.scrollVelocity = 0.0D;
         }

         if(this.scrollOffset2 > 0) {
            this.scrollOffset2 = 0;
            this.scrollVelocity = 0.0D;
         }
      }

      GL11.glPushMatrix();
      GL11.glTranslatef(0.0F, (float)this.scrollOffset2, 0.0F);
   }

   // the scroll before and after the entries, under the names that the module grid calls
   public final void drawBackground(int mouseX, int mouseY) {
      this.beginScroll(mouseX, mouseY);
   }

   public final void clearSelection(int mouseX, int mouseY) {
      this.endScroll(mouseX, mouseY);
   }

   public ScrollPane(float scale, int viewportLeft, int y, int width, int height) {
      super(scale);
      this.viewportLeft = viewportLeft;
      this.posX = viewportLeft;
      this.posY = y;
      this.width = width;
      this.height = height;
   }

   public final void endScroll(int mouseX, int mouseY) {
      this.clicked = true;
      GL11.glPopMatrix();
      // Content that fits the pane gets no scrollbar, and its offset is reset to zero below.
      boolean scrollable = this.contentHeight > this.height;
      if(this.dragging && !Mouse.isButtonDown(0)) {
         this.dragging = false;
      }

      // scrollbar track height, thumb size as a percentage of the track, thumb height and thumb position
      double trackHeight = (double)(this.height - 10);
      double totalHeight = (double)this.contentHeight;
      // With height 110 and content 400: track 100, thumbPercent 25, thumb 25 high; an offset of
      // -200 gives thumbOffset -50, so the thumb sits 50 lower.
      double thumbPercent = trackHeight / totalHeight * 100.0D;
      double thumbHeight = trackHeight / 100.0D * thumbPercent;
      double thumbOffset = (double)this.scrollOffset2 / 100.0D * thumbPercent;
      if(scrollable) {
         int viewHeight = this.height;
         boolean overThumb = mouseX > (this.posX + this.width - 9) * this.scale && mouseX < (this.posX + this.width - 3) * this.scale && mouseY > (this.posY + 11 - thumbOffset) * this.scale && mouseY < (this.posY + 8 + thumbHeight - thumbOffset) * this.scale;
         boolean overTrack = mouseX > (this.posX + this.width - 9) * this.scale && mouseX < (this.posX + this.width - 3) * this.scale && mouseY > (this.posY + 11) * this.scale && mouseY < (this.posY + 6 + trackHeight - 3.0D) * this.scale;
         if(this.dragging) {
            // A step makes lastDragOffset equal the offset, so the next frame takes the else
            // branch, which sets it to 1 (a value no clamped offset equals) while the mouse is
            // outside the thumb's middle half, letting the frame after that step again.
            if((float)this.scrollOffset2 != this.lastDragOffset && (double)this.lastDragOffset != thumbHeight / 2.0D && (double)this.lastDragOffset != thumbHeight / 2.0D + -this.contentHeight + viewHeight) {
               if(mouseY > (this.posY + 11 + thumbHeight - thumbHeight / 4.0D - thumbOffset) * this.scale) {
                  // Content 400 moves about 5.7 per step; the int cast truncates toward zero, so
                  // -200 becomes -205.
                  this.scrollOffset2 = (int)((double)this.scrollOffset2 - totalHeight / 70.0D);
               } else if(mouseY < (this.posY + 11 + thumbHeight / 4.0D - thumbOffset) * this.scale) {
                  this.scrollOffset2 = (int)((double)this.scrollOffset2 + totalHeight / 70.0D);
               }

               this.lastDragOffset = (float)this.scrollOffset2;
            } else if(mouseY > (this.posY + 11 + thumbHeight - thumbHeight / 4.0D - thumbOffset) * this.scale || mouseY < (this.posY + 11 + thumbHeight / 4.0D - thumbOffset) * this.scale) {
               this.lastDragOffset = 1.0F;
            }
         }

         if(this.scrollOffset2 < -this.contentHeight + viewHeight) {
            this.scrollOffset2 = -this.contentHeight + viewHeight;
            this.scrollVelocity = 0.0D;
         }

         if(this.scrollOffset2 > 0) {
            this.scrollOffset2 = 0;
            this.scrollVelocity = 0.0D;
         }

         // The track is drawn with radius 2 and a different colour while hovered off the thumb;
         // the thumb has radius 4 and changes colour when hovered or dragged.
         CircleRenderer.draw(this.posX + this.width - 6, this.posY + 11, this.posX + this.width - 4, (double)(this.posY + 6) + trackHeight - 3.0D, 2.0D, overTrack && !overThumb?1862270976:1056964608);
         CircleRenderer.draw(this.posX + this.width - 7, (double)(this.posY + 11) - thumbOffset, this.posX + this.width - 3, (double)(this.posY + 8) + thumbHeight - thumbOffset, 4.0D, !overThumb && !this.dragging?-12418828:-16629505);
      }

      if(!scrollable && this.scrollOffset2 != 0) {
         this.scrollOffset2 = 0;
      }

   }

   @Override
   public void drawText(int mouseX, int mouseY, float partialTicks) {
      this.render(mouseX, mouseY, partialTicks);
   }

   @Override
   public void drawTextColor(int mouseX, int mouseY, int mouseButton) {
      // The click reaches the pane's own handler before the scrollbar test.
      this.mouseClicked(mouseX, mouseY, mouseButton);
      double trackHeight = (double)(this.height - 10);
      double thumbPercent = trackHeight / (double)this.contentHeight * 100.0D;
      double thumbHeight = trackHeight / 100.0D * thumbPercent;
      double thumbOffset = (double)this.scrollOffset2 / 100.0D * thumbPercent;
      boolean overThumb = mouseX > (this.posX + this.width - 9) * this.scale && mouseX < (this.posX + this.width - 3) * this.scale && mouseY > (this.posY + 11 - thumbOffset) * this.scale && mouseY < (this.posY + 8 + thumbHeight - thumbOffset) * this.scale;
      boolean overTrack = mouseX > (this.posX + this.width - 9) * this.scale && mouseX < (this.posX + this.width - 3) * this.scale && mouseY > (this.posY + 11) * this.scale && mouseY < (this.posY + 6 + trackHeight - 3.0D) * this.scale;
      // && binds tighter than ||, so any button over the thumb starts a drag, but only the left
      // button over the track does.
      if(mouseButton == 0 && overTrack || overThumb) {
         this.dragging = true;
      }

   }

   public abstract void onDrawBackground(LayoutElement element);

   public abstract boolean acceptsElement(LayoutElement element);
}
