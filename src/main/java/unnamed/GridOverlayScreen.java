/*
 * Lets the user place a layout element by moving the cursor over a screen split into a
 * three-by-three grid whose bottom middle cell is halved. Each frame, renderButtons maps the
 * cursor to an Anchor, highlights that cell, sets the element's alignment to it and derives
 * padding from the cursor's offset within the cell. That padding is clamped to the screen borders
 * unless the right button is held. A left click fixes the alignment, plays a sound and replaces
 * this overlay with a new ItemListScreen whose left panel takes the parent's panel location.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class GridOverlayScreen extends ScreenOverlay {
   /** The client's menu opened last, under the name that its slots open this overlay and their settings panel on; set by the menu. */
   public static ItemListScreen pane;

   /**
    * Screen this overlay was opened from; only its leftPanel location is read, when a click opens
    * the replacement screen.
    */
   private ItemListScreen parent;

   /**
    * Element being placed; renderButtons rewrites its alignment and padding every frame.
    */
   private LayoutElement gridView;

   private Settings config;

   private EntryBuilder context;

   private AbstractConnector cursor;

   private StripedCounter tooltip;

   /**
    * The element is enabled at once so it is drawn while being placed.
    */
   public GridOverlayScreen(ItemListScreen context, LayoutElement gridView) {
      gridView.setEnabled(true);
      this.gridView = gridView;
      this.parent = context;
   }

   /**
    * Key presses have no effect on this overlay.
    */
   @Override
   public final void onKeyTyped(char typedChar, int keyCode) {
   }

   /**
    * Releases do nothing; placement is committed on the press.
    */
   @Override
   public final void handleMouseReleased(int mouseX, int mouseY, int state) {
   }

   @Override
   public final void renderButtons(int x, int y, float partialTicks) {
      renderOverlay();

      // Lines splitting the screen into thirds; the bottom middle cell is split in half
      CircleRenderer.drawRect(0.0D, (double) (this.height / 3), (double) this.width, (double) (this.height / 3) + 0.5D
                  , 0.0D, 1862270976);
      // height / 3 << 1 doubles the integer third, e.g. height 250 gives 83 and then 166 rather
      // than 166.67; each line is 0.5 thick.
      CircleRenderer.drawRect(0.0D, (double) (this.height / 3 << 1), (double) this.width, (double)
                              (this.height / 3 << 1) + 0.5D, 0.0D, 1862270976);
      CircleRenderer.drawRect((double) (this.width / 3), 0.0D, (double) (this.width / 3) + 0.5D, (double) this.height, 0.0D
                              , 1862270976);
      CircleRenderer.drawRect((double) (this.width / 3 << 1), 0.0D, (double) (this.width / 3 << 1) + 0.5D, (double)
                              this.height, 0.0D, 1862270976);
      // Divider of the halved bottom middle cell at width/3 + width/6, running only over the
      // bottom third.
      CircleRenderer.drawRect((double) (this.width / 3 + this.width / 6), (double) (this.height / 3 << 1), (double)
                  (this.width / 3 + this.width / 6) + 0.5D, (double) this.height, 0.0D, 1862270976);

      // Divides out both the tick scale and the element's label scale, e.g. tick scale 2 and label
      // scale 0.5 give 1.
      float textScale = 1.0F / ClientMain.getTickScale() / this.gridView.getLabelScale();

      MipLevelSize bounds = new MipLevelSize(this.gameClient,
                                             this.gameClient.width, this.gameClient.height);

      Anchor pos = I18n.mapAnchor((float) x, (float) y, bounds);
      // Holds the top-left corner of the cell under the cursor; a mapped ordinal of 1, or any
      // ordinal without a case, leaves it at 0,0. E.g. width 480, height 270 and case 8 give 240,
      // 180.
      float[] lines = new float[]{0.0F, 0.0F};
      switch(HitZoneMap.ordinalMap[pos.ordinal()]) {
      case 2:
         lines[0] = (float) bounds.width / 3.0F * 2.0F;
         lines[1] = 0.0F;
         break;
      case 3:
         lines[0] = (float) bounds.width / 3.0F;
         lines[1] = 0.0F;
         break;
      case 4:
         lines[0] = 0.0F;
         lines[1] = (float) bounds.height / 3.0F;
         break;
      case 5:
         lines[0] = (float) bounds.width / 3.0F * 2.0F;
         lines[1] = (float) bounds.height / 3.0F;
         break;
      case 6:
         lines[0] = (float) bounds.width / 3.0F;
         lines[1] = (float) bounds.height / 3.0F;
         break;
      case 7:
         lines[0] = 0.0F;
         lines[1] = (float) bounds.height / 3.0F * 2.0F;
         break;
      case 8:
         lines[0] = (float) bounds.width / 3.0F + (float) bounds.width / 6.0F;
         lines[1] = (float) bounds.height / 3.0F * 2.0F;
         break;
      case 9:
         lines[0] = (float) bounds.width / 3.0F;
         lines[1] = (float) bounds.height / 3.0F * 2.0F;
         break;
      case 10:
         lines[0] = (float) bounds.width / 3.0F * 2.0F;
         lines[1] = (float) bounds.height / 3.0F * 2.0F;
      }

      // Highlight the cell under the cursor; the two bottom middle halves are half as wide
      Anchor anchorPos = I18n.mapAnchor(x, y, bounds);
      if(anchorPos != Anchor.NONE) {
         // Full cells span a third of each side, the two bottom middle halves only width/6; NONE
         // draws no highlight.
         if(anchorPos != Anchor.BOTTOM_CENTER_LEFT && anchorPos != Anchor.BOTTOM_CENTER_RIGHT) {
            ScreenDrawer.drawRect(lines[0], lines[1], lines[0] + bounds.width / 3, lines[1] + bounds
                              .height / 3, 788529152);
         } else {
            ScreenDrawer.drawRect(lines[0], lines[1], lines[0] + bounds.width / 6, lines[1] + bounds
                              .height / 3, 788529152);
         }
      }

      int listWidth = bounds.width;
      int listHeight = bounds.height;
      LayoutElement element = this.gridView;
      MipLevelSize sidebarInfo = bounds;
      Anchor gridStartPos = I18n.mapAnchor((float) x, (float) y, bounds);
      // Element size in screen units: its offsets times its label scale.
      float labelWidth = element.offsetX * element.getLabelScale();
      float labelHeight = element.offsetY * element.getLabelScale();
      // Offset inside the cell that the padding is measured from: half the element size from the
      // near edge, a sixth of the screen for a middle column or row, or a third minus half the
      // element size for the far column or bottom row. E.g. case 5, width 480, element 60 wide
      // gives 160 - 30 = 130.
      float[] lineCounter = new float[]{0.0F, 0.0F};
      switch(HitZoneMap.ordinalMap[gridStartPos.ordinal()]) {
      case 1:
         lineCounter[0] = labelWidth / 2.0F;
         lineCounter[1] = labelHeight / 2.0F;
         break;
      case 2:
         lineCounter[0] = (float) sidebarInfo.width / 3.0F - labelWidth / 2.0F;
         lineCounter[1] = labelHeight / 2.0F;
         break;
      case 3:
         lineCounter[0] = (float) sidebarInfo.width / 6.0F;
         lineCounter[1] = labelHeight / 2.0F;
         break;
      case 4:
         lineCounter[0] = labelWidth / 2.0F;
         lineCounter[1] = (float) sidebarInfo.height / 6.0F;
         break;
      case 5:
         lineCounter[0] = (float) sidebarInfo.width / 3.0F - labelWidth / 2.0F;
         lineCounter[1] = (float) sidebarInfo.height / 6.0F;
         break;
      case 6:
         lineCounter[0] = (float) sidebarInfo.width / 6.0F;
         lineCounter[1] = (float) sidebarInfo.height / 6.0F;
         break;
      case 7:
         lineCounter[0] = labelWidth / 2.0F;
         lineCounter[1] = (float) sidebarInfo.height / 3.0F - labelHeight / 2.0F;
         break;
      case 8:
         lineCounter[0] = labelWidth / 2.0F;
         lineCounter[1] = (float) sidebarInfo.height / 3.0F - labelHeight / 2.0F;
         break;
      case 9:
         lineCounter[0] = (float) sidebarInfo.width / 6.0F - labelWidth / 2.0F;
         lineCounter[1] = (float) sidebarInfo.height / 3.0F - labelHeight / 2.0F;
         break;
      case 10:
         lineCounter[0] = (float) sidebarInfo.width / 3.0F - labelWidth / 2.0F;
         lineCounter[1] = (float) sidebarInfo.height / 3.0F - labelHeight / 2.0F;
         break;
      default:
         break;
      }

      // Only a change of cell resets the padding to zero; otherwise the previous frame's padding
      // stays until the new one is set below.
      if(anchorPos != this.gridView.alignment) {
         this.gridView.setAlignment(anchorPos);
         this.gridView.setPadding(0.0F, 0.0F);
      }

      // Guide lines about 2 px inside each edge are drawn only while the right button is up, the
      // same condition as the clamp below.
      if(!Mouse.isButtonDown(1)) {
         CircleRenderer.drawRect(2.0D, 0.0D, 2.5D, (double) listHeight, 0.0D, -15599126);
         CircleRenderer.drawRect((double) ((float) listWidth - 2.5F), 0.0D, (double) (listWidth - 2), (double)
                                 listHeight, 0.0D, -15599126);
         CircleRenderer.drawRect(0.0D, 2.0D, (double) listWidth, 2.5D, 0.0D, -15599126);
         CircleRenderer.drawRect(0.0D, (double) ((float) listHeight - 3.5F), (double) listWidth, (double) (listHeight -
                                 3), 0.0D, -15599126);
      }

      // Padding is the cursor minus the cell origin minus the in-cell offset, e.g. x 300, origin
      // 320, offset 130 gives -150.
      float gridPadX = (float) x - lines[0] - lineCounter[0];
      float gridPadY = (float) y - lines[1] - lineCounter[1];
      float[] sidebarSize;
      // Holding the right button skips the clamp, so the element may go past the margins.
      if(!Mouse.isButtonDown(1)) {
         // Keep the element inside the screen borders
         sidebarSize = this.gridView.computePosition(bounds, false);
         float scaledWidth = (float)((int)(this.gridView.offsetX * this.gridView.getLabelScale()));
         element = this.gridView;
         // A left edge under 3 px is padded to sit at exactly 3; otherwise a right edge past width
         // - 3 is pulled back and truncated to a whole pixel.
         if(gridPadX + sidebarSize[0] < 3.0F) {
            gridPadX = -sidebarSize[0] + 3.0F;
         } else if(gridPadX + sidebarSize[0] * element.getLabelScale() + scaledWidth > (float) (this.width - 3)) {
            gridPadX = (float)((int)((float) this.width - sidebarSize[0] * element.getLabelScale()
                                     - scaledWidth - 3.0F));
         }

         float scaledHeight = (float)((int)(this.gridView.offsetY * this.gridView.getLabelScale()));
         element = this.gridView;
         // Same clamp vertically, with a 2 px margin.
         if(gridPadY + sidebarSize[1] < 2.0F) {
            gridPadY = -sidebarSize[1] + 2.0F;
         } else if(gridPadY + sidebarSize[1] * element.getLabelScale() + scaledHeight > (float) (this.height - 2)) {
            gridPadY = (float)((int)((float) this.height - sidebarSize[1] * element.getLabelScale()
                                     - scaledHeight - 2.0F));
         }
      }

      // Set every frame, clamped or not.
      this.gridView.setPadding(gridPadX, gridPadY);
      // The two pushes are matched by the two pops at the end; render and the backdrop use the
      // outer matrix, the label the inner scaled one.
      GL11.glPushMatrix();
      this.gridView.render(bounds);
      // Backdrop reaching 2 px past the element's offsetX by offsetY size on every side.
      CircleRenderer.drawRect(-2.0D, -2.0D, (double) (2.0F + this.gridView.offsetX), (double) (2.0F + this.gridView
                              .offsetY), 4.0D, 551805923);
      GL11.glPushMatrix();
      GL11.glScalef(textScale, textScale, textScale);
      // The label is drawn only while this setting is on.
      if((Boolean) ClientMain.getInstance().fullscreen.cursor.getValue()) {
         // With the cursor near the top (y under 9) the label goes below the element, offsetY
         // divided by textScale because the matrix is scaled; otherwise it sits getMaxCount plus 4
         // above.
         float cormirror = y < 9?this.gridView.offsetY / textScale:-ClientMain.getInstance().connection
                            .getMaxCount() - 4;
         // Text alignment picks x: 0 for case 1, centred over the element for case 2, flush with
         // its right edge for case 3; any other value draws nothing.
         switch(LabelAlignmentMap.ordinalMap[I18n.getTextAlignment(this.gridView
                           .alignment).ordinal()]) {
         case 1:
            ClientMain.getInstance().connection.drawLabel(this.gridView.label, 0.0D, (double)
                                    cormirror, -1);
            break;
         case 2:
            float cor = this.gridView.offsetX / textScale / 2.0F - (float) ClientMain.getInstance().connection
                            .getStringWidth(this.gridView.label) / 2.0F;
            ClientMain.getInstance().connection.drawLabel(this.gridView.label, (double) cor, (double)
                                    cormirror, -1);
            break;
         case 3:
            float cor1 = this.gridView.offsetX / textScale - (float) ClientMain.getInstance().connection
                             .getStringWidth(this.gridView.label);
            ClientMain.getInstance().connection.drawLabel(this.gridView.label, (double) cor1, (double)
                                    cormirror, -1);
            break;
         default:
            break;
         }
      }

      GL11.glPopMatrix();
      GL11.glPopMatrix();
   }

   @Override
   public final void getChunk() {
   }

   @Override
   public final void handleMousePressed(int mouseX, int mouseY, int mousePress) {
      // Only button 0 acts; other buttons are ignored.
      if(mousePress == 0) {
         MipLevelSize bounds = new MipLevelSize(this.gameClient, this.gameClient
                                                .width, this.gameClient.height);
         Anchor pos = I18n.mapAnchor(mouseX, mouseY, bounds);
         // The alignment is taken again from the clicked cell, not from the last frame.
         this.gridView.setAlignment(pos);
         GameClient loader = GameClient.getInstance();
         // The sound is scaled by 1.0.
         StyledGlyph sound = StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281])
                                                      , 1.0F);
         loader.eventLoop.playSound(sound);
         this.gridView.setEnabled(true);
         // The new screen replaces this overlay; its left panel is made active and shown, placed
         // at the parent's left panel location, and its version is reset to 0.
         ItemListScreen screen = new ItemListScreen();
         this.gameClient.setCurrentScreen(screen);
         screen.activeLayer = screen.leftPanel;
         screen.activeLayer.hidden = false;
         screen.activeLayer.location = this.parent.leftPanel.location;
         screen.activeLayer.version = 0;
      }
   }

   /**
    * Nothing to do once loading is done.
    */
   @Override
   public final void doneLoading() {
   }
}
