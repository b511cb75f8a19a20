package unnamed;

/**
 * The waypoint prompt that the server select screen opens: it lists the dimension entries, toggles
 * which of them the edited waypoint shows in, and reports back to its parent when done or closed.
 */
public final class ColorPickerScreen extends ScreenOverlay {
   private final GuiActionListener parent;
   /** The registry the dimension entries come from, under the name that the list reads it by. */
   public Registry game;
   /** The edited waypoint; its ids are the dimensions it shows in. */
   public PathNode selectedIds;
   public NamedValue5 selectedEntry;
   private ServerSelectionList2 list;
   private String pendingText;

   public ColorPickerScreen(Registry game, GuiActionListener parent, PathNode entry) {
      this.game = game;
      this.parent = parent;
      this.selectedIds = entry;
   }

   public static void setPendingText(ColorPickerScreen screen, String text) {
      screen.pendingText = text;
   }

   /** Adds the selected entry's id to the waypoint's ids, or takes it out if it is there. */
   public final void toggleSelection() {
      if (this.selectedEntry != null && !this.selectedIds.ids.remove(this.selectedEntry.priority)) {
         this.selectedIds.ids.add(this.selectedEntry.priority);
      }
   }

   @Override
   public final void init() {
      this.buttonList.clear();
      this.list = new ServerSelectionList2(this);
      this.buttonList.add(new ButtonWidget3(0, this.width / 2 - 100, this.height / 6 + 168, 200, 20, ButtonFactory.translate(LiteralStrings.strings[45])));
   }

   @Override
   public final void actionPerformed(ButtonWidget3 button) {
      if (button.enabled && button.buttonId == 0) {
         this.parent.onStateChanged(true, 0);
      }
   }

   @Override
   public final void keyTyped(char keyChar, int keyCode) {
      if (keyCode == 1) {
         this.parent.onStateChanged(false, 0);
      }
   }

   @Override
   public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
      this.renderBackground();
      this.pendingText = null;
      this.list.handleMouse(mouseX, mouseY);
      super.renderButtons(mouseX, mouseY, partialTicks);
      if (this.pendingText != null) {
         this.drawTooltipText(this.pendingText, mouseX, mouseY);
      }
   }
}
