/*
 * Shows a full-screen gradient with a centered title and message above one button, and pressing
 * that button closes the screen by setting the client's current screen to null. onKeyTyped is
 * overridden with an empty body, so key presses do nothing in this class.
 */
package unnamed;

public final class MessageScreen extends ScreenOverlay {
   private String title;
   private RenderState2 layout;
   private SpriteRegistry registry;
   private TypedBlock typedBlock;
   private String message;

   @Override
   public final void hasWorld() {
      super.hasWorld();
      // Added after super.hasWorld(), so the button joins whatever list the superclass prepared;
      // width / 2 - 100 centers it horizontally.
      this.buttons.add(new ButtonWidget3(0, this.width / 2 - 100, 140, I18n.translate(LiteralStrings.strings[585])));
   }

   @Override
   public final void onKeyTyped(char keyChar, int keyCode) {
   }

   @Override
   public final void onButtonAdded(ButtonWidget3 button) {
      // Does not check which button it was given; any button closes the screen.
      this.gameClient.setCurrentScreen((ScreenOverlay)null);
   }

   public MessageScreen(String title, String message) {
      this.title = title;
      this.message = message;
   }

   @Override
   public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
      // The gradient is drawn first so the text and the superclass's buttons paint over it.
      this.drawGradientRect(0.0F, 0.0F, this.width, this.height, -12574688, -11530224);
      this.drawCenteredString(this.fontRenderer, this.title, this.width / 2, 90, 16777215);
      this.drawCenteredString(this.fontRenderer, this.message, this.width / 2, 110, 16777215);
      super.renderButtons(mouseX, mouseY, partialTicks);
   }
}
