/*
 * Container screen for a BrewingStand, built on a StatusBarLayout of the given inventory and
 * stand. The background pass draws a centered texture plus two overlays driven by the stand's
 * brewTime, and the foreground pass writes the stand's name and a second label.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class StatusBarWidget extends ContainerScreen2 {
   private ParsedIdentifier identifier;
   private BrewingStand foodStats;
   private static ResourceLocation barTexture = new ResourceLocation(StringTable9.strings[118]);

   @Override
   public final void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
      // Resetting the color to opaque white keeps earlier GL color state from tinting the texture.
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.gameClient.textureManager.bindTexture(barTexture);
      int left = (this.width - this.xSize) / 2;
      int top = (this.height - this.ySize) / 2;
      this.drawTexturedRect(left, top, 0.0F, 0.0F, this.xSize, this.ySize);
      int level = this.foodStats.brewTime;
      if(level > 0) {
         int barHeight;
         // The bar shrinks as brewTime grows: level 100 gives 28 * 0.75 = 21 pixels, and level 400
         // or more gives 0, so nothing is drawn.
         if((barHeight = (int)(28.0F * (1.0F - (float)level / 400.0F))) > 0) {
            this.drawTexturedRect(left + 97, top + 16, 176.0F, 0.0F, 9, barHeight);
         }

         // Level is positive here, so level / 2 % 7 is always 0 to 6 and every case sets
         // barHeight; level 100 gives 50 % 7 = 1, so a height of 24.
         switch(level / 2 % 7) {
         case 0:
            barHeight = 29;
            break;
         case 1:
            barHeight = 24;
            break;
         case 2:
            barHeight = 20;
            break;
         case 3:
            barHeight = 16;
            break;
         case 4:
            barHeight = 11;
            break;
         case 5:
            barHeight = 6;
            break;
         case 6:
            barHeight = 0;
         }

         if(barHeight > 0) {
            // The overlay is bottom-aligned: its top moves down by 29 - barHeight and the
            // texture's V offset moves with it, so only the lower part of the frame shows.
            this.drawTexturedRect(left + 65, top + 14 + 29 - barHeight, 185.0F, (float)(29 - barHeight), 12, barHeight);
         }
      }

   }

   public StatusBarWidget(Evaluator inventory, BrewingStand stand) {
      super(new StatusBarLayout(inventory, stand));
      this.foodStats = stand;
   }

   @Override
   public final void packFlags(int mouseX, int mouseY) {
      // Names for which isSolid is true are drawn as they are; others are treated as translation
      // keys.
      String title = this.foodStats.isSolid() ? this.foodStats.getName() : I18n.translate(this.foodStats.getName());
      this.fontRenderer.drawString(title, this.xSize / 2 - this.fontRenderer.getStringWidth(title) / 2, 6, 4210752);
      // Placed at ySize - 94, measured from the bottom of the panel.
      this.fontRenderer.drawString(I18n.translate(ConstantStrings.stringPool[689]), 8, this.ySize - 96 + 2, 4210752);
   }
}
