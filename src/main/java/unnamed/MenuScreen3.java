/*
 * Shows a screen whose buttons depend on the world: with integrated world info it offers one
 * button with id 1, labelled by whether the game is singleplayer, and otherwise buttons with ids 0
 * and 1. hasWorld builds the buttons and disables them all, and getChunk counts calls and enables
 * them on the twentieth. Id 1 opens a confirmation screen built with this screen as its listener.
 */
package unnamed;

import java.util.Iterator;

import org.lwjgl.opengl.GL11;

public final class MenuScreen3 extends ScreenOverlay implements StateChangeListener {
   /**
    * Counts getChunk calls since hasWorld last ran; only the exact value 20 triggers enabling, so
    * the buttons are enabled once per build.
    */
   private int ticks;
   private boolean flag;

   @Override
   public final void onKeyTyped(char keyChar, int keyCode) {}

   @Override
   public final void hasWorld() {
      // Clearing the list and resetting ticks first means a repeated call rebuilds the buttons
      // without duplicates and restarts the 20-tick wait.
      this.buttons.clear();
      this.ticks = 0;
      World world;
      if((world = this.gameClient.world).worldInfo.isIntegrated()) {
         GameClient client;
         if((client = this.gameClient).isSingleplayer()) {
            // Each button is placed 100 left of centre, e.g. with width 320 and height 240 it sits
            // at x = 160 - 100 = 60 and y = 60 + 96 = 156.
            this.buttons.add(new ButtonWidget3(1, this.width / 2 - 100, this.height / 4 + 96, I18n.translate(StringConstants2.strings[259])));
         } else {
            this.buttons.add(new ButtonWidget3(1, this.width / 2 - 100, this.height / 4 + 96, I18n.translate(StringConstants2.strings[260])));
         }
      } else {
         this.buttons.add(new ButtonWidget3(0, this.width / 2 - 100, this.height / 4 + 72, I18n.translate(StringConstants2.strings[261])));
         this.buttons.add(new ButtonWidget3(1, this.width / 2 - 100, this.height / 4 + 96, I18n.translate(StringConstants2.strings[262])));
         GameClient client;
         if((client = this.gameClient).session == null) {
            this.buttons.get(1).enabled = false;
         }
      }

      // all buttons start disabled; they are enabled again after 20 ticks
      Iterator iterator;
      for(iterator = this.buttons.iterator(); iterator.hasNext(); ((ButtonWidget3)iterator.next()).enabled = false) {
         ;
      }

   }

   @Override
   public final void onButtonAdded(ButtonWidget3 button) {
      // Id 0 asks the server for the respawn and closes the screen. Id 1 asks for confirmation first.
      switch(button.buttonId) {
      case 0:
         this.gameClient.player.saveOptions();
         this.gameClient.setCurrentScreen((ScreenOverlay)null);
         return;
      case 1:
         ConfirmScreen confirmScreen = new ConfirmScreen(this, I18n.translate(StringConstants2.strings[263]), LiteralStrings.strings[139], I18n.translate(StringConstants2.strings[262]), I18n.translate(StringConstants2.strings[261]), 0);
         this.gameClient.setCurrentScreen(confirmScreen);
         // Its buttons are disabled only after it is made current, mirroring the delay this screen
         // applies to its own buttons.
         confirmScreen.ticksRemaining = 20;
         Iterator iterator = confirmScreen.buttons.iterator();

         while(iterator.hasNext()) {
            ButtonWidget3 confirmButton;
            (confirmButton = (ButtonWidget3)iterator.next()).enabled = false;
         }
      // Case 1 falls through to here, which does nothing more.
      default:
      }
   }

   @Override
   public final boolean isPauseAllowed() {
      return false;
   }

   @Override
   public final void getChunk() {
      // The parent tick runs first, then the count; the buttons are enabled when ticks reaches 20.
      super.getChunk();
      ++this.ticks;
      if(this.ticks == 20) {
         Iterator iterator = this.buttons.iterator();

         while(iterator.hasNext()) {
            ButtonWidget3 button;
            (button = (ButtonWidget3)iterator.next()).enabled = true;
         }
      }

   }

   @Override
   public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
      this.drawGradientRect(0.0F, 0.0F, this.width, this.height, 1615855616, -1602211792);
      GL11.glPushMatrix();
      // Drawing at double scale halves coordinates, so the title's x is width / 2 / 2; with width
      // 320 it is drawn at 80, centred at 160 on screen, and y 30 lands at 60.
      GL11.glScalef(2.0F, 2.0F, 2.0F);
      World world;
      boolean integrated;
      String title = (integrated = (world = this.gameClient.world).worldInfo.isIntegrated())?I18n.translate(StringConstants2.strings[264]):I18n.translate(StringConstants2.strings[265]);
      this.drawCenteredString(this.fontRenderer, title, this.width / 2 / 2, 30, 16777215);
      GL11.glPopMatrix();
      if(integrated) {
         this.drawCenteredString(this.fontRenderer, I18n.translate(StringConstants2.strings[266]), this.width / 2, 144, 16777215);
      }

      this.drawCenteredString(this.fontRenderer, I18n.translate(StringConstants2.strings[267]) + LangStrings.strings[386] + ChatColor.brand + this.gameClient.player.getBuildTag(), this.width / 2, 100, 16777215);
      // Buttons are drawn last, over the text.
      super.renderButtons(mouseX, mouseY, partialTicks);
   }

   @Override
   public final void onStateChanged(boolean confirmed, int id) {
      // Confirming saves and unloads the world, then opens the main menu. Declining asks for the
      // respawn and closes the screen.
      if(confirmed) {
         // The world is saved and unloaded before the client's world is set to null, then the main
         // menu replaces this screen.
         this.gameClient.world.saveAndUnload();
         this.gameClient.loadWorld((ClientWorld)null);
         this.gameClient.setCurrentScreen(new MainMenuScreen());
      } else {
         this.gameClient.player.saveOptions();
         this.gameClient.setCurrentScreen((ScreenOverlay)null);
      }
   }
}
