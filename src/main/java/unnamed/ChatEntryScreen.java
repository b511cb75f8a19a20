package unnamed;

import org.lwjgl.input.Keyboard;

/**
 * The chat line that the chat key opens over the world: Enter sends the typed line, a command
 * included, through the player and closes it; Escape closes it unsent.
 */
public class ChatEntryScreen extends ScreenOverlay {
   GuiTextField textField;

   @Override
   public final void hasWorld() {
      super.hasWorld();
      Keyboard.enableRepeatEvents(true);
      this.textField = new GuiTextField(this.fontRenderer, 4, this.height - 12, this.width - 4, 12);
      this.textField.setMaxStringLength(256);
      this.textField.drawsBackground = false;
      this.textField.setFocused(true);
   }

   @Override
   public final void onClose() {
      Keyboard.enableRepeatEvents(false);
   }

   @Override
   public final void getChunk() {
      this.textField.updateCursorCounter();
   }

   @Override
   public void keyTyped(char typedChar, int keyCode) {
      if (keyCode == 28 || keyCode == 156) {
         // As on MenuScreen, a line made only of whitespace is never sent.
         String message = this.textField.text.trim();
         if (!message.isEmpty()) {
            this.mc.hud.nameTagRenderer.addToHistory(message);
            this.mc.player.addChatMessage(message);
         }

         this.mc.setCurrentScreen((ScreenOverlay)null);
      } else if (!this.textField.textboxKeyTyped(typedChar, keyCode)) {
         super.keyTyped(typedChar, keyCode);
      }

   }

   @Override
   public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
      drawRect(2, this.height - 14, this.width - 2, this.height - 2, Integer.MIN_VALUE);
      this.textField.drawTextBox();
      super.renderButtons(mouseX, mouseY, partialTicks);
   }

   // The world goes on while the line is typed.
   @Override
   public final boolean b_() {
      return false;
   }
}
