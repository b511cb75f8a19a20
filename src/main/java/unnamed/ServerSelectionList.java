package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu layer that shows one module's options, one row under another. Each option gets the row
 * widget for its kind: a toggle for booleans, a key button for an int with no range, a colour
 * picker for an int over the whole range, a slider for other numbers, arrows for a string with
 * values to step through, a text and key row for a string with a key and an effect grid for a list. Rows that
 * shouldConnectTo rules out are skipped on that frame.
 */
public final class ServerSelectionList extends SlotListPanel {
   /** The manager's module count when this layer was opened. */
   public int moduleCount;
   public boolean isDragging;
   /** The layer that was shown before this one. */
   public Widget3 previousScreen;
   /** The module whose options are shown. */
   public LayoutElement selectedEntryHolder;
   /** The client options, which the menu's general tab lists while no module is selected. */
   public List<ConfigOption> options;
   private List<ConfigOption> shownOptions;
   private List<Widget3> rows = new ArrayList<Widget3>();

   public ServerSelectionList(float scale) {
      super(scale);
   }

   /** Makes the rows again whenever another module has been selected. */
   private void updateRows() {
      // A slot card's toggle button opens this layer as the SlotListPanel and names the module as its parent.
      if (this.parent != null) {
         this.selectedEntryHolder = this.parent;
         this.parent = null;
      }

      List<ConfigOption> shown = this.selectedEntryHolder != null ? this.selectedEntryHolder.children : this.options;
      if (this.shownOptions == shown) {
         return;
      }

      this.shownOptions = shown;
      this.rows.clear();
      if (shown == null) {
         return;
      }

      for (ConfigOption option : shown) {
         ControllerSettings type = option.getType();
         if (type == ControllerSettings.BOOLEAN) {
            this.rows.add(new ToggleButton(option, this.scale));
         } else if (type == ControllerSettings.INTEGER && option.getMinValue() == null) {
            // An int with no range is a key binding: the config file reads only those without one.
            KeyBindButton button = new KeyBindButton(option, this.scale);
            ClientMain.getInstance().moduleManager.moduleSettings.put(option, button);
            this.rows.add(button);
         } else if (type == ControllerSettings.INTEGER && Integer.valueOf(Integer.MIN_VALUE).equals(option.getMinValue()) && Integer.valueOf(Integer.MAX_VALUE).equals(option.getMaxValue())) {
            // Every colour option takes the whole int range.
            this.rows.add(new ColorPicker(option, this.scale));
         } else if (type == ControllerSettings.INTEGER || type == ControllerSettings.FLOAT || type == ControllerSettings.DOUBLE) {
            this.rows.add(new SliderButton3(option, this.scale));
         } else if (type == ControllerSettings.STRING_ARRAY) {
            this.rows.add(new ArrowSuggestionWidget(option, this.scale));
         } else if (type == ControllerSettings.STRING && option.isIntSet()) {
            // A text with a key of its own, as the chat macros are made; the labels have none.
            this.rows.add(new KeyBindingButton(option, this.scale));
         } else if (type == ControllerSettings.LIST) {
            this.rows.add(new ItemSelectionPanel(option, this.scale));
         }
      }
   }

   @Override
   public final void drawText(int mouseX, int mouseY, float partialTicks) {
      this.updateRows();
      // The panel that the module and profile lists draw under their rows.
      CircleRenderer.drawCircle(this.posX, this.posY, this.posX + this.width, this.posY + this.height + 2, 8.0D, Theme.current.hasChildNamed() ? ScreenOverlay.enabledColor : ScreenOverlay.disabledColor);
      // The rows are drawn and hit-tested at the pane's scroll, which the wheel moves.
      this.drawBackground(mouseX, mouseY);
      int y = this.posY + 4;
      for (Widget3 row : this.rows) {
         if (this.shouldConnectTo(row.holder)) {
            continue;
         }

         row.scrollOffset = this.scrollOffset2;
         row.setBounds(this.posX + 4, y, this.width - 8, row.height);
         row.drawText(mouseX, mouseY, partialTicks);
         y += row.height + 4;
      }
      this.contentHeight = y - this.posY;
      this.clearSelection(mouseX, mouseY);
   }

   @Override
   public final void onDrawBackground(LayoutElement entry) {
   }

   @Override
   public final boolean acceptsElement(LayoutElement entry) {
      return false;
   }

   @Override
   public final void drawTextColor(int mouseX, int mouseY, int button) {
      super.drawTextColor(mouseX, mouseY, button);
      for (Widget3 row : this.rows) {
         if (!this.shouldConnectTo(row.holder) && row.isMouseOver(mouseX, mouseY)) {
            row.drawTextColor(mouseX, mouseY, button);
         }
      }
   }
}
