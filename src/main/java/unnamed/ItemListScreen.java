package unnamed;

import org.lwjgl.input.Mouse;

/**
 * The client's own menu. It draws and feeds input to its active layer, and keeps its tabs for the
 * callers that open it on one of them.
 */
public class ItemListScreen extends ScreenOverlay {
   /** The menu opened last; the four names are kept for their callers. */
   public static ItemListScreen current;
   public static ItemListScreen instance2;
   public static ItemListScreen alignToAnchor;
   public static ItemListScreen screen;
   /** Seconds the last frame took, for clampScale. */
   private static float frameSeconds;
   private static long lastFrame;

   public ScreenOverlay content;
   public Widget3 activeLayer;
   public Widget3 hoveredLayer;
   public Widget3 leftPanel;
   /** The panel that shows one module's settings, which a slot's toggle button opens: the options layer under its other name. */
   public Widget3 owner3;
   public ServerSelectionList downMarker;
   /** The tab shown, which callers set after opening the menu; the modules, the client options and the profiles. */
   public ModulesTab currentTab;
   public ModulesTab defaultTab;
   public ModulesTab generalTab;
   public ModulesTab settingsTab;
   private ModulesTab shownTab;
   private final HudElement[] tabButtons = new HudElement[3];
   /** The part of the screen that the menu covers, where the chat is not drawn; the code sets no bounds. */
   public final java.awt.Rectangle visibleArea = new java.awt.Rectangle();

   public ItemListScreen() {
      current = this;
      instance2 = this;
      alignToAnchor = this;
      screen = this;
      GridOverlayScreen.pane = this;
      this.content = this;
      this.downMarker = new ServerSelectionList(1.0F);
      this.owner3 = this.downMarker;
      // The module cards, which the callers show as soon as the menu is made.
      this.leftPanel = new EntryListWidget(1.0F, 0, 0, 370, 0);
      // The pause screen names no layer; the placing overlay and the module link open on the cards too.
      this.activeLayer = this.leftPanel;
      this.defaultTab = this.currentTab = this.shownTab = new ModulesTab(this.leftPanel);
      ServerSelectionList general = new ServerSelectionList(1.0F);
      general.options = ClientMain.getInstance().optionRegistry.options;
      this.generalTab = new ModulesTab(general);
      // The profile list, which the profile name screen returns to.
      this.hoveredLayer = new ShaderPackListPane(1.0F, 0, 0, 370, 200);
      this.settingsTab = new ModulesTab(this.hoveredLayer);
      for (int i = 0; i < 3; ++i) {
         this.tabButtons[i] = new HudElement((ScrollPane) null, LiteralStrings.strings[139], 374, 4 + i * 24, 20, 20, -12418828, 1.0F);
      }
   }

   /** Shows the current tab's layer once a caller has switched tabs; a dirty modules tab lists the modules again. */
   private void showTab() {
      if (this.currentTab != this.shownTab || this.currentTab.dirty) {
         this.shownTab = this.currentTab;
         if (this.currentTab.dirty) {
            this.currentTab.dirty = false;
            this.currentTab.layer = this.leftPanel = new EntryListWidget(1.0F, 0, 0, 370, this.height);
         }

         this.activeLayer = this.currentTab.layer;
      }
   }

   /**
    * The part of a per-second amount that falls on the last frame. Example: 790 at 60 frames a
    * second gives about 13.
    */
   public static float clampScale(float perSecond) {
      return perSecond * frameSeconds;
   }

   @Override
   public void hasWorld() {
      super.hasWorld();
      this.downMarker.setBounds(0, 0, 370, this.height);
      this.leftPanel.setBounds(0, 0, this.leftPanel.width, this.height);
      this.generalTab.layer.setBounds(0, 0, 370, this.height);
      this.hoveredLayer.setBounds(0, 0, this.hoveredLayer.width, this.height - 40);
   }

   /** Writes the client options, the modules and the current profile that the menu changed. */
   @Override
   public void onClose() {
      ClientMain.getInstance().configManager.save();
   }

   /** Lays the menu out again, as after a resize. */
   public void refresh() {
      if (this.gameClient != null) {
         this.initialize(this.gameClient, this.width, this.height);
      }
   }

   @Override
   public void renderButtons(int mouseX, int mouseY, float partialTicks) {
      long now = System.nanoTime();
      // The first frame counts as taking no time.
      frameSeconds = lastFrame == 0L ? 0.0F : Math.min((float)(now - lastFrame) / 1.0E9F, 1.0F);
      lastFrame = now;
      this.showTab();

      if (this.activeLayer != null) {
         this.activeLayer.drawText(mouseX, mouseY, partialTicks);
      }

      for (HudElement button : this.tabButtons) {
         button.drawText(mouseX, mouseY, partialTicks);
      }

      super.renderButtons(mouseX, mouseY, partialTicks);
   }

   /** The wheel speeds up the shown layer's scroll, as the overlay's lists take it (ScrollPanel.handleMouseInput). */
   @Override
   public void processMouseEvents() {
      super.processMouseEvents();
      if (this.activeLayer instanceof ScrollPane && Mouse.getEventDWheel() != 0) {
         ((ScrollPane) this.activeLayer).scrollVelocity += Mouse.getEventDWheel() / 1.75F;
      }
   }

   @Override
   public void handleMousePressed(int x, int y, int button) {
      ModulesTab[] tabs = {this.defaultTab, this.generalTab, this.settingsTab};
      for (int i = 0; i < 3; ++i) {
         if (this.tabButtons[i].isHovered(x, y)) {
            // A tab button shows its tab's layer again, also from a module's options.
            this.currentTab = tabs[i];
            this.shownTab = null;
            this.showTab();
            return;
         }
      }

      if (this.activeLayer != null) {
         this.activeLayer.drawTextColor(x, y, button);
      }

      super.handleMousePressed(x, y, button);
   }
}
