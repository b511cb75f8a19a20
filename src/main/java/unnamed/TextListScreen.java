/*
 * Shows a translated title above a message wrapped to the screen width, with a back button and a
 * button that opens a connection screen. hasWorld rebuilds the buttons and rewraps the message,
 * and renderButtons draws the title and lines before the buttons. The button position uses the
 * line count from the previous hasWorld call.
 */
package unnamed;

import java.util.List;

public final class TextListScreen extends ScreenOverlay {
  private FireworkParticle renderer;
  private String title;
  private TagCollection parentScreen;
  private RecipeRegistry2 fieldOptions;
  private DragTrackingWidget scroller;
  private List lines;
  private ScreenOverlay parent;
  private DropParticle clickListener;
  @Override
  public final void onButtonAdded(ButtonWidget3 button) {
    if(button.buttonId == 0) {
      gameClient.setCurrentScreen(this.parent);
   }

    // For button 0 this runs after the call above, so when the parent is another TextListScreen,
    // the chat screen over a new main menu is what stays current.
    if(button.buttonId == 0) {
      if(this.parent instanceof TextListScreen) {
         gameClient.setCurrentScreen(new ChatScreen(new MainMenuScreen()));
      } else {
         gameClient.setCurrentScreen(this.parent);
      }
   }

    if(button.buttonId == 1) {
      // Prefers the last server over the current one; if both are null, button 1 does nothing.
      if(gameClient.lastServer != null) {
         gameClient.setCurrentScreen(new ConnectScreen(this, gameClient, gameClient.lastServer));
      } else if(gameClient.currentServer != null) {
         gameClient.setCurrentScreen(new ConnectScreen(this, gameClient, gameClient.currentServer));
      }

   }
 }

  /**
   * Empty, so this screen handles no key input itself.
   */
  @Override
  public final void onKeyTyped(char typedChar, int keyCode) {
 }

  @Override
  public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
    this.renderOverlay();
    drawCenteredString(this.fontRenderer, this.title, this.width / 2, this.height / 2 - 50, 11184810);
    int lineY = this.height / 2 - 30;
    if(this.lines != null) {
      for(String line : (List<String>)this.lines) {
        drawCenteredString(this.fontRenderer, line, this.width / 2, lineY, 16777215);
        lineY += this.fontRenderer.lineHeight;
     }
   }

    super.renderButtons(mouseX, mouseY, partialTicks);
 }

  @Override
  public final void hasWorld() {
    this.buttons.clear();
    int halfHeight = this.height / 2;
    // lines is rewrapped only at the end of this method, so the first call finds it null and uses
    // a fixed 40. With height 240, buttonTop is 90 + 40 = 130; with three lines of height 9 it
    // would be 90 + (3 + 1) * 9 = 126.
    int buttonTop = halfHeight - 30 + (this.lines != null?(this.lines.size() + 1) * this.fontRenderer.lineHeight:40);
    this.buttons.add(new ButtonWidget3(0, this.width / 2 - 100, buttonTop + 12, I18n.translate(LangStrings.strings[547])));
    this.buttons.add(new ButtonWidget3(1, this.width / 2 - 100, buttonTop + 36, LiteralStrings.strings[580]));
    // Wraps at 50 pixels less than the screen width, reading the message anew on each call.
    this.lines = this.fontRenderer.splitStringWidth(this.parentScreen.getValue(), this.width - 50);
 }

  public TextListScreen(ScreenOverlay parent, String titleKey, TagCollection message) {
    this.parent = parent;
    // Translated once here, so the title does not change while the screen is open.
    this.title = I18n.translate(titleKey);
    this.parentScreen = message;
 }
}
