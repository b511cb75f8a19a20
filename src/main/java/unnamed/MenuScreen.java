/*
 * Chat-style text screen with one extra button: key code 1 and button 1 both call openWorldPanel,
 * which sends an IntTag for the player with value 3 on the player's send queue, while key codes 28
 * and 156 submit the typed text.
 */
package unnamed;

/**
 * Screen that sends typed text to the player's chat and reopens the world panel on key
 * code 1 or button 1.
 */
public final class MenuScreen extends ChatEntryScreen {
   private IntTag titleTag;
   private Sensor2 menuState;

   private void openWorldPanel() {
      this.mc.player.sendQueue.send(new IntTag(this.mc.player, 3));
   }

   @Override
   public final void initButtons() {
      super.initButtons();
      // Button id 1 sits 100 left of centre and 40 above the bottom edge; actionPerformed matches
      // it by that id.
      this.buttons.add(new ButtonWidget3(1, this.width / 2 - 100, this.height - 40, I18n.translate(LangStrings.strings[546])));
   }

   @Override
   public final void keyTyped(char typedChar, int keyCode) {
      if (keyCode == 1) {
         this.openWorldPanel();
      } else if (keyCode == 28 || keyCode == 156) {
         String message = this.textField.text.trim();
         // Text that trims to empty is not sent, but the field and the scroll are still reset.
         if (!message.isEmpty()) {
            this.mc.player.addChatMessage(message);
         }

         this.textField.setText(LiteralStrings.strings[139]);
         this.mc.hud.nameTagRenderer.resetScroll();
      } else {
         super.keyTyped(typedChar, keyCode);
      }

   }

   @Override
   public final void actionPerformed(ButtonWidget3 button) {
      if (button.buttonId == 1) {
         this.openWorldPanel();
      } else {
         super.actionPerformed(button);
      }

   }
}
