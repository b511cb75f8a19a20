/*
 * Shows a three-button confirmation whose yes and no labels depend on primary, plus a middle
 * button that copies the given title text before answering. Each button press reports to the
 * callback with the confirmId, and the answer is true only for button 0, so the copy button counts
 * as a no.
 */
package unnamed;

import java.util.List;

public final class MenuScreen7 extends ConfirmScreen {

   private Registry registry;
   private String title;
   private ScreenInfo info;
   public boolean showTitle = true;
   private ButtonFactory buttonFactory;
   private String denyLabel;
   private String cancelLabel;


   public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
      super.renderButtons(mouseX, mouseY, partialTicks);
      if(this.showTitle) {
         // Drawn centered, 110 pixels down, only while showTitle is true.
         this.drawCenteredString(this.fontRenderer, this.denyLabel, this.width / 2, 110, 16764108);
      }

   }

   public MenuScreen7(GuiActionListener callback, String title, int id, boolean primary) {
      // primary chooses the string entries for the heading and for both answer labels.
      super(callback, I18n.translate(primary?ConstantStrings.stringPool[500]:ConstantStrings.stringPool[501]), title, id);
      this.yesLabel = I18n.translate(primary?ConstantStrings.stringPool[502]:StringConstants3.stringTable[669]);
      this.noLabel = I18n.translate(primary?LiteralStrings.strings[585]:StringConstants3.stringTable[670]);
      this.cancelLabel = I18n.translate(ConstantStrings.stringPool[503]);
      this.denyLabel = I18n.translate(ConstantStrings.stringPool[504]);
      this.title = title;
   }

   public final void onButtonAdded(ButtonWidget3 button) {
      // Button 2 copies the title string first, and it still reports false below.
      if(button.buttonId == 2) {
         MenuScreen7 screen = this;
         copyText(this.title);
      }

      this.callback.onConfirm(button.buttonId == 0, this.confirmId);
   }

   public final void hasWorld() {
      List buttonList = this.buttons;
      // Three 100-wide buttons at x offsets -155, -50 and +55 from the center leave 5-pixel gaps:
      // -155..-55, -50..50 and 55..155.
      ButtonWidget3 button = new ButtonWidget3(0, this.width / 2 - 155, this.height / 6 + 96, 100, 20, this.yesLabel);
      buttonList.add(button);
      buttonList = this.buttons;
      button = new ButtonWidget3(2, this.width / 2 - 50, this.height / 6 + 96, 100, 20, this.cancelLabel);
      buttonList.add(button);
      buttonList = this.buttons;
      button = new ButtonWidget3(1, this.width / 2 + 55, this.height / 6 + 96, 100, 20, this.noLabel);
      buttonList.add(button);
   }
}
