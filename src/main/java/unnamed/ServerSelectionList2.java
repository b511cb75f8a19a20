/*
 * A scrolling list of named entries under a ColorPickerScreen, drawn in a centered column 175 wide
 * with rows 18 high. Each row carries a 16x16 icon at its right edge that shows whether the
 * entry's priority id is in the screen's selectedIds. The constructor loads entries from the
 * screen's game, turns off the background, highlight and scroll bar, and scrolls to the first
 * selected id. drawSlot draws rows and sets the screen's pending tooltip. selectSlot makes a row
 * the screen's selected entry and toggles its selection.
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class ServerSelectionList2 extends ScrollableList2 {
   private EntryProvider container;
   private TaskPumpThread taskPump;
   private ColorPickerScreen screen;
   private RandomRoomPiece roomPiece;
   private TextTrimmer trimmer;

   @Override
   public final void drawSlot(int slot, int y) {
      NamedValue5 entry = this.container.getItems().get(slot);
      if (entry.name.equals(StringConstants3.stringTable[677]) || entry.name.equals(StringTable11.strings[1008])) {
         new StringBuilder().append(StringTable11.strings[1009]).append(entry.priority).append(StringTable11.strings[835]).append(GameClient.getInstance().world.frameTimer.getClass().getSimpleName()).append(StringTable11.strings[56]);
      }

      ColorPickerScreen.drawCenteredString(this.screen.fontRenderer, entry.name, this.screen.width / 2, y + 3, 16777215);
      // Left edge of the centered column. With screen width 400 this is 200 - 87 = 113, using
      // integer division of 175.
      int x = this.screen.width / 2 - scrollBarWidth / 2;
      int w = scrollBarWidth;
      if (mouseX >= x + 4 && mouseY >= y && mouseX <= x + w + 4 && mouseY <= y + slotHeight) {
         String button = null;
         // Tooltip only over the toggle icon at the right edge of the row
         if (mouseX >= x + w - 16 - 4 && mouseX <= x + w) {
            button = this.screen.selectedIds.ids.contains(entry.priority) ? ButtonFactory.getLabel(StringTable8.strings[595]) : ButtonFactory.getLabel(StringTable8.strings[596]);
         }

         // Called even with null, so hovering the row but not the icon replaces any earlier
         // tooltip with null.
         ColorPickerScreen.setPendingText(this.screen, button);
      }

      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      GlFramebufferHelper.bindTexture(StringConstants3.stringTable[1007]);
      // Same membership test as the tooltip, so the icon texture offset 91 marks a selected entry
      // and 113 an unselected one.
      if (this.screen.selectedIds.ids.contains(entry.priority)) {
         ScreenDrawer.drawTexturedRect(x + w - 16, y - 2, 91, 222.0F, 16, 16);
      } else {
         ScreenDrawer.drawTexturedRect(x + w - 16, y - 2, 113, 222.0F, 16, 16);
      }

   }

   @Override
   public final boolean isSelected(int i) {
      return this.container.getItems().get(i).equals(this.screen.selectedEntry);
   }

   @Override
   public final int getContentHeight() {
      // Uses 18, the same row height passed to the superclass.
      return this.getSize() * 18;
   }

   @Override
   public final int getSize() {
      return this.container.getItems().size();
   }

   @Override
   public final void drawScreen(int mouseX, int mouseY, int x, int y) {
   }

   public ServerSelectionList2(ColorPickerScreen screen) {
      // Bounds derive from screen height. With height 240 the top is 40 + 123 - 14 = 149 and the
      // bottom is 40 + 164 + 3 = 207, about three rows.
      super(GameClient.getInstance(), screen.width, screen.height, screen.height / 6 + 123 - 14, screen.height / 6 + 164 + 3, 18);
      this.screen = screen;
      scrollBarWidth = 175;
      this.left = (this.screen.width - scrollBarWidth) / 2;
      this.right = this.left + this.width;
      this.highlightSelected = false;
      this.scrollBarVisible = false;
      this.drawBackground = false;
      this.container = this.screen.game.loadScreenFiles();
      // Row offset of the entry for the first selected id. If that entry is missing from the list,
      // indexOf gives -1 and the offset goes negative, which clampScroll then bounds.
      int dY = this.container.getItems().indexOf(this.container.getItem(this.screen.selectedIds.ids.first().intValue())) * slotHeight;
      this.scrollAmount += (float)dY;
      this.clampScroll();
      this.clickedY = -2.0F;
   }

   @Override
   public final void selectSlot(int slot, boolean doubleClick) {
      this.screen.selectedEntry = this.container.getItems().get(slot);
      int x = this.screen.width / 2 - scrollBarWidth / 2;
      int w = scrollBarWidth;
      // Same icon zone as the tooltip test in drawSlot, so a single click on the icon toggles
      // selection.
      if (mouseX >= x + w - 16 - 4 && mouseX <= x + w) {
         this.screen.toggleSelection();
      } else if (doubleClick) {
         // A double click elsewhere in the row also toggles, after advancing the LWJGL mouse event
         // queue.
         Mouse.next();
         this.screen.toggleSelection();
      }
   }
}
