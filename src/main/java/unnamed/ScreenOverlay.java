/*
 * Base screen that turns raw mouse and keyboard events into press, release, hold and key
 * callbacks, and draws backgrounds, tiled panels and tooltips. initialize(client, w, h) must run
 * before the input or draw methods, since they read gameClient, width and height. It stores the
 * client under each public alias, clears the buttons, runs the set-up hooks through hasWorld and
 * then refreshState. pollInput drains the mouse queue and then the keyboard queue; a left press
 * over a button reaches actionPerformed through a chain of forwarding methods. Many methods are
 * empty hooks or forward to one another, so subclasses can override whichever name they use.
 */
package unnamed;

import com.google.common.base.Throwables;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ScreenOverlay extends ScreenDrawer {

   /**
    * Counts presses not yet matched by a release; it is only changed when the settings'
    * guardEnabled is on, because the && in k_ short-circuits otherwise.
    */
   private int clickCount;
   public GameClient gameClient;
   public List<ButtonWidget3> buttons = new ArrayList<>();
   // the client and the button list under the names that some screens and lists read
   public GameClient client;
   public GameClient EnumOrdinalMap5;
   public GameClient mc;
   public GameClient game;
   public GameClient context;
   /**
    * Both aliases point at the same list object as buttons, so adds through any name reach the
    * press and render loops, and the clear in initialize empties all three; assigning a new list
    * to buttons would split them.
    */
   public List<ButtonWidget3> buttonList = buttons;
   public List<ButtonWidget3> GameWorld = buttons;
   /** The shared string table, under the name that the waiting screens translate their text by. */
   public LanguageMap translator = LanguageMap.getInstance();
   public int height;
   /**
    * Shared by every screen: drawTooltip raises its zLevel to 300 while drawing and puts it back
    * to 0.
    */
   public static DrawContext drawContext;
   /** The two panel colours that the entry list picks between by its theme: the profile list draws the same panel with these. */
   public static int enabledColor = ColorPalette.paletteShade19, disabledColor = ColorPalette.paletteShade26;
   public boolean needsRedraw;
   /**
    * Raw list whose entries renderButtons casts to MenuWidget, so anything else placed here throws
    * ClassCastException there.
    */
   public List listeners = new ArrayList<>();
   /**
    * Button held since the last press, or -1 after a release; k_ only reports a hold while it is
    * not -1.
    */
   private int mouseButton;
   public UnicodeFontRenderer2 fontRenderer;
   /**
    * Time in milliseconds of the last accepted press; it stays 0 until the first press, which
    * blocks hold reports before then.
    */
   private long clickTime;
   /**
    * Animated colours for the gradient background, created once in the static block; refreshState
    * resets both, and gradientStart's progress is also pushed into the render batches' uniforms.
    */
   public static AnimatedToggleColor gradientStart;
   private static AnimatedToggleColor gradientEnd;
   public int width;
   /**
    * Last button hit by a left press; handleMouseReleased consumes it.
    */
   private ButtonWidget3 focusedButton;


   public void onStateChanged(boolean flag, int index) {

   }

   public void onKeyTyped(char keyChar, int keyCode) {
      keyTyped(keyChar, keyCode);
   }

   // the key handler, under the name that some screens override
   public void keyTyped(char keyChar, int keyCode) {
      // Shift + Tab
      if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && keyCode == 15) {
         this.gameClient.setCurrentScreen(MenuScreen4.setOverlay(this.gameClient.currentScreen));
      }

      // Escape closes the screen
      if (keyCode == 1) {
         ClientMain guiScale;
         if ((Boolean)
            (guiScale = ClientMain.getInstance()).fullscreen.display.isEnabled()) {
            this.gameClient.entityRenderer.hasWorld();
         }

         // Closing this screen comes before the game takes the input focus back.
         this.gameClient.setCurrentScreen((ScreenOverlay)null);
         this.gameClient.setInGameFocus();
      }

   }

   public void onButtonAdded(ButtonWidget3 button) {
      this.postRenderButtons(button);
   }

   // the button action, under the names that some screens override
   public void postRenderButtons(ButtonWidget3 button) {
      this.actionPerformed(button);
   }

   public void actionPerformed(ButtonWidget3 button) {
   }

   /**
    * Draws each button in list order, so a later button paints over an earlier one that overlaps
    * it.
    */
   public void renderButtons(int mouseX, int mouseY, float partialTicks) {

      int i;
      for (i = 0; i < this.buttons.size(); ++i) {
         ButtonWidget3 button = this.buttons.get(i);
         button.renderButton(this.gameClient, mouseX, mouseY);
      }

      for (i = 0; i < this.listeners.size(); ++i) {
         MenuWidget widget = (MenuWidget) this.listeners.get(i);
      }

   }

   /**
    * Runs last in initialize, after the set-up hooks. When no handler is active, both gradient
    * colours are reset so the background fade starts again from its first state.
    */
   public final void refreshState() {
      ClientMain fullscreen;
      if ((fullscreen = ClientMain.getInstance()).fullscreen.display.isReady() && this.gameClient.world != null && this.gameClient.player != null) {
         this.gameClient.entityRenderer.getContextInfo();
      }

      if (this.gameClient.activeHandler == null) {
         gradientStart.reset();
         gradientEnd.reset();
      }

   }

   // the mouse input, under the names that some screens override
   public void processMouseEvents() {
      this.handleMouseWheel();
   }

   public void handleMouseWheel() {
      this.k_();
   }

   /**
    * Scales event pixels to screen units, with integer division. For example, a width of 480 over
    * a window of 1920 maps event X 960 to 240. Y is flipped because LWJGL counts from the bottom:
    * with a height of 270 over 1080, event Y 0 gives 269.
    */
   public void k_() {
      int mouseX = Mouse.getEventX() * this.width / this.gameClient.width;
      int mouseY = this.height - Mouse.getEventY() * this.height / this.gameClient.height - 1;
      int button = Mouse.getEventButton();
      if (Mouse.getEventButtonState()) {
         // With the guard on, the first press sees 0 and passes, raising the count to 1. A second
         // press while the first is still held sees 1 and is dropped.
         if (this.gameClient.gameSettings.guardEnabled && this.clickCount++ > 0) {
            return;
         } else {
            this.mouseButton = button;
            this.clickTime = GameClient.getTimeMillis();
            this.handleMousePressed(mouseX, mouseY, this.mouseButton);
         }
      } else if (button != -1) {
         // Matches the press guard: from a count of 2 the first release drops to 1 and is dropped,
         // the next drops to 0 and passes, so only the outermost press and release pair reach the
         // handlers.
         if (this.gameClient.gameSettings.guardEnabled && --this.clickCount > 0) {
            return;
         } else {
            this.mouseButton = -1;
            this.handleMouseReleased(mouseX, mouseY, button);
         }
      } else if (this.mouseButton != -1 && this.clickTime > 0L) {
         long timeDiff = GameClient.getTimeMillis() - this.clickTime;
         this.onHoldUpdate(mouseX, mouseY, this.mouseButton, timeDiff);
      }

   }

   /**
    * Picks the background by the positionChoice option: one value gives the animated gradient,
    * another the focus box, and any other value draws nothing. The version label follows only in
    * fullscreen with debugFlag set, and never on PanoramaMainMenu.
    */
   private void drawBackground(float f, float f1) {
      ClientMain fullscreen;
      if ((fullscreen = ClientMain.getInstance()).optionRegistry.positionChoice.getValue().equals(LiteralStrings.strings[683])) {
         this.drawGradientRect(0.0F, 0.0F, f, f1, gradientStart.getColor(true).getRGB(), gradientEnd.getColor(true).getRGB());
      } else {
         ClientMain clientMain;
         if ((clientMain = ClientMain.getInstance()).optionRegistry.positionChoice.getValue().equals(LiteralStrings.strings[684])) {
            this.drawFocusBox(0, f, f1);
         }
      }
      GameClient client;
      ClientMain clientMain;
      if ((client = this.gameClient).fullscreen && (clientMain = ClientMain.getInstance()).fullscreen.debugFlag && !(this.gameClient.currentScreen instanceof PanoramaMainMenu)) {
         // Scaling down by the tick scale and back up after the label draws it in unscaled units.
         // That is why y is height times the scale minus 12; a height of 270 at scale 2 puts it at
         // 528.
         GL11.glScalef(1.0F/ ClientMain.getTickScale(), 1.0F/ ClientMain.getTickScale(), 1.0F);
         String label = ConstantStrings.stringPool[10] + (clientMain = ClientMain.getInstance()).appName + LiteralStrings.strings[188] + (clientMain = ClientMain.getInstance()).appVersion + LiteralStrings.strings[56];
         ClientMain.getInstance().textRenderer.drawString(label, 5.0, (float)this.height * ClientMain.getTickScale() - 12.0F, -1879048193);
         GL11.glScalef(ClientMain.getTickScale(), ClientMain.getTickScale(), 1.0F);
      }

   }

   /**
    * Runs the five set-up hooks in this fixed order, after initialize has set the size and emptied
    * the buttons.
    */
   public void hasWorld() {
      this.initialize();
      this.init();
      this.initGui();
      this.initButtons();
      this.bindMousePositionInput();
      this.onStateChanged();
   }

   // the set-up, under the names that the screens override
   public void initialize() {
   }

   public void init() {
   }

   public void initGui() {
   }

   public void initButtons() {
   }

   public void bindMousePositionInput() {
   }

   public void onStateChanged() {
   }

   // the progress meter's "done loading", under the name that a screen overrides
   public void doneLoading() {
   }

   public void handleMouseReleased(int mouseX, int mouseY, int button) {
      // focusedButton is only set by a left press, and it is cleared after firing so one press
      // yields at most one release (onDrag, the name the sliders override).
      if (this.focusedButton != null && button == 0) {
         this.focusedButton.onDrag(mouseX, mouseY);
         this.focusedButton = null;
      }

   }

   public static boolean isShiftDown() {
      return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
   }

   /**
    * Changes the list from getTooltipLines in place with set, so that list must be mutable. The
    * first line takes the rarity colour code; the rest start with RESET so that colour does not
    * carry onto them.
    */
   public void drawItemTooltip(ItemStack stack, int mouseX, int mouseY) {
      List lines = stack.getTooltipLines(this.gameClient.player, this.gameClient.gameSettings.advancedTooltips);

      for (int i = 0; i < lines.size(); ++i) {
         if (i == 0) {
            lines.set(i, stack.getRarity().colorCode + (String) lines.get(i));
         } else {
            lines.set(i, ChatColor.RESET + (String) lines.get(i));
         }
      }

      this.drawTooltip(lines, mouseX, mouseY);
   }


   public void getChunk() {
   }

   public void onHoldUpdate(int mouseX, int mouseY, int button, long heldTime) {
   }

   /**
    * Only key-down events reach onKeyTyped, but pollKeyboard runs for every event, releases
    * included.
    */
   public void processKeyboardEvents() {
      if (Keyboard.getEventKeyState()) {
         this.onKeyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
      }

      this.gameClient.pollKeyboard();
   }

   public void initialize(GameClient client, int displayWidth, int displayHeight) {
      this.gameClient = client;
      this.client = client;
      this.EnumOrdinalMap5 = client;
      this.mc = client;
      this.game = client;
      this.context = client;
      this.fontRenderer = client.fontRenderer;
      this.width = displayWidth;
      this.height = displayHeight;
      // Clearing before hasWorld lets the set-up hooks rebuild the buttons on each resize instead
      // of adding duplicates.
      this.buttons.clear();
      this.hasWorld();
      this.refreshState();
   }

   // the set-up for a new size, under the name that the option screens call
   public void resize(GameClient client, int displayWidth, int displayHeight) {
      this.initialize(client, displayWidth, displayHeight);
   }

   // the same, under the name that the sound options screen calls after a size change
   public void setWindowSize(GameClient client, int displayWidth, int displayHeight) {
      this.resize(client, displayWidth, displayHeight);
   }

   /**
    * Screens pause the game by default; overriding b_ changes that.
    */
   public boolean isPauseAllowed() {
      return this.b_();
   }

   public boolean b_() {
      return true;
   }

   /**
    * Returns the clipboard text when it offers a string flavour. An empty or non-text clipboard,
    * or any exception thrown here, returns the fixed string-table entry instead.
    */
   public static String getClipboardText() {
      try {
         Transferable contents;
         if ((contents = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null)) != null && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
            return (String)contents.getTransferData(DataFlavor.stringFlavor);
         }
      } catch (Exception e) {
      }

      return LiteralStrings.strings[139];
   }

   /**
    * Fills the whole screen with the bound texture, tinted by a fixed colour and repeating every
    * 32 units. The argument scrolls it vertically: with a height of 240 the v coordinate runs from
    * i at the top to i + 7.5 at the bottom. Lighting and fog are switched off here and not
    * switched back on.
    */
   public final void getSlot(int i) {
      GL11.glDisable(GL11.GL_LIGHTING);
      GL11.glDisable(GL11.GL_FOG);
      Tessellator tessellator = Tessellator.instance;
      GameClient client;
      (client = this.gameClient).textureManager.bindTexture(iconTexture);
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      tessellator.startDrawing(GL11.GL_QUADS);
      tessellator.setColor(4210752);
      tessellator.addVertexUV(0.0D, (double)this.height, 0.0D, 0.0D, (double)((float)this.height / 32.0F + (float)i));
      tessellator.addVertexUV((double)this.width, (double)this.height, 0.0D, (double)((float)this.width / 32.0F), (double)((float)this.height / 32.0F + (float)i));
      tessellator.addVertexUV((double)this.width, 0.0D, 0.0D, (double)((float)this.width / 32.0F), (double)((float)i));
      tessellator.addVertexUV(0.0D, 0.0D, 0.0D, 0.0D, (double)((float)i));
      tessellator.draw();
   }

   /**
    * When the renderer is loaded, every render batch holding the named uniform gets
    * gradientStart's current progress; the background is drawn afterwards. Guava's propagate
    * rethrows the IllegalArgumentException unchanged, since it is already unchecked.
    */
   public final void drawOverlayLayer(float f, float f1) {
      WorldRenderer renderer = GameClient.getInstance().entityRenderer;
      UiLayout layout = renderer.activeFog;

      try {
         if (this.gameClient.entityRenderer.isLoaded()) {
            for (RenderBatch batch : layout.nodes) {
               UniformBuffer uniform;
               if ((uniform = batch.batchKey.get(ConstantStrings.stringPool[9])) != null) {
                  uniform.setMatrix(gradientStart.getProgress());
               }
            }
         }
      } catch (IllegalArgumentException e) {
         Throwables.propagate(e);
      }

      this.drawBackground(f, f1);
   }

   // the close hook: GameClient calls it once on the screen that is replaced or closed
   public void onTick() {
      this.onClose();
   }

   public void onClose() {
   }

   // the tick, under the names that the screens override
   public void updateScreen() {
      this.getChunk();
      this.initSlots();
      this.updateEntity();
      this.fastRandomTick();
   }

   public void initSlots() {
   }

   public void updateEntity() {
   }

   public void fastRandomTick() {
   }

   // the default background, under the name that some screens and lists call
   public void renderBackground() {
      this.renderOverlay();
   }

   // the default background, under the name that the options screen draws it by
   public void drawBackground() {
      this.renderOverlay();
   }

   /** Hook that a page draws its header by over its panel; the base draws none. */
   public void drawHeader(int mouseX, int mouseY) {
   }

   /** Hook that a screen draws its panel by after the background; the base draws none. */
   public void drawPanel() {
   }

   /** Hook that a screen runs before it draws its background; the base has nothing to prepare. */
   public void prepareRender() {
   }

   public void initFonts() {
      this.renderOverlay();
   }

   public void refreshFonts() {
      this.renderOverlay();
   }

   public void updateLayout() {
      this.renderOverlay();
   }

   public final void addSearchBoxLayout() {
      this.renderBackground();
   }

   /**
    * The argument is passed on as the tiled panel's vertical scroll.
    */
   public final void setSearchBoxFocus(int i) {
      this.getSlot(i);
   }

   // the depth clear that some screens make before they draw their background, as the side panel
   // screen does
   public void clearFrameBuffer() {
      GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
   }

   /**
    * With a world, the focused layer and the chosen background cover the full size. Without one,
    * drawFocusBox falls through to the tiled texture at offset 0.
    */
   public void renderOverlay() {
      if (this.gameClient.world != null) {
         this.drawFocusedLayer();
         this.drawBackground((float)this.width, (float)this.height);
      } else {
         this.drawFocusBox(0, (float)this.width, (float)this.height);
      }

   }

   public static void copyText(String text) {
      setClipboardText(text);
   }

   /**
    * Any failure to copy is swallowed, so the caller gets no sign that the clipboard stayed
    * unchanged.
    */
   public static void setClipboardText(String text) {
      try {
         StringSelection selection = new StringSelection(text);
         Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, null);
      } catch (Exception e) {
      }

   }

   /**
    * A world gets a fixed two-colour gradient over the given size; otherwise the tiled texture is
    * drawn with no scroll.
    */
   private void drawFocusBox(int i, float f, float f1) {
      if (this.gameClient.world != null) {
         this.drawGradientRect(0.0F, 0.0F, f, f1, -1072689136, -804253680);
      } else {
         this.getSlot(0);
      }

   }

   public void drawTooltipText(String text, int mouseX, int mouseY) {
      this.drawTooltip(Arrays.asList(new String[]{text}), mouseX, mouseY);
   }

   // the hover text, under the name that the buttons of a screen call
   public void drawStringOnScreen(String text, int mouseX, int mouseY) {
      this.drawTooltipText(text, mouseX, mouseY);
   }

   // the background layer, under the name that a screen calls
   public final void drawOverlay(float f, float f1) {
      this.drawOverlayLayer(f, f1);
   }

   /**
    * Does nothing for an empty list. Otherwise it measures the widest line, fits the box inside
    * the screen, draws it at z 300 above everything drawn at 0, and then restores the depth,
    * lighting and rescale states.
    */
   public void drawTooltip(List list, int mouseX, int mouseY) {
      if (!list.isEmpty()) {
         GL11.glDisable(GL12.GL_RESCALE_NORMAL);
         RenderState.disableLighting();
         GL11.glDisable(GL11.GL_LIGHTING);
         GL11.glDisable(GL11.GL_DEPTH_TEST);
         int maxWidth = 0;

         for (Object entry : list) {
            String line = (String)entry;
            int lineWidth = this.fontRenderer.getStringWidth(line);
            if (lineWidth > maxWidth) {
               maxWidth = lineWidth;
            }
         }

         int x = mouseX + 12;
         int y = mouseY - 12;
         int tooltipHeight = 8;
         int offsetY;
         if (list.size() > 1) {
            offsetY = 2;
            // One line leaves a height of 8. Each extra line adds 10, plus 2 for the gap under the
            // first, so three lines give 8 + 2 + 20 = 30, matching the y steps in the text loop.
            tooltipHeight += offsetY + (list.size() - 1) * 10;
         }

         // keep the tooltip inside the screen
         if (x + maxWidth > this.width) {
            // Flips the box to the left of the cursor, so x becomes mouseX - 16 - maxWidth. Only
            // the right and bottom edges are checked.
            x -= 28 + maxWidth;
         }

         if (y + tooltipHeight + 6 > this.height) {
            // Clamps the bottom to 6 units above the screen edge.
            y = this.height - tooltipHeight - 6;
         }

         this.zLevel = 300.0F;
         drawContext.zLevel = 300.0F;

         // offsetY now holds the fill colour for the five rectangles that form the background and
         // its clipped corners; the four strips after it draw the border on top.
         offsetY = -267386864;
         this.drawGradientRect(x - 3, y - 4, x + maxWidth + 3, y - 3, offsetY, offsetY);
         this.drawGradientRect(x - 3, y + tooltipHeight + 3, x + maxWidth + 3, y + tooltipHeight + 4, offsetY, offsetY);
         this.drawGradientRect(x - 3, y - 3, x + maxWidth + 3, y + tooltipHeight + 3, offsetY, offsetY);
         this.drawGradientRect(x - 4, y - 3, x - 3, y + tooltipHeight + 3, offsetY, offsetY);
         this.drawGradientRect(x + maxWidth + 3, y - 3, x + maxWidth + 4, y + tooltipHeight + 3, offsetY, offsetY);
         int borderTop = 1347420415;
         int borderBottom = 1344798847;
         this.drawGradientRect(x - 3, y - 3 + 1, x - 3 + 1, y + tooltipHeight + 3 - 1, borderTop, borderBottom);
         this.drawGradientRect(x + maxWidth + 2, y - 3 + 1, x + maxWidth + 3, y + tooltipHeight + 3 - 1, borderTop, borderBottom);
         this.drawGradientRect(x - 3, y - 3, x + maxWidth + 3, y - 3 + 1, borderTop, borderTop);
         this.drawGradientRect(x - 3, y + tooltipHeight + 2, x + maxWidth + 3, y + tooltipHeight + 3, borderBottom, borderBottom);

         for(int i = 0; i < list.size(); ++i) {
            String line = (String)list.get(i);
            this.fontRenderer.drawString(line, (float)x, (float)y, -1);
            if (i == 0) {
               y += 2;
            }

            y += 10;
         }

         this.zLevel = 0.0F;
         drawContext.zLevel = 0.0F;
         GL11.glEnable(GL11.GL_LIGHTING);
         GL11.glEnable(GL11.GL_DEPTH_TEST);
         RenderState.enableLighting();
         GL11.glEnable(GL12.GL_RESCALE_NORMAL);
      }

   }

   public static boolean isModifierDown() {
      // With debugEnabled set, two other key codes stand in for Control.
      if (GameClient.debugEnabled) {
         return Keyboard.isKeyDown(219) || Keyboard.isKeyDown(220);
      } else {
         return Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
      }
   }

   /**
    * Does the same uniform push as drawOverlayLayer, but only when the display option is enabled.
    * It turns depth testing back on afterwards.
    */
   public final void drawFocusedLayer() {
      ClientMain fullscreen;
      if ((Boolean)(fullscreen = ClientMain.getInstance()).fullscreen.display.isEnabled()) {
         try {
            if (this.gameClient.entityRenderer.isLoaded()) {
               WorldRenderer renderer = GameClient.getInstance().entityRenderer;
               UiLayout layout = renderer.activeFog;

               for (RenderBatch batch : layout.nodes) {
                  UniformBuffer uniform;
                  if ((uniform = batch.batchKey.get(ConstantStrings.stringPool[9])) != null) {
                     uniform.setMatrix(gradientStart.getProgress());
                  }
               }
            }

            GL11.glEnable(GL11.GL_DEPTH_TEST);
         } catch (IllegalArgumentException e) {
            Throwables.propagate(e);
         }

      }
   }

   /**
    * Each queue is drained only once LWJGL has created the device; mouse events are handled before
    * keyboard events on every call.
    */
   public final void pollInput() {
      if (Mouse.isCreated()) {
         while(Mouse.next()) {
            this.processMouseEvents();
         }
      }

      if (Keyboard.isCreated()) {
         while(Keyboard.next()) {
            this.processKeyboardEvents();
         }
      }

   }

   /**
    * Only the left button fires, and every button under the point fires, so overlapping buttons
    * each act; focusedButton ends as the last one hit. The size is read again on each pass, so an
    * action that clears the list ends the loop.
    */
   public void handleMousePressed(int x, int y, int button) {
      if (button == 0) {
         for(int i = 0; i < this.buttons.size(); ++i) {
            ButtonWidget3 clicked;
            if ((clicked = this.buttons.get(i)).contains(this.gameClient, x, y)) {
               this.focusedButton = clicked;
               (clicked).playSound(this.gameClient.eventLoop);
               this.onButtonAdded(clicked);
            }
         }
      }

   }

   static {
      // Created once when the class loads and shared by every screen.
      drawContext = new DrawContext();
      gradientStart = new AnimatedToggleColor(0, -553648128);
      gradientEnd = new AnimatedToggleColor(0, 1243487774);
   }



}
