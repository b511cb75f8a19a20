/*
 * Draws one cosmetic as a clickable row and toggles that cosmetic when the row is pressed. The
 * draw pass shades the row on hover, shows a cape preview or the cosmetic's icon, its name and a
 * status dot. The click pass flips the cosmetic's visibility, switches off conflicting cosmetics
 * and then refreshes chatManager. The remaining methods are aliases, and their parameter types
 * decide which pass runs. The cosmetic given to the constructor is read on every draw and every
 * click.
 */
package unnamed;

public final class CapeButton extends Widget3 {
   private ErrorReport2 cosmetic;

   private ComparisonCondition TEXTURE_Z;

   private ResourceLocation IGNORED;

   public final void drawText(int map_x, int map_y, float partial_ticks) {
      // The bounds test is strict on all four edges. With posX 10 and width 100, only x from 11 to
      // 109 counts as inside, and the click handler uses the same test.
      boolean hovered = map_x > this.posX && map_x < this.posX + this.width && map_y > this.posY && map_y < this.posY + this.height;
      if(hovered) {
         ScreenDrawer.drawRect(this.posX, this.posY, this.posX + this.width, this.posY + this.height, 788529152);
      }

      // The colour is reset to opaque white because the status dot at the end of the previous draw
      // leaves its colour set in GL state, which would otherwise tint the preview and the icon.
      org.lwjgl.opengl.GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      // Capes set their texture through the hud and draw a scaled cape shape inside a pushed
      // matrix, so the translate and scale affect only the cape. Other cosmetics draw their icon
      // at the same point, 20 right and 7 down from the row's corner.
      if(this.cosmetic.getStyle() == ButtonStyle.CAPE) {
         GameClient.getInstance().hud.setText(this.cosmetic.getCapeTexture());
         org.lwjgl.opengl.GL11.glPushMatrix();
         org.lwjgl.opengl.GL11.glTranslatef(this.posX + 20, this.posY + 7, 0.0F);
         org.lwjgl.opengl.GL11.glScalef(0.25F, 0.13F, 0.25F);
         CircleRenderer.drawCape(0.0F, 0.0F, 2.0F, 7.0F, 44, 120);
         org.lwjgl.opengl.GL11.glPopMatrix();
      } else {
         CircleRenderer.drawIcon(this.cosmetic.getIcon(), 8.0F, this.posX + 20, this.posY + 7);
      }

      // The name starts 42 pixels in, past the dot and the preview. With the fixed height of 30,
      // it is drawn at posY + 10.
      ClientMain.getInstance().textRenderer.drawString(this.cosmetic.getName().replace(LiteralStrings.strings[85], LiteralStrings.strings[179]), this.posX + 42, this.posY + this.height / 2 - 5, -1342177281);
      // A translucent green dot means visible and a faint dark dot means hidden. The dot sits 8
      // pixels in, is vertically centred in the row and has radius 3.
      if(this.cosmetic.isVisible()) {
         org.lwjgl.opengl.GL11.glColor4f(0.0F, 0.8F, 0.0F, 0.45F);
      } else {
         org.lwjgl.opengl.GL11.glColor4f(0.0F, 0.0F, 0.0F, 0.25F);
      }

      CircleRenderer.drawCircle(this.posX + 8, this.posY + this.height / 2, 3.0D);
   }

   public final void drawTextColor(int mouse_x, int mouse_y, int mouse_buttons) {
      if(mouse_x > this.posX && mouse_x < this.posX + this.width && mouse_y > this.posY && mouse_y < this.posY + this.height) {
         // Any press inside the row plays the sound, whichever button was used.
         GameClient.getInstance().eventLoop.playSound(LangStrings.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
         // Turning a visible cosmetic off changes no other cosmetic.
         if(this.cosmetic.isVisible()) {
            this.cosmetic.setVisible(false);
         } else if(this.cosmetic.getStyle() == ButtonStyle.CAPE) {
            // Enabling a cape turns off every other cape.
            this.cosmetic.setVisible(true);
            // The list is fetched from displayFormatter on each click, so only the items it
            // returns are switched off. This cosmetic is skipped by reference and set visible
            // again after the loop.
            for(ErrorReport2 other : ClientMain.getInstance().displayFormatter.getMatchingItems()) {
               if(other != this.cosmetic && other.getStyle().equals(ButtonStyle.CAPE)) {
                  other.setVisible(false);
               }
            }

            this.cosmetic.setVisible(true);
         } else {
            // Enabling any other cosmetic turns off every other non-cape cosmetic.
            this.cosmetic.setVisible(true);
            // Capes are left alone in this loop, so one cape and one other cosmetic can be visible
            // at the same time.
            for(ErrorReport2 other : ClientMain.getInstance().displayFormatter.getMatchingItems()) {
               if(other != this.cosmetic && other.getStyle() != ButtonStyle.CAPE) {
                  other.setVisible(false);
               }
            }

            this.cosmetic.setVisible(true);
         }

         // The refresh follows every press inside the row, including one that only turned the
         // cosmetic off.
         ClientMain.getInstance().chatManager.refresh();
      }

   }

   /**
    * The scale argument is ignored; the widget always passes 1.0 and uses a fixed height of 30.
    */
   // the bounds and the drawing, under the names that the paged cosmetic screen calls them by
   public final void drawText(int posX, int posY, int width, int height) {
      // This overload only stores the bounds. The four-int signature selects it, unlike the
      // three-argument drawText, which draws.
      this.setBounds(posX, posY, width, height);
   }

   public final void drawTextColor(int mouseX, int mouseY, float partialTicks) {
      // A float third argument makes this call resolve to the drawing method, not to the click
      // handler of the same name.
      this.drawText(mouseX, mouseY, partialTicks);
   }

   // the click, under the names that the two cosmetic screens pass a press on by
   public final void handleDrag(int mouseX, int mouseY, int mouseButton) {
      // Both press names end in the int overload of drawTextColor, which is the click handler.
      this.drawTextColor(mouseX, mouseY, mouseButton);
   }

   public final void handleMousePressed(int mouseX, int mouseY, int mouseButton) {
      this.drawTextColor(mouseX, mouseY, mouseButton);
   }

   public CapeButton(ErrorReport2 cosmetic, float scale) {
      super(1.0F);
      // Height is assigned after super, so the fixed value replaces any height the superclass
      // constructor set.
      this.height = 30;
      new ResourceLocation(ConstantStrings.stringPool[566]);
      this.cosmetic = cosmetic;
   }
}
