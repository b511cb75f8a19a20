/*
 * A paged overlay with one CapeButton for each item that the mod list's getMatchingItems returns
 * at construction. renderButtons draws the entries of currentPage, five at most, inside a panel,
 * with arrow controls below once there are more than five. handleMousePressed moves currentPage
 * through those arrows and passes the press on to that page's entries. currentPage is the only
 * state the two methods share.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class TitleOverlayPage extends ScreenOverlay {
   private List entries = new ArrayList();
   private FloatingParticle resolution;
   private ResourceLocation leftArrowTexture = new ResourceLocation(StringTable4.strings[496]);
   private ResourceLocation rightArrowTexture = new ResourceLocation(LiteralStrings.strings[23]);
   private int currentPage;

   private UnicodeFontRenderer2 fontRenderer4;
   private ReflectiveAccessors pageArrowTexture;

   @Override
   public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
      super.renderButtons(mouseX, mouseY, partialTicks);
      // While the network client is not open, two centred message lines replace the panel and list
      // entirely.
      if (!ClientMain.getInstance().networkClient.isOpen()) {
         ClientMain.getInstance().soundEngine.drawCenteredString(StringTable4.strings[497], this.width / 2, this.height / 2 - 10, -1);
         ClientMain.getInstance().soundEngine.drawCenteredString(StringTable4.strings[498], this.width / 2, this.height / 2 + 4, -1);
      } else {
         // The panel reaches 100 pixels below the centre, so the arrow row, 80 to 100 below, sits
         // inside its bottom edge.
         CircleRenderer.drawGradientRect(this.width / 2 - 80, this.height / 2 - 78, this.width / 2 + 80, this.height / 2 + 100, 14.0D, -1342177281);
         if (this.entries.isEmpty()) {
            ClientMain.getInstance().soundEngine.drawCenteredLabel(StringTable4.strings[499], this.width / 2, this.height / 2 + 4, -6381922);
         } else {
            // The title shows the total entry count, not the count on this page.
            ClientMain.getInstance().profiler.drawCenteredLabel(StringTable4.strings[500] + this.entries.size() + LiteralStrings.strings[56], this.width / 2, this.height / 2 - 90, -1);
            int index = 0;
            float offsetY = 0.0F;

            // entries are shown five to a page
            for (Object entry : this.entries) {
               CapeButton button = (CapeButton) entry;
               ++index;
               // This draws positions from currentPage * 5 up to but not including the next
               // multiple of five, so page 1 shows positions 5 to 9.
               if (index - 1 >= this.currentPage * 5 && index - 1 < (this.currentPage + 1) * 5) {
                  button.setBounds(this.width / 2 - 76, (int) (this.height / 2 - 72 + offsetY), 152, button.height);
                  button.drawText(mouseX, mouseY, partialTicks);
                  // Stacking by each button's own height lets buttons of different heights follow
                  // one another without gaps.
                  offsetY += (float) button.height;
               }
            }

            if (this.entries.size() > 5) {
               // Hovered arrows draw at alpha 0.45 and others at 0.25. These regions must match
               // the ones in handleMousePressed, or the highlight and the click would disagree.
               GL11.glColor4f(0.0F, 0.0F, 0.0F, mouseX > this.width / 2 - 40 && mouseX < this.width / 2 - 1 && mouseY > this.height / 2 + 80 && mouseY < this.height / 2 + 100 ? 0.45F : 0.25F);
               CircleRenderer.drawTexture(this.leftArrowTexture, 4.0F, this.width / 2 - 10, this.height / 2 + 84);
               GL11.glColor4f(0.0F, 0.0F, 0.0F, mouseX > this.width / 2 + 1 && mouseX < this.width / 2 + 40 && mouseY > this.height / 2 + 80 && mouseY < this.height / 2 + 100 ? 0.45F : 0.25F);
               CircleRenderer.drawTexture(this.rightArrowTexture, 4.0F, this.width / 2 + 10, this.height / 2 + 84);
            }
         }
      }

      this.drawHeader(mouseX, mouseY);
   }

   public TitleOverlayPage() {
      this.currentPage = 0;
      for (ErrorReport2 item : ClientMain.getInstance().modList.getMatchingItems()) {
         this.entries.add(new CapeButton(item, 1.0F));
      }

   }

   @Override
   public final void handleMousePressed(int mouseX, int mouseY, int mouseButton) {
      super.handleMousePressed(mouseX, mouseY, mouseButton);
      if (this.entries.size() > 5) {
         // Neither region includes the three pixel columns around the centre, so a click there
         // turns no page.
         boolean overPrevious = mouseX > this.width / 2 - 40 && mouseX < this.width / 2 - 1 && mouseY > this.height / 2 + 80 && mouseY < this.height / 2 + 100;
         boolean overNext = mouseX > this.width / 2 + 1 && mouseX < this.width / 2 + 40 && mouseY > this.height / 2 + 80 && mouseY < this.height / 2 + 100;
         if (this.currentPage > 0 && overPrevious) {
            --this.currentPage;
            GameClient.getInstance().eventLoop.dispatch(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
         } else if (overNext && this.currentPage + 1 < this.entries.size() / 5.0F) {
            ++this.currentPage;
            GameClient.getInstance().eventLoop.dispatch(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
         }
      }

      // The press reaches only the entries on currentPage as it stands after any page change
      // above.
      int index = 0;
      for (Object entry : this.entries) {
         ++index;
         if (index - 1 >= this.currentPage * 5 && index - 1 < (this.currentPage + 1) * 5) {
            ((CapeButton) entry).handleMousePressed(mouseX, mouseY, mouseButton);
         }
      }

   }
}
