package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu layer that shows one module's options, one row under another. Each option gets the row
 * widget for its kind: a toggle for booleans, a slider for numbers and arrows for a string with
 * values to step through. Rows that shouldConnectTo rules out are skipped on that frame.
 */
public final class ServerSelectionList extends Widget3 {
   /** The manager's module count when this layer was opened. */
   public int moduleCount;
   public boolean isDragging;
   /** The layer that was shown before this one. */
   public Widget3 previousScreen;
   /** The module whose options are shown. */
   public LayoutElement selectedEntryHolder;
   private LayoutElement shownEntry;
   private List<Widget3> rows = new ArrayList<Widget3>();

   public ServerSelectionList(float scale) {
      super(scale);
   }

   /** Makes the rows again whenever another module has been selected. */
   private void updateRows() {
      if (this.shownEntry == this.selectedEntryHolder) {
         return;
      }

      this.shownEntry = this.selectedEntryHolder;
      this.rows.clear();
      if (this.shownEntry == null) {
         return;
      }

      for (ConfigOption option : this.shownEntry.children) {
         ControllerSettings type = option.getType();
         if (type == ControllerSettings.BOOLEAN) {
            this.rows.add(new ToggleButton(option, this.scale));
         } else if (type == ControllerSettings.INTEGER || type == ControllerSettings.FLOAT || type == ControllerSettings.DOUBLE) {
            this.rows.add(new SliderButton3(option, this.scale));
         } else if (type == ControllerSettings.STRING_ARRAY) {
            this.rows.add(new ArrowSuggestionWidget(option, this.scale));
         }
      }
   }

   @Override
   public final void drawText(int mouseX, int mouseY, float partialTicks) {
      this.updateRows();
      int y = this.posY + 4;
      for (Widget3 row : this.rows) {
         if (this.shouldConnectTo(row.holder)) {
            continue;
         }

         row.scrollOffset = this.scrollOffset;
         row.setBounds(this.posX + 4, y, this.width - 8, row.height);
         row.drawText(mouseX, mouseY, partialTicks);
         y += row.height + 4;
      }
   }

   @Override
   public final void drawTextColor(int mouseX, int mouseY, int button) {
      for (Widget3 row : this.rows) {
         if (!this.shouldConnectTo(row.holder) && row.isMouseOver(mouseX, mouseY)) {
            row.drawTextColor(mouseX, mouseY, button);
         }
      }
   }
}
