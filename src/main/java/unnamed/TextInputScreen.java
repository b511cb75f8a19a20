/*
 * Modal single-line editor for a ConfigOption's string value, drawn on top of the screen it
 * returns to. The first hasWorld call builds a focused 64-character text field prefilled from the
 * option, and later calls push the return screen instead. Escape (key 1) goes back without saving.
 * Enter (key 28) stores the text in the option, shows a toast and then goes back. All other keys
 * go to the field.
 */
package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class TextInputScreen extends ScreenOverlay {
   private float scale;
   private ConfigOption parent;
   private ScreenOverlay returnScreen;
   private ShapedBlock resources;
   private GuiTextField button = null;
   private boolean initPending;

   @Override
   public final void hasWorld() {
      Keyboard.enableRepeatEvents(true);
      // initPending is set only by the constructor, so the field is built once per instance.
      if(!this.initPending) {
         EnumOrdinalMap5.push(this.returnScreen);
      } else {
         this.initPending = false;
         // The 140x10 field sits centred: its left edge is at width/2 - 70 and its top at height/2
         // - 6.
         this.button = new GuiTextField(EnumOrdinalMap5.ordinals, this.width / 2 - 70, this.height / 2 - 6, 140, 10);
         this.button.setMaxStringLength(64);
         if(this.parent != null) {
            this.button.setText(this.parent.getStringValue());
         }

         this.button.setFocused(true);
      }
   }

   @Override
   public final void getChunk() {
      this.button.updateCursorCounter();
   }

   @Override
   public final void handleMousePressed(int i, int j, int k) {
      super.handleMousePressed(i, j, k);
      this.button.mouseClicked(i, j, k);
   }

   @Override
   public final void onTick() {
      // Turns off the key repeat that hasWorld turned on.
      Keyboard.enableRepeatEvents(false);
   }

   @Override
   public final void renderButtons(int i, int j, float f) {
      // Draws the return screen first so this box lies over it, then a darker 146x27 border and a
      // lighter 144x25 fill.
      this.returnScreen.renderButtons(i, j, f);
      this.renderOverlay();
      drawRect(this.width / 2 - 73, this.height / 2 - 19, this.width / 2 + 73, this.height / 2 + 8, -11250604);
      drawRect(this.width / 2 - 72, this.height / 2 - 18, this.width / 2 + 72, this.height / 2 + 7, -3881788);
      GL11.glPushMatrix();
      GL11.glScalef(this.scale, this.scale, this.scale);
      // Screen size in scaled units. For example, width 400 at scale 2 gives k = 200 and x = 100 -
      // 35 = 65, which scales back to 130 = 400/2 - 70 on screen.
      int k = (int)((float)this.width / this.scale);
      int l = (int)((float)this.height / this.scale);
      ClientMain client = ClientMain.getInstance();
      GlyphFontRenderer connection = client.connection;
      // Unlike hasWorld, this uses parent without a null check.
      String key = this.parent.getKey();
      float x = k / 2 - 70.0F / this.scale;
      float y = l / 2 - 17.0F / this.scale;
      connection.drawString(key, x, y, 1862270976);
      GL11.glPopMatrix();
      this.button.setMaxStringLength(64);
      this.button.drawTextBox();
   }

   private TextInputScreen(ScreenOverlay returnScreen, float scale) {
      this.returnScreen = returnScreen;
      this.scale = scale;
      // Makes the next hasWorld call build the text field rather than leave the screen.
      this.initPending = true;
   }

   public TextInputScreen(ConfigOption parent, ScreenOverlay returnScreen, float scale) {
      this(returnScreen, scale);
      this.parent = parent;
   }

   @Override
   public final void onKeyTyped(char typedChar, int keyCode) {
      ModuleManager manager = ClientMain.getInstance().displayWidth;
      switch(keyCode) {
      case 1:
         EnumOrdinalMap5.push(this.returnScreen);
         ((ItemListScreen)this.returnScreen).activeLayer = ((ItemListScreen)this.returnScreen).leftPanel;
         ClientMain escapeClient = ClientMain.getInstance();
         escapeClient.spellSlot.setTitle(manager.title);
         return;
      case 28:
         // Saves the field's raw text before leaving, so the option holds the new value by the
         // time the toast appears.
         this.parent.setValue((Object)this.button.text);
         EnumOrdinalMap5.push(this.returnScreen);
         ClientMain client = ClientMain.getInstance();
         client.moduleManager.notifications.addToast(StringConstants3.stringTable[870], ChatColor.prefix + StringTable10.strings[535], 5000L);
         ((ItemListScreen)this.returnScreen).activeLayer = ((ItemListScreen)this.returnScreen).leftPanel;
         ClientMain enterClient = ClientMain.getInstance();
         enterClient.spellSlot.setTitle(manager.title);
         return;
      default:
         this.button.textboxKeyTyped(typedChar, keyCode);
      }
   }
}
