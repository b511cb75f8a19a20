/*
 * Shows a fixed page of text lines with two buttons beneath. Button 0 opens a new MainMenuScreen
 * and button 1 sets the client's running flag to false. hasWorld builds the buttons and
 * renderButtons draws the text before them.
 */
package unnamed;

public final class OptionsScreen7 extends ScreenOverlay {
   private MatchOptions matchOptions;
   private ScrollPanel scrollPanel;

   /**
    * The empty override means typed keys do nothing on this screen.
    */
   @Override
   public final void onKeyTyped(char typedChar, int keyCode) {
   }

   @Override
   public final void onButtonAdded(ButtonWidget3 button) {
      if(button.buttonId == 0) {
         this.gameClient.setCurrentScreen(new MainMenuScreen());
      } else if(button.buttonId == 1) {
         GameClient client;
         (client = this.gameClient).running = false;
      }

   }

   @Override
   public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
      this.renderOverlay();
      // The heading sits at height / 4 - 40, in white.
      this.drawCenteredString(this.fontRenderer, StringTable7.strings[549], this.width / 2, this.height / 4 - 60 + 20, 16777215);
      // The body lines share x = width / 2 - 140 and grey 10526880 (0xA0A0A0). Their y offsets
      // from height / 4 are 0, 18, 27, 36, 54, 63, 72 and 81, so lines are 9 pixels apart and an
      // 18-pixel step marks a new group.
      this.drawString(this.fontRenderer, StringTable7.strings[550], this.width / 2 - 140, this.height / 4 - 60 + 60, 10526880);
      this.drawString(this.fontRenderer, StringTable7.strings[551], this.width / 2 - 140, this.height / 4 - 60 + 60 + 18, 10526880);
      this.drawString(this.fontRenderer, StringTable7.strings[552], this.width / 2 - 140, this.height / 4 - 60 + 60 + 27, 10526880);
      this.drawString(this.fontRenderer, StringTable7.strings[553], this.width / 2 - 140, this.height / 4 - 60 + 60 + 36, 10526880);
      this.drawString(this.fontRenderer, StringTable7.strings[554], this.width / 2 - 140, this.height / 4 - 60 + 60 + 54, 10526880);
      this.drawString(this.fontRenderer, StringTable7.strings[555], this.width / 2 - 140, this.height / 4 - 60 + 60 + 63, 10526880);
      this.drawString(this.fontRenderer, StringTable7.strings[556], this.width / 2 - 140, this.height / 4 - 60 + 60 + 72, 10526880);
      this.drawString(this.fontRenderer, StringTable7.strings[557], this.width / 2 - 140, this.height / 4 - 60 + 60 + 81, 10526880);
      super.renderButtons(mouseX, mouseY, partialTicks);
   }

   @Override
   public final void hasWorld() {
      // The list is cleared first so that a second call does not add the two buttons twice.
      this.buttons.clear();
      // The two buttons sit side by side at height / 4 + 132, their left edges 160 pixels apart.
      this.buttons.add(new ButtonWidget(0, this.width / 2 - 155, this.height / 4 + 120 + 12, I18n.translate(StringTable7.strings[547])));
      this.buttons.add(new ButtonWidget(1, this.width / 2 - 155 + 160, this.height / 4 + 120 + 12, I18n.translate(StringTable7.strings[548])));
   }
}
