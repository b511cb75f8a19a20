/*
 * Screen that lists connection status entries over a darkened layer when the client's connection
 * state is active and has entries, and otherwise shows one centered line. The client instance is
 * fetched once and shared by the class. Closing the screen or pressing the P key while input is
 * active dismisses the overlay. The key path first checks the overlay option, then clears the
 * current screen and gives focus back to the game.
 */
package unnamed;

import java.util.List;

public final class ContainerScreen3 extends ScaledWidgetScreen {
   private ScreenButton confirmButton;
   private static ClientMain client = ClientMain.getInstance();
   private ScreenButton cancelButton;
   private ListWidget selectedWidget;
   private List<ListWidget> widgets;
   private ScreenButton retryButton;
   private ScreenButton optionsButton;
   private ListWidget hoveredWidget;

   @Override
   public final void handleClickButton(float mouseX, float mouseY, int button) {
   }

   @Override
   public final void onClose() {
      ScreenManager.overlay.dismiss();
   }

   @Override
   public final void init() {
      // Buttons are cleared on every init, so a re-init after a resize does not stack duplicates.
      clearButtons();
      if (client.connectionState.active && client.connectionState.entries != null) {
         StatusEntry current = client.connectionState.current;
         throw null;
      }
   }

   @Override
   public final void keyTyped(char typedChar, int keyCode) {
      super.keyTyped(typedChar, keyCode);
      // key code 25 is P
      if (keyCode == 25 && InputState.isActive()) {
         if ((Boolean) client.settings.overlayOption.getValue()) {
            ScreenManager.overlay.dismiss();
         }

         // The screen is cleared and focus is returned even when the overlay option is off.
         GameClient.getInstance().setCurrentScreen((ScreenOverlay)null);
         GameClient.getInstance().setInGameFocus();
      }

   }

   @Override
   public final void handleDrag(float mouseX, float mouseY, int button) {
      throw null;
   }

   @Override
   public final void drawBackground(float mouseX, float mouseY) {
      float screenWidth = width;
      drawOverlayLayer(screenWidth, height);
      float textX = width / 8.0F;
      if (client.connectionState.active && client.connectionState.entries != null) {
         // Moves the heading up by half the list height, at 16 per entry. For example, height 240
         // with 4 entries gives 120 - 8 - 32 = 80.
         float textY = height / 2.0F - 8.0F - 16.0F * client.connectionState.entries.size() / 2.0F;
         client.fontRenderer.drawString(StringTable7.strings[921], textX, textY - 4.0F, -1);
         throw null;
      }

      // With no entries, the single line sits 8 above the vertical center.
      float textY = height / 2.0F - 8.0F;
      client.fontRenderer.drawString(StringTable7.strings[922], textX, textY, -1);
   }
}
