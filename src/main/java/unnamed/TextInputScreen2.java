/*
 * Lets the user rename the entry identified by the path passed to the constructor. hasWorld turns
 * key repeat on and builds a rename button (id 0), a back button (id 1) and a text field prefilled
 * with the entry's current title; onTick turns key repeat off. Keys and clicks go to that field,
 * and the rename button stays enabled only while the trimmed text is non-empty. Renaming passes
 * the trimmed text to saveLoader.rename, and both buttons return to the parent screen. hasWorld
 * must run before any input, drawing or ticking, since those use nameField and buttons.get(0).
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public final class TextInputScreen2 extends ScreenOverlay
{
   private HumanoidModel2 fontRenderer7;
   private ScreenOverlay parentScreen;
   private String title;
   private GuiTextField nameField;

   @Override
   public final void handleMousePressed(final int x, final int y, final int button)
   {
      super.handleMousePressed(x, y, button);
      this.nameField.mouseClicked(x, y, button);
   }

   @Override
   public final void renderButtons(final int mouseX, final int mouseY, final float it)
   {
      this.renderOverlay();
      this.drawCenteredString(this.fontRenderer, I18n.translate(StringTable8.strings[321]), this.width / 2, 20, 16777215);
      this.drawString(this.fontRenderer, I18n.translate(LiteralStrings.strings[925]), this.width / 2 - 100, 47, 10526880);
      this.nameField.drawTextBox();
      // Called last so the buttons are drawn over the overlay, the labels and the field.
      super.renderButtons(mouseX, mouseY, it);
   }

   @Override
   public final void onTick()
   {
      Keyboard.enableRepeatEvents(false);
   }

   @Override
   public final void getChunk()
   {
      this.nameField.updateCursorCounter();
   }

   @Override
   public final void onButtonAdded(final ButtonWidget3 button)
   {
      if (button.enabled)
      {
         if (button.buttonId == 1)
         {
            this.gameClient.setCurrentScreen(this.parentScreen);
         }
         else if (button.buttonId == 0)
         {
            this.gameClient.saveLoader.rename(this.title, this.nameField.text.trim());
            this.gameClient.setCurrentScreen(this.parentScreen);
         }
      }
   }

   @Override
   public final void hasWorld()
   {
      Keyboard.enableRepeatEvents(true);
      this.buttons.clear();
      // With width 320, both buttons start at x 60; at height 240 they sit at y 168 and y 192.
      this.buttons.add(new ButtonWidget3(0, this.width / 2 - 100, this.height / 4 + 96 + 12, I18n.translate(StringTable8.strings[320])));
      this.buttons.add(new ButtonWidget3(1, this.width / 2 - 100, this.height / 4 + 120 + 12, I18n.translate(LiteralStrings.strings[585])));
      final String currentName = this.gameClient.saveLoader.getResource(this.title).getTitle();
      this.nameField = new GuiTextField(this.fontRenderer, this.width / 2 - 100, 60, 200, 20);
      this.nameField.setFocused(true);
      this.nameField.setText(currentName);
   }

   public TextInputScreen2(final ScreenOverlay screenv2, final String path)
   {
      this.parentScreen = screenv2;
      this.title = path;
   }

   @Override
   public final void onKeyTyped(final char character, final int key)
   {
      this.nameField.textboxKeyTyped(character, key);
      // Index 0 is the rename button, added first in hasWorld; text of only spaces trims to length
      // 0 and disables it.
      this.buttons.get(0).enabled = this.nameField.text.trim().length() > 0;
      // 28 and 156 are the Enter and numpad Enter key codes
      if (key == 28 || key == 156)
      {
         this.onButtonAdded(this.buttons.get(0));
      }
   }
}
