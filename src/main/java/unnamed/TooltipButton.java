/*
 * A button that optionally fills a flat rectangle, lets the superclass draw extras, centres its
 * label in a colour chosen by enabled and hover state, then draws an icon near its right edge.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class TooltipButton extends ButtonWidget3 {
   private ResourceLocation label2;
   private boolean drawBorder = true;

   private TooltipButton(int id, int x, int y, int width, int height, String text) {
      super(id, x, y, width, height, text);
   }

   @Override
   public final void drawButton(GameClient mc, int mouseX, int mouseY) {
      if (this.visible) {
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
         // Hover uses half-open bounds, so the right and bottom edge pixels are outside.
         this.hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
         super.getHoverState(this.hovered);
         if (this.drawBorder) {
            ScreenDrawer.drawRect(this.x, this.y, this.x + this.width, this.y + this.height, this.hovered ? -15395563 : -14540254);
         }

         this.drawExtra(mc, mouseX, mouseY);
         int textColor = -3092272;
         if (!this.enabled) {
            textColor = -986896;
         } else if (this.hovered) {
            textColor = -1;
         }

         // The label sits one pixel higher when the border is drawn.
         ClientMain.getInstance().fontRenderer.drawString(this.label, this.x + this.width / 2, this.y + this.height / 2 - (this.drawBorder ? 6 : 5), textColor);
         // The 0.3 alpha set here makes the icon translucent.
         GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.3F);
         CircleRenderer.drawCircleIcon(this.label2, 7.0F, this.x + this.width - 20, this.y + 5);
      }

   }

   public TooltipButton(int id, ResourceLocation icon, int x, int y, int width, int height, String text, boolean flag) {
      // Passes fixed id 4, y 0, width 65 and height 25 rather than the given id, y, width and
      // height; flag is not read, and the border is turned off.
      this(4, x, 0, 65, 25, text);
      this.drawBorder = false;
      this.label2 = icon;
   }
}
