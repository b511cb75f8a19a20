/*
 * Shows a settings menu whose buttons are built in hasWorld and whose presses arrive in
 * onButtonAdded. hasWorld lays out one toggle or slider per entry of the static kinds array in a
 * two-column grid, then adds navigation buttons with ids 100 to 106 and 200. Pressing an option
 * button has the shared GameSettings2 change that option and rewrites the button's label from its
 * new description. Pressing a navigation button saves the client's options and opens another
 * screen, passing along this screen and the settings. A button with id 8675309 cycles the
 * renderer's active fog effect.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.List;

public final class SettingsScreen extends ScreenOverlay implements StateChangeListener {

   private ScreenOverlay parentScreen;
   private GameSettings2 settings;
   private UnicodeFontRenderer2 textRenderer;
   private NodeRenderer nodeRenderer;
   private String title;
   private ClusterFeature5 clusterFeature;
   /**
    * Options shown as grid buttons, in this order; each one's ordinal becomes its button id, and
    * onButtonAdded passes that id to FlagKind.fromId to find the option again.
    */
   private static FlagKind[] kinds = new FlagKind[]{FlagKind.FIRST, FlagKind.SECOND};


   public SettingsScreen(ScreenOverlay parentScreen, GameSettings2 settings) {
      // Overwritten by hasWorld with a translated title when the buttons are built.
      this.title = StringTable6.strings[422];
      this.parentScreen = parentScreen;
      this.settings = settings;
   }

   /**
    * Disabled buttons are ignored; the id checks are separate ifs, but since the ids are distinct
    * at most one branch runs per press.
    */
   @Override
   public final void onButtonAdded(ButtonWidget3 button) {
      if(button.enabled) {
         // Ids below 100 are option buttons whose id is a FlagKind ordinal; only ButtonWidget
         // instances are changed here.
         if(button.buttonId < 100 && button instanceof ButtonWidget) {
            ButtonWidget optionButton;
            this.settings.onButtonPressed((optionButton = (ButtonWidget)button).callback, 1);
            // The label is rebuilt after the change so it shows the option's updated value.
            button.label = this.settings.describeKind(FlagKind.fromId(button.buttonId));
         }

         if(button.buttonId == 8675309) {
            WorldRenderer renderer = this.gameClient.entityRenderer;
            // Only acts when shader support exists and is switched on; otherwise this press does
            // nothing.
            if(ShaderSupport.isAvailable() && ShaderSupport.enabled) {
               // The current effect is closed before the index moves, so the old one is released
               // whether or not the next slot loads.
               if(renderer.activeFog != null) {
                  renderer.activeFog.close();
               }

               // cycles through the available entries, with one extra slot meaning "none"
               renderer.entryCount = (renderer.entryCount + 1) % (WorldRenderer.keys.length + 1);
               // With three keys the index runs 0, 1, 2, 3, 0; landing on defaultFogType drops the
               // effect instead of loading a key.
               if(renderer.entryCount != WorldRenderer.defaultFogType) {
                  try {
                     WorldRenderer.logger.info(StringTable10.strings[466] + WorldRenderer.keys[renderer.entryCount]);
                     GameClient hudClient;
                     GameClient loaderClient;
                     renderer.activeFog = new UiLayout((hudClient = renderer.cloudContext).textureManager, renderer.displaySize, (loaderClient = renderer.cloudContext).framebuffer, WorldRenderer.keys[renderer.entryCount]);
                     // The new effect is sized to the client's current width and height right
                     // after it is built.
                     renderer.activeFog.resize(renderer.cloudContext.width, renderer.cloudContext.height);
                  } catch (IOException ioException) {
                     WorldRenderer.logger.warn(StringTable10.strings[467] + WorldRenderer.keys[renderer.entryCount], ioException);
                     // A key that fails to read or parse sets the index back to defaultFogType, so
                     // the next press continues from that slot.
                     renderer.entryCount = WorldRenderer.defaultFogType;
                  } catch (JsonSyntaxException syntaxException) {
                     WorldRenderer.logger.warn(StringTable10.strings[467] + WorldRenderer.keys[renderer.entryCount], syntaxException);
                     renderer.entryCount = WorldRenderer.defaultFogType;
                  }
               } else {
                  renderer.activeFog = null;
                  WorldRenderer.logger.info(StringTable10.strings[468]);
               }
            }
         }

         if(button.buttonId == 101) {
            // Each navigation press saves the client's options before the next screen opens.
            this.gameClient.gameSettings.saveOptions();
            this.gameClient.setCurrentScreen(new OptionsScreen6(this, this.settings));
         }

         if(button.buttonId == 100) {
            this.gameClient.gameSettings.saveOptions();
            this.gameClient.setCurrentScreen(new OptionsScreen10(this, this.settings));
         }

         if(button.buttonId == 102) {
            this.gameClient.gameSettings.saveOptions();
            this.gameClient.setCurrentScreen(new OptionsMenuScreen(this, this.settings, this.gameClient.settingsStore));
         }

         if(button.buttonId == 103) {
            this.gameClient.gameSettings.saveOptions();
            this.gameClient.setCurrentScreen(new ButtonListScreen(this, this.settings));
         }

         if(button.buttonId == 104) {
            this.gameClient.gameSettings.saveOptions();
            this.gameClient.setCurrentScreen(new InfoScreen2(this, this.settings));
         }

         if(button.buttonId == 200) {
            this.gameClient.gameSettings.saveOptions();
            // Returns to the screen given at construction.
            this.gameClient.setCurrentScreen(this.parentScreen);
         }

         if(button.buttonId == 105) {
            this.gameClient.gameSettings.saveOptions();
            this.gameClient.setCurrentScreen(new FileBrowserScreen(GameClient.getInstance().currentScreen));
         }

         if(button.buttonId == 106) {
            this.gameClient.gameSettings.saveOptions();
            this.gameClient.setCurrentScreen(new MainMenuScreen3(this, this.settings));
         }

      }
   }

   @Override
   public final void renderButtons(int mouseX, int mouseY, float partialTicks) {
      this.renderOverlay();
      drawCenteredString(this.fontRenderer, this.title, this.width / 2, 15, 16777215);
      super.renderButtons(mouseX, mouseY, partialTicks);
   }

   @Override
   public final void hasWorld() {
      int position = 0;
      // The title is translated again each time the buttons are rebuilt.
      this.title = I18n.translate(StringTable6.strings[423]);
      FlagKind[] allKinds;
      int length = (allKinds = kinds).length;

      for(int index = 0; index < length; ++index) {
         FlagKind kind = allKinds[index];
         if(kind.isSlider) {
            List buttonList = this.buttons;
            // position % 2 picks the column (offset 0 or 160 px) and position >> 1 the row (24 px
            // apart); position 1 lands at width/2+5 on the first row, position 2 at width/2-155 on
            // the second.
            buttonList.add(new SliderButton2(kind.ordinal(), this.width / 2 - 155 + position % 2 * 160, this.height / 6 + 12 + 24 * (position >> 1), kind));
         } else {
            ButtonWidget optionButton = new ButtonWidget(kind.ordinal(), this.width / 2 - 155 + position % 2 * 160, this.height / 6 + 12 + 24 * (position >> 1), kind, this.settings.describeKind(kind));
            World world;
            // While the chunk cache of the world is active, the SECOND option can't be
            // changed and its label is replaced.
            if(kind == FlagKind.SECOND && this.gameClient.world != null) {
               // The label becomes two translated strings joined by a separator, replacing the
               // option's description.
               if((world = this.gameClient.world).chunkCache.isActive()) {
                  optionButton.enabled = false;
                  optionButton.label = I18n.translate(StringTable6.strings[424]) + LangStrings.strings[386] + I18n.translate(StringTable6.strings[425]);
               }
            }

            this.buttons.add(optionButton);
         }

         // Sliders and toggles both advance position, so every kind takes one grid cell.
         ++position;
      }

      // The fixed buttons reuse the grid's two columns, with rows 24 px apart starting at
      // height/6+66; the button with id 200 sits lower, at width/2-100 and height/6+168.
      this.buttons.add(new ButtonWidget3(106, this.width / 2 - 155, this.height / 6 + 72 - 6, 150, 20, I18n.translate(StringTable6.strings[426])));
      this.buttons.add(new ButtonWidget3(101, this.width / 2 - 155, this.height / 6 + 96 - 6, 150, 20, I18n.translate(StringTable6.strings[427])));
      this.buttons.add(new ButtonWidget3(100, this.width / 2 + 5, this.height / 6 + 96 - 6, 150, 20, I18n.translate(StringConstants3.stringTable[447])));
      this.buttons.add(new ButtonWidget3(102, this.width / 2 + 5, this.height / 6 + 72 - 6, 150, 20, I18n.translate(StringTable6.strings[428])));
      this.buttons.add(new ButtonWidget3(103, this.width / 2 + 5, this.height / 6 + 120 - 6, 150, 20, I18n.translate(StringTable6.strings[429])));
      this.buttons.add(new ButtonWidget3(105, this.width / 2 - 155, this.height / 6 + 120 - 6, 150, 20, I18n.translate(StringTable6.strings[430])));
      this.buttons.add(new ButtonWidget3(200, this.width / 2 - 100, this.height / 6 + 168, I18n.translate(LiteralStrings.strings[45])));
   }
}
