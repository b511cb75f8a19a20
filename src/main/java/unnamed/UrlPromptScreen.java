/*
 * Shows a centered 248 by 166 textured panel of translated help text that names several of the
 * player's current key bindings, with two buttons beneath it. hasWorld builds the buttons,
 * renderButtons paints panel, text and then buttons, and onButtonAdded dispatches on button id: id
 * 1 opens a link through the desktop class found by reflection, id 2 closes the screen and returns
 * focus to the game.
 */
package unnamed;

import java.net.URI;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public final class UrlPromptScreen extends ScreenOverlay {
   private static Logger logger = LogManager.getLogger();
   private ResourceHolder resourceHolder;
   private MeshData meshData;
   private static ResourceLocation location;
   private IndexedTextComponent indexedText;
   private ModelException modelError;
   private LazyClass lazyClass;

   @Override
   public final void onButtonAdded(ButtonWidget3 buttonWidget3) {
      switch(buttonWidget3.buttonId) {
      case 1:
         // Disabled before the attempt and not re-enabled here, so the button stays off until
         // hasWorld rebuilds the buttons.
         buttonWidget3.enabled = false;

         // opens the link through the desktop class looked up by reflection
         try {
            // Class and method names come from string tables and resolve at run time, so any
            // lookup or invocation failure lands in the catch below.
            Class desktopClass = Class.forName(LiteralStrings.strings[976]);
            // A null receiver invokes the static accessor that yields the instance.
            Object desktop = desktopClass.getMethod(LiteralStrings.strings[977]).invoke((Object)null);
            desktopClass.getMethod(LiteralStrings.strings[978], URI.class).invoke(desktop, new URI(StringTable4.strings[905]));
            return;
         } catch (Throwable e) {
            // Only logged; the screen stays open.
            logger.error(LiteralStrings.strings[979], e);
            return;
         }
      case 2:
         this.gameClient.setCurrentScreen((ScreenOverlay)null);
         this.gameClient.setInGameFocus();
      default:
      }
   }

   @Override
   public final void getChunk() {
      super.getChunk();
   }

   @Override
   public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
      this.renderOverlay();
      // Text starts 10 px right and 8 px down from the panel corner: width 400 gives left
      // (400-248)/2+10 = 86.
      int left = (this.width - 248) / 2 + 10;
      int top = (this.height - 166) / 2 + 8;
      // Colors are RGB ints: 2039583 is 0x1F1F1F and 5197647 is 0x4F4F4F.
      this.fontRenderer.drawString(I18n.translate(StringTable4.strings[906]), left, top, 2039583);
      // Following lines sit at 12 px steps from this row; the wrapped paragraph starts lower at
      // top+68 and wraps at 218 px.
      top += 12;
      // The four bound key names fill the translated format's arguments in this order.
      String text = I18n.translate(StringTable4.strings[907], GameSettings2.getKeyName(this.gameClient.gameSettings.forwardKey.value), GameSettings2.getKeyName(this.gameClient.gameSettings.leftSetting.value), GameSettings2.getKeyName(this.gameClient.gameSettings.rightSetting.value), GameSettings2.getKeyName(this.gameClient.gameSettings.bottomSetting.value));
      this.fontRenderer.drawString(text, left, top, 5197647);
      text = I18n.translate(StringTable4.strings[908]);
      this.fontRenderer.drawString(text, left, top + 12, 5197647);
      text = I18n.translate(LangStrings.strings[855], GameSettings2.getKeyName(this.gameClient.gameSettings.jumpKey.value));
      this.fontRenderer.drawString(text, left, top + 24, 5197647);
      text = I18n.translate(LangStrings.strings[856], GameSettings2.getKeyName(this.gameClient.gameSettings.topSetting.value));
      this.fontRenderer.drawString(text, left, top + 36, 5197647);
      String wrapped = I18n.translate(StringTable4.strings[909]);
      this.fontRenderer.drawWrappedString(wrapped, left, top + 68, 218, 2039583);
      // Called last so the buttons are painted over the panel and text.
      super.renderButtons(mouseX, mouseY, partialTicks);
   }

   @Override
   public final void renderOverlay() {
      super.renderOverlay();
      // Resets the GL color to opaque white so the panel texture is not tinted by earlier color
      // state.
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      this.gameClient.textureManager.bindTexture(location);
      int x = (this.width - 248) / 2;
      int y = (this.height - 166) / 2;
      this.drawTexturedRect(x, y, 0.0F, 0.0F, 248, 166);
   }

   @Override
   public final void hasWorld() {
      // Cleared first so repeated calls do not stack duplicate buttons.
      this.buttons.clear();
      // Two 114 px buttons sit either side of center with a 4 px gap; height 300 puts both at y
      // 196, inside the panel that ends at 233.
      this.buttons.add(new ButtonWidget3(1, this.width / 2 - 116, this.height / 2 + 62 - 16, 114, 20, I18n.translate(StringTable4.strings[903])));
      this.buttons.add(new ButtonWidget3(2, this.width / 2 + 2, this.height / 2 + 62 - 16, 114, 20, I18n.translate(StringTable4.strings[904])));
   }

   static {
      location = new ResourceLocation(StringTable4.strings[910]);
   }
}
