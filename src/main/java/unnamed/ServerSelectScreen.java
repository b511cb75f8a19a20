package unnamed;

import java.util.Random;
import java.util.TreeSet;

/**
 * Lists saved entries in a sortable layout and opens the edit, delete, chat, new-entry and parent
 * screens. Dialogs it opens report back through onStateChanged.
 */
public final class ServerSelectScreen extends ScreenOverlay implements GuiActionListener {
   public boolean pendingRefresh = false;
   private ScreenOverlay parentScreen;
   private String titleText = StringConstants3.stringTable[157];
   private ButtonWidget3 editButton;
   private boolean needsLayout;
   public PathNode listeners = null;
   public GameSettings model;
   private ButtonWidget3 closeButton;
   private ButtonWidget3 deleteButton;
   private ButtonWidget3 okButton;
   private ButtonWidget3 label;
   private boolean awaitingConfirm;
   private ButtonWidget3 cancelButton;
   private boolean pendingSpawn = false;
   private SortableEntryList layout;
   public PathNode selectedEntry;
   private Registry context;
   public EntryContainer selectedList;
   private ButtonWidget3 chatButton;
   private ScalingRenderer renderer;
   private Random random;
   private String statusText;
   /** The screen's height under the name that its list is sized by; set when the screen is laid out. */
   public int leftFoot;

   /**
    * Returns the text it stores so callers can use the assignment as an expression. renderButtons
    * clears it every frame, so it must be set again each frame to stay visible.
    */
   public static String setEntryLabel(ServerSelectScreen screen, String statusText) {
      screen.statusText = statusText;
      return statusText;
   }

   public ServerSelectScreen(ScreenOverlay parentScreen, Registry context) {
      this.selectedEntry = null;
      this.awaitingConfirm = false;
      this.statusText = null;
      this.random = new Random();
      this.needsLayout = false;
      this.context = context;
      this.parentScreen = parentScreen;
      this.model = context.getGameSettings();
      this.selectedList = context.getEntryContainer();
   }

   /**
    * When model.game.label is set, chat is offered only while the first tracked world has no chunk
    * entities. Otherwise it is always offered.
    */
   private boolean isConfirmReady() {
      boolean hasWorld = model.game.label;
      if (hasWorld) {
         ServerWorld info = MinecraftServer.getProfiler().worlds[0];
         return info.chunkEntities.isEmpty();
      }
      return true;
   }

   @Override
   public final void init() {
      titleText = ButtonFactory.translate(StringConstants3.stringTable[158]);
      leftFoot = height;
      layout = new SortableEntryList(this);
      layout.setPadding(7, 8);
      // The four sort headers are 77 px wide and sit side by side from width/2 - 154, spanning 308
      // px. Their ids 1 to 4 are the sort modes read by updateLabels.
      buttonList.add(closeButton = new ButtonWidget3(
         2,
         width / 2 - 154,
         34,
         77,
         20,
         ButtonFactory.translate(StringConstants3.stringTable[159])
      ));
      buttonList.add(okButton = new ButtonWidget3(
         3, width / 2 - 77, 34, 77, 20, ButtonFactory.translate(StringConstants3.stringTable[160])
      ));
      buttonList.add(label = new ButtonWidget3(
         1, width / 2, 34, 77, 20, ButtonFactory.translate(StringConstants3.stringTable[161])
      ));
      buttonList.add(cancelButton = new ButtonWidget3(
         4,
         width / 2 + 77,
         34,
         77,
         20,
         ButtonFactory.translate(StringConstants3.stringTable[162])
      ));
      buttonList.add(editButton = new ButtonWidget3(-1, width / 2 - 154, height - 52, 100, 20, ButtonFactory.translate(StringConstants3.stringTable[163])));
      buttonList.add(deleteButton = new ButtonWidget3(-2, width / 2 - 50, height - 52, 100, 20, ButtonFactory.translate(StringConstants3.stringTable[164])));
      buttonList.add(chatButton = new ButtonWidget3(-3, width / 2 + 4 + 50, height - 52, 100, 20, ButtonFactory.translate(StringConstants3.stringTable[165])));
      buttonList.add(new ButtonWidget3(-4, width / 2 - 154, height - 28, 100, 20, ButtonFactory.translate(StringConstants3.stringTable[166])));
      buttonList.add(new ButtonWidget3(-5, width / 2 - 50, height - 28, 100, 20, ButtonFactory.translate(StringConstants3.stringTable[167])));
      buttonList.add(new ButtonWidget3(65336, width / 2 + 4 + 50, height - 28, 100, 20, ButtonFactory.translate(LiteralStrings.strings[45])));
      // Keep this enable logic in step with setSelectedEntry.
      boolean hasEntry = listeners != null;
      editButton.enabled = hasEntry;
      deleteButton.enabled = hasEntry;
      chatButton.enabled = hasEntry && isConfirmReady();
      updateLabels();
   }

   @Override
   public final void onStateChanged(boolean confirmed, int id) {
      // Each flag is cleared before it is acted on and then this screen is reopened. A cancelled
      // dialog changes nothing.
      if (awaitingConfirm) {
         awaitingConfirm = false;
         if (confirmed) {
            selectedList.removeEntry(listeners);
            listeners = null;
         }

         client.openPrompt(this);
      }

      if (pendingRefresh) {
         pendingRefresh = false;
         if (confirmed) {
            selectedList.refresh();
         }

         client.openPrompt(this);
      }

      if (pendingSpawn) {
         pendingSpawn = false;
         if (confirmed) {
            selectedList.setSelectedEntry(selectedEntry);
            setSelectedEntry(selectedEntry);
         }

         client.openPrompt(this);
      }
   }

   @Override
   public final void onButtonAdded(ButtonWidget3 button) {
      // The enabled check also guards the entry buttons: -1, -2 and -3 are enabled only while
      // listeners is non-null, so they never dereference a null entry.
      if (button.enabled) {
         // mipmapLevels holds the sort column as its absolute value and the direction as its sign.
         // With 2, pressing header 2 gives -2, while pressing header 3 gives 3.
         if (button.buttonId > 0) {
            // pressing the active sort button again reverses the order
            if (button.buttonId != model.mipmapLevels && button.buttonId != -model.mipmapLevels) {
               model.mipmapLevels = button.buttonId;
            } else {
               model.mipmapLevels = -model.mipmapLevels;
            }

            needsLayout = true;
            updateLabels();
         }

         if (button.buttonId == -1) {
            openPrompt(listeners);
         }

         String entryName;
         if (button.buttonId == -2 && (entryName = listeners.name) != null) {
            awaitingConfirm = true;
            String title = ButtonFactory.translate(StringConstants3.stringTable[171]);
            String message = LiteralStrings.strings[537] + entryName + StringConstants3.stringTable[172] + ButtonFactory.translate(StringConstants3.stringTable[173]);
            String confirmText = ButtonFactory.translate(StringConstants3.stringTable[174]);
            String cancelText = ButtonFactory.translate(LiteralStrings.strings[585]);
            // The entry's index in the list becomes the dialog id, or -1 if it is no longer there.
            ConfirmScreen confirmScreen = new ConfirmScreen(this, title, message, confirmText, cancelText, selectedList.getEntries().indexOf(listeners));
            client.openPrompt(confirmScreen);
         }

         if (button.buttonId == -3) {
            if (model.game.label) {
               model.game.player.addChatMessage(StringConstants3.stringTable[175] + listeners.name);
            } else if (listeners.blockY > 0) {
               model.game
                  .player
                  .addChatMessage(
                     StringConstants3.stringTable[176]
                        + model.game.player.getName()
                        + LiteralStrings.strings[179]
                        + listeners.getBlockX()
                        + LiteralStrings.strings[179]
                        + listeners.blockY
                        + LiteralStrings.strings[179]
                        + listeners.getBlockZ()
                  );
               model.game
                  .player
                  .addChatMessage(
                     StringConstants3.stringTable[177]
                        + listeners.getBlockX()
                        + LiteralStrings.strings[179]
                        + listeners.blockY
                        + LiteralStrings.strings[179]
                        + listeners.getBlockZ()
                  );
            } else {
               model.game
                  .player
                  .addChatMessage(
                     StringConstants3.stringTable[176]
                        + model.game.player.getName()
                        + LiteralStrings.strings[179]
                        + listeners.getBlockX()
                        + LiteralStrings.strings[179]
                        + (model.game.player.dimension != -1 ? StringConstants3.stringTable[178] : StringConstants3.stringTable[179])
                        + LiteralStrings.strings[179]
                        + listeners.getBlockZ()
                  );
               model.game
                  .player
                  .addChatMessage(
                     StringConstants3.stringTable[177]
                        + listeners.getBlockX()
                        + LiteralStrings.strings[179]
                        + (model.game.player.dimension != -1 ? StringConstants3.stringTable[180] : StringConstants3.stringTable[179])
                        + LiteralStrings.strings[179]
                        + listeners.getBlockZ()
                  );
            }

            // Sending the messages closes the screen rather than returning here.
            client.openPrompt((ScreenOverlay) null);
         }

         if (button.buttonId == -4) {
            pendingSpawn = true;
            float red;
            float green;
            float blue;
            // The first entry is always pure green. Later entries get a random colour, each
            // channel in [0, 1).
            if (selectedList.getEntries().size() == 0) {
               red = 0.0F;
               green = 1.0F;
               blue = 0.0F;
            } else {
               red = random.nextFloat();
               green = random.nextFloat();
               blue = random.nextFloat();
            }

            TreeSet dimensions;
            (dimensions = new TreeSet<>()).add(model.game.player.dimension);
            selectedEntry = new PathNode(
               LiteralStrings.strings[139],
               model.game.player.dimension != -1 ? SharedSettings.getMaxDouble() : SharedSettings.getMaxDouble() << 3,
               model.game.player.dimension != -1 ? SharedSettings.getCeilInt() : SharedSettings.getCeilInt() << 3,
               SharedSettings.getLongValue() - 1,
               true,
               red,
               green,
               blue,
               LiteralStrings.strings[139],
               context.getSettings().getFloorInt(),
               dimensions
            );
            // The new entry is not added here. It is added only if the colour picker confirms,
            // through the pendingSpawn branch.
            client.openPrompt(new ColorPickerScreen(context, this, selectedEntry));
         }

         if (button.buttonId == -5) {
            client.openPrompt(new OptionsScreen5(this, model));
         }

         if (button.buttonId == 65336) {
            client.openPrompt(parentScreen);
         }
      }
   }

   /**
    * Sets pendingRefresh so the picker's result is handled by onStateChanged. A confirmed result
    * refreshes selectedList, which keeps the edited entry.
    */
   public final void openPrompt(PathNode entry) {
      pendingRefresh = true;
      client.openPrompt(new ColorPickerScreen(context, this, entry));
   }

   /**
    * Also called after a confirmed new entry, so the buttons follow the current selection.
    */
   public final void setSelectedEntry(PathNode selectedEntry) {
      this.listeners = selectedEntry;
      boolean hasEntry = this.listeners != null;
      editButton.enabled = hasEntry;
      deleteButton.enabled = hasEntry;
      chatButton.enabled = hasEntry && isConfirmReady();
   }

   @Override
   public final void renderButtons(int drawOffset, int minWidth, float app) {
      super.clearFrameBuffer();
      // Cleared before the list draws, so only text set during this frame is shown. It is drawn
      // last so it sits on top.
      statusText = null;
      layout.scrollBy(drawOffset, minWidth);
      drawCenteredString(fontRenderer, titleText, width / 2, 20, 16777215);
      super.renderButtons(drawOffset, minWidth, app);
      if (statusText != null) {
         int x = drawOffset + 12;
         int y = minWidth - 12;
         // The box pads the 8 px text line by 3 px on each side. -1073741824 is 0xC0000000, which
         // is black at about 75% opacity.
         drawGradientRect(x - 3, y - 3, x + fontRenderer.getStringWidth(statusText) + 3, y + 8 + 3, -1073741824, -1073741824);
         fontRenderer.drawString(statusText, (float) x, (float) y, -1);
      }
   }

   private void updateLabels() {
      int sortMode = Math.abs(model.mipmapLevels);
      boolean ascending = model.mipmapLevels > 0;
      layout.sortBy(sortMode, ascending);
      String marker = ascending ? StringConstants3.stringTable[168] : StringConstants3.stringTable[169];
      // Only the active column's label is wrapped in the direction marker. Modes map to buttons as
      // 1 label, 2 closeButton, 3 okButton and 4 cancelButton.
      closeButton.label = sortMode == 2 ? marker + LiteralStrings.strings[179] + ButtonFactory.translate(StringConstants3.stringTable[170]) + LiteralStrings.strings[179] + marker : ButtonFactory.translate(StringConstants3.stringTable[170]);
      okButton.label = sortMode == 3 ? marker + LiteralStrings.strings[179] + ButtonFactory.translate(StringConstants3.stringTable[160]) + LiteralStrings.strings[179] + marker : ButtonFactory.translate(StringConstants3.stringTable[160]);
      label.label = sortMode == 1 ? marker + LiteralStrings.strings[179] + ButtonFactory.translate(StringConstants3.stringTable[161]) + LiteralStrings.strings[179] + marker : ButtonFactory.translate(StringConstants3.stringTable[161]);
      cancelButton.label = sortMode == 4 ? marker + LiteralStrings.strings[179] + ButtonFactory.translate(StringConstants3.stringTable[162]) + LiteralStrings.strings[179] + marker : ButtonFactory.translate(StringConstants3.stringTable[162]);
   }

   @Override
   public final void onTick() {
      // The parent close hook runs only after a sort change has set needsLayout.
      if (needsLayout) {
         super.onTick();
      }
   }
}
