/*
 * Settings screen with a state button that cycles through three values, an on/off toggle, a
 * confirm button and a back button. hasWorld lays out the four buttons and must run before any
 * click, since the label updates use the stateButton and toggleButton it creates. On confirm the
 * screen closes, the chosen state and toggle go to the client's relay, and a chat message reports
 * whether a result came back.
 */
package unnamed;

public final class SettingsScreen2 extends ScreenOverlay {
   private DoorBlock doorBlock;
   private CacheHolder cacheHolder;
   private ScreenOverlay parent;
   private boolean toggled;
   private PulseLayerRenderer pulseRenderer;
   private ButtonWidget3 stateButton;
   private ButtonWidget3 toggleButton;
   private String state = LiteralStrings.strings[903];


   public SettingsScreen2(ScreenOverlay parent) {
      this.parent = parent;
   }

   @Override
   public final void onButtonAdded(ButtonWidget3 button) {
      // Button ids: 101 confirm, 102 back to parent, 103 toggle, 104 cycle state.
      if(button.buttonId == 102) {
         this.gameClient.setCurrentScreen(this.parent);
      } else if(button.buttonId == 104) {
         // cycles through the three available states
         if(this.state.equals(LiteralStrings.strings[903])) {
            // Anything other than the first two values falls back to the first, so an unexpected
            // state still re-enters the cycle.
            this.state = LiteralStrings.strings[920];
         } else if(this.state.equals(LiteralStrings.strings[920])) {
            this.state = StringTable10.strings[579];
         } else {
            this.state = LiteralStrings.strings[903];
         }

         this.updateButtonLabels();
      } else if(button.buttonId == 103) {
         this.toggled = !this.toggled;
         this.updateButtonLabels();
      } else if(button.buttonId == 101) {
         // The screen is closed before the relay request, so the message below prints with no
         // screen open.
         this.gameClient.setCurrentScreen((ScreenOverlay)null);
         String result = this.gameClient.relay.request(GameType.lookup(this.state), this.toggled);
         TagCollection message;
         if(result != null) {
            // A non-null result is shown inside a composite message; a null result gets a fixed
            // message instead.
            message = new CompositeMessage(StringTable10.strings[778], result);
         } else {
            message = new NamedTag(StringTable10.strings[779]);
         }

         ChatPanel chat = this.gameClient.hud.nameTagRenderer;
         chat.printMessageWithId(message, 0);
      }

   }

   private void updateButtonLabels() {
      // The second translation key is built by appending the current state to a prefix, so each
      // state value needs its own key.
      this.stateButton.label = I18n.translate(LiteralStrings.strings[906]) + LiteralStrings.strings[179] + I18n.translate(LiteralStrings.strings[914] + this.state);
      this.toggleButton.label = I18n.translate(LiteralStrings.strings[911]) + LiteralStrings.strings[179];
      if(this.toggled) {
         this.toggleButton.label = this.toggleButton.label + I18n.translate(LiteralStrings.strings[917]);
      } else {
         this.toggleButton.label = this.toggleButton.label + I18n.translate(LiteralStrings.strings[918]);
      }

   }

   @Override
   public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
      this.renderOverlay();
      // Two centered lines at y 50 and 82 are drawn before super.renderButtons, so the buttons
      // paint over them.
      this.drawCenteredString(this.fontRenderer, I18n.translate(StringTable10.strings[117]), this.width / 2, 50, 16777215);
      this.drawCenteredString(this.fontRenderer, I18n.translate(StringTable10.strings[780]), this.width / 2, 82, 16777215);
      super.renderButtons(mouseX, mouseY, partialTicks);
   }

   @Override
   public final void hasWorld() {
      this.buttons.clear();
      // Bottom row sits 28 pixels above the bottom edge: two 150-wide buttons at center - 155 and
      // center + 5, leaving a 10-pixel gap.
      this.buttons.add(new ButtonWidget3(101, this.width / 2 - 155, this.height - 28, 150, 20, I18n.translate(StringTable10.strings[777])));
      this.buttons.add(new ButtonWidget3(102, this.width / 2 + 5, this.height - 28, 150, 20, I18n.translate(LiteralStrings.strings[585])));
      this.buttons.add(this.stateButton = new ButtonWidget3(104, this.width / 2 - 155, 100, 150, 20, I18n.translate(LiteralStrings.strings[906])));
      this.buttons.add(this.toggleButton = new ButtonWidget3(103, this.width / 2 + 5, 100, 150, 20, I18n.translate(LiteralStrings.strings[911])));
      this.updateButtonLabels();
   }
}
