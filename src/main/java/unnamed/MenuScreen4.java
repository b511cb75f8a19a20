/*
 * Builds a side-panel menu screen: a 140-wide column whose header shows the session player's
 * avatar circle, name and a label chosen by the client-wide kind, with two tab buttons that pick
 * which of two scrollable lists is drawn and clicked, plus a list widget placed near the top
 * right. Toasts queued by showToast wait in pendingPanels; getNameMap moves at most one per call
 * into activeToasts once every shown toast's animator is idle, and updateTick renders them. One
 * static instance is reached through getInstance, and setOverlay records the screen that keyTyped
 * switches to on Escape or Shift+Tab. hasWorld rebuilds the entry list and sets the bounds that
 * drawing and clicks rely on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public final class MenuScreen4 extends ScaledWidgetScreen {
   /**
    * Set by setInstance(MenuScreen4); setOverlay dereferences it, so it must be set before
    * setOverlay runs.
    */
   static MenuScreen4 instance;
   /**
    * Screen passed to setCurrentScreen on Escape; initialize, updateScreen and renderButtons
    * forward to it when non-null, and onTick clears it.
    */
   private ScreenOverlay overlay;
   /**
    * FIFO of toasts not yet on screen: showToast appends, getNameMap polls one at a time.
    */
   private Queue<SlidingToast> pendingPanels = new LinkedList<>();
   public ChatWindow detailPanel;
   private long activeTicks;
   /**
    * Holds either itemList or filterList; drawBackground lays out and handleDrag clicks only this
    * one of the two, since their widget loops skip both lists.
    */
   private ComponentGroup2 focusedWidget;
   private RandomMobs randomMobs;
   public FilterableList filterList;
   private MenuButton rightButton;
   public ScrollableItemList itemList;
   /**
    * Refers to the same object as itemList, assigned in the constructor.
    */
   public ScrollableItemList scrollable;
   /**
    * hasWorld places it 20 units from the right edge; updateTick draws it only while no screen is
    * open.
    */
   public ListWidget profiler;
   // the same widget and the scaled screen height, under the names the lists and chat window read
   public ListWidget list;
   public float cursorIndex;
   /** The filter list's removal queue, under the name that its rows queue themselves on. */
   public List<TabButton> queue;
   /**
    * Set by hasWorld; keyTyped ignores Shift+Tab until more than 200 ms after it.
    */
   private long lastKeyTime;
   private SimpleCommand Random2;
   /**
    * Toasts on screen, drawn by updateTick and dropped by getNameMap once expired.
    */
   private List<SlidingToast> activeToasts = new ArrayList<>();
   private MenuButton leftButton;

   /**
    * Adds one OverlayEntryWidget per entry of the log scheduler's map, then registers five
    * widgets; list order is the order drawBackground lays them out and handleDrag tests them.
    */
   public MenuScreen4() {
      ArrayList list = new ArrayList<>();
      ClientMain.getInstance().logScheduler.entriesByName.forEach((name, entry) -> list.add(new OverlayEntryWidget(entry)));
      Widget2[] initial = new Widget2[5];
      this.itemList = new ScrollableItemList(list);
      this.scrollable = this.itemList;
      initial[0] = this.itemList;
      this.filterList = new FilterableList(new ArrayList<>());
      initial[1] = this.filterList;
      this.queue = this.filterList.pendingRemovals;
      this.rightButton = new MenuButton(StringConstants2.strings[234]);
      initial[2] = this.rightButton;
      this.leftButton = new MenuButton(StringConstants2.strings[235]);
      initial[3] = this.leftButton;
      this.profiler = new ListWidget();
      this.list = this.profiler;
      initial[4] = this.profiler;
      this.widgets = new ArrayList<>();
      this.widgets.addAll(Arrays.asList(initial));
      this.widgets.size();
      this.childWidgets = new ArrayList<>();
      // Only the two lists and two buttons go into childWidgets, which handleDrag never moves to
      // the front; profiler and later panels can be.
      this.childWidgets.addAll(Arrays.asList(this.itemList, this.filterList, this.rightButton, this.leftButton));
      // The entry list is focused first, matching the left tab.
      this.focusedWidget = this.itemList;
   }

   @Override
   public final void onTick() {
      Keyboard.enableRepeatEvents(false);
      this.overlay = null;
      this.invalidate();
      this.gameClient.entityRenderer.hasWorld();
   }

   @Override
   public final void initialize(GameClient client, int i, int i1) {
      if (this.overlay != null) {
         this.overlay.initialize(client, i, i1);
      }

      // Reads scaledMouseY before super.initialize so the toasts are shifted by the change in
      // height.
      float mouseY = this.scaledMouseY;
      super.initialize(client, i, i1);
      // cursorIndex copies the new height.
      this.cursorIndex = this.scaledMouseY;
      // Example: height grows from 240 to 300, so mouseY - scaledMouseY is -60 and each toast's
      // previousY and targetY rise by 60, keeping the same distance from the bottom edge.
      this.activeToasts.forEach(toast -> this.slideToast(toast, mouseY - this.scaledMouseY));
      this.pendingPanels.forEach(toast -> this.slideToast(toast, mouseY - this.scaledMouseY));
   }

   // Drops expired toasts and moves the next queued one in, pushing the shown ones up.
   public final void getNameMap() {
      this.activeToasts.removeIf(SlidingToast::isExpired);
      if (this.pendingPanels.isEmpty()) {
         return;
      }

      // A queued toast moves in only when every active toast has a finished, idle animator.
      boolean b = true;

      for(SlidingToast toast : this.activeToasts) {
         if (!toast.animator.isDone() || toast.animator.isBusy()) {
            b = false;
         }
      }

      if (b) {
         SlidingToast toast = this.pendingPanels.poll();
         // The new toast targets 55 above the bottom and each shown toast moves up another 55; at
         // height 300 with two toasts targeting 245 and 190, they go to 190 and 135 and the new
         // one to 245.
         toast.setTargetY(this.scaledMouseY - 55.0F);
         this.activeToasts.forEach(toast2 -> toast2.setTargetY(toast2.targetY - 55.0F));
         this.activeToasts.add(toast);
      }
   }

   /**
    * Must run before setOverlay or anything reading getInstance.
    */
   public static void setInstance(MenuScreen4 secretScreen) {
      instance = secretScreen;
   }

   /** A panel's close button hands the panel here, which takes it off the screen. */
   public final void setInstance(Widget2 panel) {
      this.widgets.remove(panel);
   }

   /**
    * Shifts both the previous and the target position by f,
    * so the toast slides from its shifted old spot.
    */
   private void slideToast(SlidingToast toast, float f) {
      toast.previousY -= f;
      toast.targetY -= f;
   }

   @Override
   public final void drawBackground(float f, float f1) {
      // Only depth is cleared and the colour buffer is kept.
      GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
      this.drawOverlayLayer(this.scaledMouseX, this.scaledMouseY);
      // Sidebar fills the full height, read from scaledMouseY; the next rect is a one-unit border
      // at x 140.
      this.drawRect(0.0F, 0.0F, 140.0F, this.scaledMouseY, -14671840);
      this.drawRect(140.0F, 0.0F, 141.0F, this.scaledMouseY, -15395563);
      this.drawRect(0.0F, 0.0F, 140.0F, 28.0F, -15395563);
      // A 16x16 swatch at (6, 6) shows the current kind's colour.
      this.drawRect(6.0F, 6.0F, 22.0F, 22.0F, ListingEntry.getColor(ClientMain.getInstance().kind));
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      ClientMain main = ClientMain.getInstance();
      String playerName = this.gameClient.session.playerName;
      String playerUuid = this.gameClient.session.playerUuid;
      ResourceLocation loc3 = main.getOrCreateResource(playerName);
      CircleRenderer.drawCircle(loc3, 7.0F, 7.0F, 7.0F);
      ClientMain.getInstance().textRenderer.drawString(this.gameClient.session.playerName, 28.0F, 6.0F, -1);
      // ENTRY_4 and any other kind fall through to the default label.
      ClientMain.getInstance()
         .renderer
         .drawString(
            switch (ClientMain.getInstance().kind) {
               case ENTRY_1 -> StringConstants3.stringTable[127];
               case ENTRY_2 -> StringConstants3.stringTable[128];
               case ENTRY_3 -> StringConstants3.stringTable[129];
               default -> StringConstants3.stringTable[130];
            },
            28.0F,
            15.0F,
            -5460820
         );
      // Cursor inside the header strip x 6 to 134, y 6 to 22, the same box handleDrag tests before
      // changing the kind.
      boolean b = f > 6.0F && f < 134.0F && f1 > 6.0F && f1 < 22.0F;
      // The picker shows only while leftButton passes the topmost test at the cursor and the
      // placeholder renderer is enabled, the same conditions handleDrag checks.
      if (this.isTopmostAt(this.leftButton, f, f1) && b) {
         if (ClientMain.getInstance().placeholderRenderer.isEnabled()) {
            // Covers the header right of the avatar swatch, then draws four swatches whose x spans
            // 24-40, 42-58, 60-76 and 78-94 match the click ranges in handleDrag.
            this.drawRect(22.0F, 0.0F, 140.0F, 28.0F, -15395563);
            this.drawRect(24.0F, 6.0F, 40.0F, 22.0F, ListingEntry.getColor(ButtonKind.ENTRY_1));
            this.drawRect(42.0F, 6.0F, 58.0F, 22.0F, ListingEntry.getColor(ButtonKind.ENTRY_2));
            this.drawRect(60.0F, 6.0F, 76.0F, 22.0F, ListingEntry.getColor(ButtonKind.ENTRY_3));
            this.drawRect(78.0F, 6.0F, 94.0F, 22.0F, ListingEntry.getColor(ButtonKind.ENTRY_4));
            GL11.glColor4f(0.15F, 0.15F, 0.15F, 1.0F);
            CircleRenderer.drawCircle(loc3, 7.0F, 25.0F, 7.0F);
            CircleRenderer.drawCircle(loc3, 7.0F, 43.0F, 7.0F);
            CircleRenderer.drawCircle(loc3, 7.0F, 61.0F, 7.0F);
            CircleRenderer.drawCircle(loc3, 7.0F, 79.0F, 7.0F);
         }
      }

      this.focusedWidget.layout(f, f1, this.isTopmostAt(this.rightButton, f, f1));
      // One-unit divider filling the gap between the tabs, which hasWorld sets as 0 to 69.5 and
      // 70.5 to 140.
      this.drawRect(69.5F, 28.0F, 70.5F, 28.0F + this.leftButton.height, -14869219);
      this.drawRect(0.0F, 28.0F + this.leftButton.height, 140.0F, 28.0F + this.leftButton.height + 1.0F, -15395563);
      // Both lists are skipped here, so only the focused one, laid out above, appears.
      this.widgets.stream().filter(widget -> !Arrays.asList(this.itemList, this.filterList).contains(widget)).forEach(widget -> {
         boolean topmostAt = this.isTopmostAt(widget, f, f1);
         widget.layout(f, f1, topmostAt);
      });
   }

   @Override
   public final void keyTyped(char c, int i) {
      // Parsed as (Tab with left Shift after the 200 ms delay) or Escape, using LWJGL key codes 15
      // and 1; Escape has no delay.
      if (i == 15 && Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && System.currentTimeMillis() - this.lastKeyTime > 200L || i == 1) {
         System.currentTimeMillis();
         this.gameClient.setCurrentScreen(this.overlay);
      }

      // Every widget receives every key, including the one that just switched screens.
      this.widgets.forEach(widget -> widget.keyTyped(c, i));
      // F1 (LWJGL key code 59) with help enabled opens one World2 panel at (60, 30), 300 by 145;
      // if one is already among the widgets nothing is added.
      if (i == 59 && ClientMain.getInstance().helpEnabled) {
         boolean b = true;

         for(Widget2 bb : this.widgets) {
            if (bb instanceof World2) {
               b = false;
            }
         }

         if (b) {
            World2 world = new World2();
            this.addWidgets(world);
            world.setBounds(60.0F, 30.0F, 300.0F, 145.0F);
         }
      }
   }

   @Override
   public final void updateScreen() {
      if (this.overlay != null) {
         this.overlay.updateScreen();
      }

      // Tab labels are a prefix, a count and a suffix: the left counts all entry rows, the right
      // counts filter rows whose owner is not enabled.
      this.leftButton.label = StringConstants2.strings[236] + this.itemList.children.size() + LiteralStrings.strings[56];
      this.rightButton.label = StringConstants2.strings[237]
         + this.filterList.children.stream().filter(tabButton -> !tabButton.owner.enabled).count()
         + LiteralStrings.strings[56];
      this.getRenderDistanceSq();
   }

   public final void setStatusText(String str, String str2) {
      this.showToast(str, str2);
   }

   /**
    * Wraps the body to width 130 and splits it into lines; the toast only appears after getNameMap
    * takes it from the queue.
    */
   public final void showToast(String str, String str2) {
      String trimmed = ClientMain.getInstance().textTrimmer.trimToWidth(str2, 130.0);
      String[] lines = trimmed.split(StringConstants3.stringTable[1017]);
      SlidingToast toast = new SlidingToast(str, lines, this.scaledMouseY);
      // The hover flag is set only when the title equals one fixed string.
      toast.isHovered = str.equals(LiteralStrings.strings[139]);
      this.pendingPanels.add(toast);
   }

   @Override
   public final void renderButtons(int i, int i1, float f) {
      // The overlay is drawn beneath this screen with the cursor given as (-1, -1), outside the
      // screen.
      if (this.overlay != null) {
         this.overlay.renderButtons(-1, -1, f);
      }

      super.renderButtons(i, i1, f);
   }

   @Override
   public final void handleDrag(float f, float f1, int i) {
      this.focusedWidget.mouseClicked(f, f1, i, this.isTopmostAt(this.rightButton, f, f1));
      List list = Arrays.asList(this.itemList, this.filterList);
      Widget2 widget = null;
      boolean b = false;

      for(Widget2 widget2 : this.widgets) {
         if (!list.contains(widget2) && widget2.contains(f, f1)) {
            if (!this.childWidgets.contains(widget2)) {
               // Keeps the last non-child widget under the cursor; in list order that is the one
               // laid out last, so the one drawn on top.
               widget = widget2;
            }

            if (widget2.mouseClicked(f, f1, i, this.isTopmostAt(widget2, f, f1, this.itemList, this.filterList))) {
               b = true;
               break;
            }
         }
      }

      if (!b) {
         // bring the clicked top-level widget to the front
         if (widget != null) {
            // Moving it to the end of widgets makes drawBackground lay it out last; this and the
            // onDrag calls happen only when no widget handled the press.
            this.widgets.add(this.widgets.remove(this.widgets.indexOf(widget)));
         }

         this.widgets.forEach(widget2 -> widget2.onDrag(f, f1));
      }

      boolean b2;
      // Switching tabs plays the click sound and changes focus only when the other list was
      // focused; b2 is reused for the right tab.
      if ((b2 = this.isTopmostAt(this.leftButton, f, f1)) && this.leftButton.contains(f, f1) && this.focusedWidget != this.itemList) {
         this.gameClient.eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
         this.focusedWidget = this.itemList;
      } else if (b2 && this.rightButton.contains(f, f1) && this.focusedWidget != this.filterList) {
         this.gameClient.eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
         this.focusedWidget = this.filterList;
      }

      boolean b3 = f > 6.0F && f < 134.0F && f1 > 6.0F && f1 < 22.0F;
      if (b2 && b3 && ClientMain.getInstance().placeholderRenderer.isEnabled()) {
         boolean b4 = f > 24.0F && f < 40.0F;
         boolean b5 = f > 42.0F && f < 58.0F;
         boolean b6 = f > 60.0F && f < 76.0F;
         boolean b7 = f > 78.0F && f < 94.0F;
         if (b4) {
            ClientMain.getInstance().kind = ButtonKind.ENTRY_1;
            this.gameClient.eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
         } else if (b5) {
            ClientMain.getInstance().kind = ButtonKind.ENTRY_2;
            this.gameClient.eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
         } else if (b6) {
            ClientMain.getInstance().kind = ButtonKind.ENTRY_3;
            this.gameClient.eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
         } else if (b7) {
            ClientMain.getInstance().kind = ButtonKind.ENTRY_4;
            this.gameClient.eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
         }

         // Runs after any press inside the header strip, even between swatches.
         ClientMain.getInstance().placeholderRenderer.ensureInitialized();
      }
   }

   public static MenuScreen4 getUpdatePacket() {
      return instance;
   }

   public static MenuScreen4 getInstance() {
      return getUpdatePacket();
   }

   // the inverse of the GUI scale, under the names that the widgets use
   public final float getScale() {
      return this.onLoad();
   }

   public final float getZoom() {
      return this.onLoad();
   }

   @Override
   public final void handleClickButton(float f, float f1, int i) {
      for(Widget2 widget : this.widgets) {
         if (widget.contains(f, f1)) {
            widget.mouseReleased(f, f1, i, this.isTopmostAt(widget, f, f1));
         }
      }
   }

   /**
    * Passing the instance itself leaves overlay unchanged, so the screen never becomes its own
    * Escape target.
    */
   public static MenuScreen4 setOverlay(ScreenOverlay screen) {
      if (screen != instance) {
         instance.overlay = screen;
      }

      return instance;
   }

   @Override
   public final void hasWorld() {
      Keyboard.enableRepeatEvents(true);
      this.lastKeyTime = System.currentTimeMillis();
      if (this.gameClient.previousRequest != this) {
         this.refreshState();
      }

      this.itemList.children.clear();

      for(ListingEntry entry : ClientMain.getInstance().logScheduler.entriesByName.values()) {
         this.itemList.children.add(new OverlayEntryWidget(entry));
      }

      this.leftButton.setBounds(0.0F, 28.0F, 69.5F, 20.0F);
      this.rightButton.setBounds(70.5F, 28.0F, 69.5F, 20.0F);
      // Lists start under header and tabs: n = 28 + 20 + 1 = 49, so at height 240 they are 191
      // tall.
      float n = 28.0F + this.leftButton.height + 1.0F;
      this.itemList.setBounds(0.0F, n, 140.0F, this.scaledMouseY - n);
      this.filterList.setBounds(0.0F, n, 140.0F, this.scaledMouseY - n);
      // Width 190 with its right edge 20 from the screen edge; at width 427 it starts at x 217.
      this.profiler.setBounds(this.scaledMouseX - 190.0F - 20.0F, 20.0F, 190.0F, 28.0F);
   }

   public final void updateTick() {
      // Toasts are drawn even while another screen is open.
      this.activeToasts.forEach(SlidingToast::render);
      if (this.gameClient != null && this.gameClient.currentScreen == null && ClientMain.getInstance().hoverState.settings.isEnabled() && RemoteDataFetcher.isLoaded()
         )
       {
         // Laid out with cursor (0, 0) and not topmost, so it gets no real pointer state.
         this.profiler.layout(0.0F, 0.0F, false);
      }
   }

   @Override
   public final void processMouseEvents() {
      super.processMouseEvents();
      // Runs after the superclass has handled mouse events.
      this.ensureInitialized();
   }

   /**
    * Adding twice gives two rows; removal matches by identity, removing every row holding this
    * entry.
    */
   public final void setListingEntry(ListingEntry entry, boolean add) {
      if (add) {
         this.itemList.children.add(new OverlayEntryWidget(entry));
      } else {
         this.itemList.children.removeIf(widget -> widget.item == entry);
      }

      this.itemList.relayout();
   }

   /**
    * Same as setListingEntry for the filter list: rows match their owner by identity, and relayout
    * runs after either change.
    */
   public final void setLabeledValue(LabeledValue completion, boolean add) {
      if (add) {
         this.filterList.children.add(new TabButton(completion));
      } else {
         this.filterList.children.removeIf(tabButton -> tabButton.owner == completion);
      }

      this.filterList.relayout();
   }
}
