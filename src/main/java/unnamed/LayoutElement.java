package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.lwjgl.opengl.GL11;

public abstract class LayoutElement {
   private String typeId;
   public List<Object> attachments;
   public String tagName;
   public ConfigOption labelElement;
   public boolean active = false;
   public List<ConfigOption> children;
   public ConfigOption yIndex;
   public List<String> tags;
   public ConfigOption xIndex;
   /** The key that the bounds key check reads: xIndex, and in the name tag module its hide key. */
   public ConfigOption toggleKey;
   public float layoutX;
   public boolean ignoreInput;
   public boolean hidden = false;
   // Drawn only while the HUD editor screen is open.
   public boolean editorOnly;
   public boolean visible = false;
   public float baseHeight;
   public String[] stateNames;
   public boolean wasActive;
   private Map<Class<? extends ModelHolder5>, Consumer> listenerMap;
   public boolean enabled;
   /** Set by modules that start enabled; nothing reads it. */
   public boolean defaultEnabled;
   /** When set, the modules draw only while the client's menu (ItemListScreen) is open. */
   public boolean pendingVisibility;
   public Anchor alignment;
   public float offsetY;
   public float layoutY;
   public GameClient layoutTemplate = GameClient.getInstance();
   public String caption;
   public float minHeight;
   public float scale;
   public float minWidth;
   public float baseWidth;
   public boolean dirty;
   public boolean toggled;
   public ConfigOption valueElement;
   public boolean lastEnabled;
   public float offsetX;
   public SurvivalMode sourceType;
   public ConfigOption zIndex;
   public ResourceLocation layoutMode;
   public String elementName;
   public Anchor defaultAlignment;
   public ModuleCategory category;
   /** The client under the names that the modules read it by. */
   public GameClient ClientInstance = this.layoutTemplate, mc = this.layoutTemplate, client = this.layoutTemplate,
      clientInstance = this.layoutTemplate;
   /** The description line that each module sets, under the names the modules set it by. */
   public String description, listeners, title, name, translationKey, layoutName, currentTitle, label;
   /** The option values recorded at construction (attachments), which the config reset restores by index. */
   public List<Object> values;
   /** The alignment under the name that the config file reads and writes it by. */
   public Anchor anchor;
   /** The base alignment, under the name that the menu's slots test for a placeable element by; set with defaultAlignment. */
   public Anchor shortcut;
   public float offset;
   /** The dirty state that the config reset restores. */
   public boolean height;
   /** Set on elements whose menu entry shows one full-width state button and no title button. */
   public boolean singleLine;
   /** The pane flag that the screen switcher waits on before it restores the view; the code sets it nowhere. */
   public boolean textScale;

   /**
    * Arrays.asList gives a fixed-size list over the varargs array. add and remove throw
    * UnsupportedOperationException.
    */
   public final void setTags(String... tags) {
      this.tags = Arrays.asList(tags);
   }

   public final void render(MipLevelSize scissorStack) {
      int screenW = scissorStack.width;
      int screenH = scissorStack.height;
      float temp_x = this.offsetX;
      float temp_y = this.offsetY;
      float scale = this.getLabelScale();
      // The matrix is neither pushed nor popped here, so the scale and both translations stay on
      // the current GL matrix after return.
      GL11.glScalef(scale, scale, scale);
      // offsetX and offsetY act as the unscaled width and height. With offsetX 80 and scale 1.5,
      // the element spans 120 pixels.
      float scaled_x = temp_x * scale;
      float scaled_y = temp_y * scale;
      float final_x = 0.0F;
      float final_y = 0.0F;
      // An anchor whose mapped case is absent leaves the position at 0,0. The 2.0F terms keep a
      // two-pixel margin from the screen edge.
      switch(AnchorSwitchMap.ordinalMap[this.alignment.ordinal()]) {
      case 1:
         final_x = 2.0F;
         final_y = 2.0F;
         break;
      case 2:
         final_x = 2.0F;
         // screenH / 2 is integer division, so an odd height rounds down first. A height of 481
         // gives 240.
         final_y = screenH / 2 - scaled_y / 2.0F;
         break;
      case 3:
         final_y = screenH - scaled_y - 2.0F;
         final_x = 2.0F;
         break;
      case 4:
         final_x = screenW / 2 - scaled_x / 2.0F;
         final_y = 2.0F;
         break;
      case 5:
         final_x = screenW / 2 - scaled_x / 2.0F;
         final_y = screenH / 2 - scaled_y / 2.0F;
         break;
      case 6:
         final_x = screenW / 2 - scaled_x;
         final_y = screenH - scaled_y - 2.0F;
         break;
      case 7:
         final_x = screenW / 2;
         final_y = screenH - scaled_y - 2.0F;
         break;
      case 8:
         final_x = screenW - scaled_x - 2.0F;
         final_y = 2.0F;
         break;
      case 9:
         final_x = screenW - scaled_x;
         final_y = screenH / 2 - scaled_y / 2.0F;
         break;
      case 10:
         final_x = screenW - scaled_x;
         final_y = screenH - scaled_y;
      }

      // Both translations are divided by scale because glScalef already ran, so screen-pixel
      // positions become scaled units. With scale 2 and final_x 100, the translate is 50 units,
      // which lands at 100 pixels.
      GL11.glTranslatef(final_x / scale, final_y / scale, 0.0F);
      GL11.glTranslatef(this.minWidth / scale, this.minHeight / scale, 0.0F);
   }

   public void handleEvent(MousePressEvent event) {
      // Button 0 is skipped entirely. Unlike the key handler, neither hidden nor active is checked
      // here.
      if (event.button != 0) {
         if (event.button == this.labelElement.getKeyCode() && this.labelElement.isMouseBinding()) {
            this.setEnabled(!this.active);
         }

         if (event.button == this.zIndex.getKeyCode() && this.zIndex.isMouseBinding() && !this.ignoreInput) {
            this.setEnabledState(!this.enabled);
         }

         if (event.button == this.xIndex.getKeyCode() && this.xIndex.isMouseBinding()) {
            this.toggled = !this.toggled;
         }

         ConfigOption boundsKey = ClientMain.getInstance().moduleManager.boundsModule.toggleKey;
         if (this == ClientMain.getInstance().moduleManager.boundsModule && event.button == boundsKey.getKeyCode() && boundsKey.isMouseBinding()) {
            GameClient.getInstance().hasBounds = !GameClient.getInstance().hasBounds;
         }

      }
   }

   public void handleInputEvent(KeyPressEvent event) {
      if (this.hidden) {
         return;
      }
      // Bindings default to 0, so without this check every unbound option would match key 0.
      if (event.keyCode == 0) {
         return;
      }
      // The toggle key is checked before the active test so it can switch a hidden-by-toggle
      // element back on. The other bindings work only while active.
      if (event.keyCode == this.labelElement.getKeyCode() && !this.labelElement.isMouseBinding()) {
         this.setEnabled(!this.active);
      }

      if (!this.active) {
         return;
      }

      // ignoreInput starts true, so this binding does nothing until it is cleared.
      if (event.keyCode == this.zIndex.getKeyCode() && !this.zIndex.isMouseBinding() && !this.ignoreInput) {
         this.setEnabledState(!this.enabled);
      }

      if (event.keyCode == this.xIndex.getKeyCode() && !this.xIndex.isMouseBinding()) {
         this.toggled = !this.toggled;
      }
   }

   public final void setAlignment(Anchor alignment) {
      // Relayout follows any anchor other than the default, even one equal to the current anchor.
      if (alignment != this.defaultAlignment) {
         ClientMain.getInstance().requestRelayout();
      }

      this.alignment = alignment;
      this.anchor = alignment;
   }

   public final boolean hasChildNamed(String name) {
      // Names match case-insensitively, and the first hit returns.
      for (ConfigOption child : this.children) {
         if (child.getName().equalsIgnoreCase(name)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Listeners are only stored here and reach the bus at the next activation. A second listener
    * for the same event type replaces the first in the map.
    */
   public final <T extends ModelHolder5> void registerListener(Class<T> eventType, Consumer<T> listener) {
      this.listenerMap.put(eventType, listener);
   }

   // Falls back to the client-wide scale mode when this element's mode is the first entry of its list.
   public final float getLabelScale() {
      float fontScale = 1.0F;
      String mode;
      int modeIndex;
      // The raw value is compared here, but the per-element branch reads getStringValue.
      if (this.yIndex.getValue().equals(StringTable4.strings[353])) {
         mode = ClientMain.getInstance().optionRegistry.primaryAlign.getStringValue();
         modeIndex = -1;
         // hashCode only narrows the choice and equals confirms it. An unknown mode leaves
         // modeIndex at -1 and the factor at 1.0.
         switch(mode.hashCode()) {
         case -1955878649:
            if (mode.equals(LiteralStrings.strings[659])) {
               modeIndex = 1;
            }
            break;
         case 2052559:
            if (mode.equals(LiteralStrings.strings[757])) {
               modeIndex = 3;
            }
            break;
         case 73190171:
            if (mode.equals(LiteralStrings.strings[756])) {
               modeIndex = 2;
            }
            break;
         case 79996135:
            if (mode.equals(LiteralStrings.strings[755])) {
               modeIndex = 0;
            }
         }

         switch(modeIndex) {
         case 0:
            fontScale *= 0.5F / ClientMain.getTickScale();
            break;
         case 1:
            fontScale *= 1.0F / ClientMain.getTickScale();
            break;
         case 2:
            fontScale *= 1.5F / ClientMain.getTickScale();
            break;
         case 3:
            fontScale *= 2.0F / ClientMain.getTickScale();
         }
      } else {
         mode = this.yIndex.getStringValue();
         modeIndex = -1;
         switch(mode.hashCode()) {
         case -1955878649:
            if (mode.equals(LiteralStrings.strings[659])) {
               modeIndex = 1;
            }
            break;
         case 2052559:
            if (mode.equals(LiteralStrings.strings[757])) {
               modeIndex = 3;
            }
            break;
         case 73190171:
            if (mode.equals(LiteralStrings.strings[756])) {
               modeIndex = 2;
            }
            break;
         case 79996135:
            if (mode.equals(LiteralStrings.strings[755])) {
               modeIndex = 0;
            }
         }

         switch(modeIndex) {
         case 0:
            fontScale *= 0.5F / ClientMain.getTickScale();
            break;
         case 1:
            fontScale *= 1.0F / ClientMain.getTickScale();
            break;
         case 2:
            fontScale *= 1.5F / ClientMain.getTickScale();
            break;
         case 3:
            fontScale *= 2.0F / ClientMain.getTickScale();
         }
      }

      // The final scale is the slider value (0.5 to 1.5, default 1.0) times the client-wide float
      // times the mode factor. If getTickScale() returns 2, then 1.2 × 1.0 × (1.5 / 2) = 0.9.
      fontScale = this.valueElement.getFloatValue() * ClientMain.getInstance().optionRegistry.primaryScale.getFloatValue() * fontScale;
      return fontScale;
   }

   // Compares value against threshold with the operator named by the option's string value.
   public static boolean testCondition(ConfigOption option, int value, float threshold) {
      String operator = option.getStringValue();
      int operatorIndex = -1;
      // value is promoted to float, so == is exact: 3 equals 3.0F but not 2.9999F. Ints above 2^24
      // lose precision. An unknown operator returns false.
      switch(operator.hashCode()) {
      case -1955894048:
         if (operator.equals(StringTable4.strings[352])) {
            operatorIndex = 3;
         }
         break;
      case 2131:
         if (operator.equals(StringTable4.strings[351])) {
            operatorIndex = 2;
         }
         break;
      case 63058813:
         if (operator.equals(StringTable4.strings[349])) {
            operatorIndex = 0;
         }
         break;
      case 64068625:
         if (operator.equals(StringTable4.strings[350])) {
            operatorIndex = 1;
         }
      }

      switch(operatorIndex) {
      case 0:
         return value > threshold;
      case 1:
         return value < threshold;
      case 2:
         return value == threshold;
      case 3:
         return value != threshold;
      default:
         return false;
      }
   }

   /**
    * This updates wasActive without requesting relayout. The guards pair each add of listenerMap
    * entries with exactly one removal.
    */
   public final void setActive(boolean active) {
      if (active) {
         if (!this.active) {
            this.active = true;
            this.refreshListeners();
         }
      } else if (this.active) {
         this.active = false;
         this.registerPendingListeners();
      }

      this.wasActive = this.active;
   }

   public final float[] computePosition(MipLevelSize screen, boolean applyPadding) {
      float temp_x = this.offsetX;
      float temp_y = this.offsetY;
      // This repeats render's placement without GL calls. Any change to one switch must be made in
      // the other.
      float scaled_w = temp_x * this.getLabelScale();
      float scaled_h = temp_y * this.getLabelScale();
      float final_x = 0.0F;
      float final_y = 0.0F;
      switch(AnchorSwitchMap.ordinalMap[this.alignment.ordinal()]) {
      case 1:
         final_x = 2.0F;
         final_y = 2.0F;
         break;
      case 2:
         final_x = 2.0F;
         final_y = screen.height / 2 - scaled_h / 2.0F;
         break;
      case 3:
         final_y = screen.height - scaled_h - 2.0F;
         final_x = 2.0F;
         break;
      case 4:
         final_x = screen.width / 2 - scaled_w / 2.0F;
         final_y = 2.0F;
         break;
      case 5:
         final_x = screen.width / 2 - scaled_w / 2.0F;
         final_y = screen.height / 2 - scaled_h / 2.0F;
         break;
      case 6:
         final_x = screen.width / 2 - scaled_w;
         final_y = screen.height - scaled_h - 2.0F;
         break;
      case 7:
         final_x = screen.width / 2;
         final_y = screen.height - scaled_h - 2.0F;
         break;
      case 8:
         final_x = screen.width - scaled_w - 2.0F;
         final_y = 2.0F;
         break;
      case 9:
         final_x = screen.width - scaled_w;
         final_y = screen.height / 2 - scaled_h / 2.0F;
         break;
      case 10:
         final_x = screen.width - scaled_w;
         final_y = screen.height - scaled_h;
      }

      // Padding is added in pixels before dividing by scale. With minWidth 4, final_x 100 and
      // scale 2, this returns 52.
      final_x += applyPadding ? this.minWidth : 0.0F;
      final_y += applyPadding ? this.minHeight : 0.0F;
      // The result is in scaled units, matching render's translations. A scale of 0 yields
      // infinite or NaN coordinates.
      return new float[]{final_x / this.getLabelScale(), final_y / this.getLabelScale()};
   }

   /**
    * Hiding an active element deactivates it, which removes its listeners and may request
    * relayout.
    */
   public final void setVisible(boolean visible) {
      this.visible = visible;
      if (!visible && this.active) {
         this.setEnabled(false);
      }

   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public LayoutElement(String name) {
      this.enabled = true;
      this.ignoreInput = true;
      this.minWidth = 0.0F;
      this.baseWidth = 0.0F;
      this.minHeight = 0.0F;
      this.baseHeight = 0.0F;
      this.dirty = false;
      this.wasActive = false;
      this.toggled = false;
      this.offsetX = 0.0F;
      this.offsetY = 0.0F;
      this.pendingVisibility = false;
      this.listenerMap = new HashMap<>();
      this.lastEnabled = true;
      // Indices 349 to 352 are the operator strings that testCondition recognises.
      this.stateNames = new String[]{LiteralStrings.strings[688], StringTable4.strings[349], StringTable4.strings[350], StringTable4.strings[351], StringTable4.strings[352]};
      this.elementName = name;
      this.children = new ArrayList<>();
      this.attachments = new ArrayList<>();
      this.values = this.attachments;
      this.typeId = StringTable4.strings[353];
      this.valueElement = (new ConfigOption(this, StringTable4.strings[354], StringTable4.strings[355])).setValue(1.0F).setRange(0.5F, 1.5F).setSuffix(LiteralStrings.strings[468]).setDescription(StringTable4.strings[356]);
      // The default is typeId. With the one-argument constructor that is the same entry checked in
      // getLabelScale, so such elements follow the client-wide mode.
      this.yIndex = (new ConfigOption(this, StringTable4.strings[357], StringTable4.strings[355])).setValue(this.typeId).setStringValues(new String[]{StringTable4.strings[353], LiteralStrings.strings[754], LiteralStrings.strings[755], LiteralStrings.strings[659], LiteralStrings.strings[756], LiteralStrings.strings[757]}).setPriority(Priorities.HIGH);
      this.labelElement = (new ConfigOption(this, StringTable4.strings[358])).setValue(0).setActive(false).setPriority(Priorities.LOW);
      this.zIndex = (new ConfigOption(this, StringTable4.strings[359])).setValue(0).setActive(false).setPriority(Priorities.LOW);
      this.xIndex = (new ConfigOption(this, StringTable4.strings[360])).setValue(0).setActive(false).setPriority(Priorities.LOW);
      this.toggleKey = this.xIndex;
      // These handlers go on the bus directly, not through listenerMap, so deactivation never
      // removes them and the toggle key keeps working.
      registerGlobalListener(KeyPressEvent.class, this::handleInputEvent);
      registerGlobalListener(MousePressEvent.class, this::handleEvent);
   }

   public final void setLayoutParams(ResourceLocation image, int layoutX, int layoutY) {
      this.sourceType = SurvivalMode.IMAGE;
      this.layoutMode = image;
      this.layoutX = layoutX;
      this.layoutY = layoutY;
   }

   public final void setCategory(ModuleCategory category) {
      this.category = category;
   }

   /**
    * Relayout is requested when state differs from wasActive, which this method does not update.
    */
   public final void setEnabled(boolean state) {
      if (state != this.wasActive) {
         ClientMain.getInstance().requestRelayout();
      }

      if (state) {
         if (!this.active) {
            this.active = true;
            this.refreshListeners();
         }
      } else if (this.active) {
         this.active = false;
         this.registerPendingListeners();
      }
   }

   private static <T extends ModelHolder5> void registerGlobalListener(Class<T> eventType, Consumer<T> listener) {
      ClientMain.getInstance().eventBus.addListener(eventType, listener);
   }

   public void setEnabledState(boolean newState) {
      // The new state is compared with lastEnabled, not with the current enabled value.
      if (newState != this.lastEnabled) {
         ClientMain.getInstance().requestRelayout();
      }

      this.enabled = newState;
   }

   public final void setDirty(boolean dirty) {
      this.dirty = dirty;
   }

   public final List<ConfigOption> getChildren() {
      return this.children;
   }

   public final boolean isActive() {
      return this.active;
   }

   public final void setOffset(float xVal, float yVal) {
      this.offsetX = xVal;
      this.offsetY = yVal;
   }

   /**
    * This sets the padding and the base size. setPadding changes only the padding.
    */
   public final void setMinSize(float minWidth, float minHeight) {
      this.minWidth = minWidth;
      this.minHeight = minHeight;
      this.baseWidth = minWidth;
      this.baseHeight = minHeight;
   }

   public final void setBaseAlignment(Anchor anchor) {
      this.defaultAlignment = anchor;
      this.shortcut = anchor;
      this.alignment = anchor;
      this.anchor = anchor;
   }

   public final void setPadding(float minWidth, float minHeight) {
      this.minWidth = minWidth;
      this.minHeight = minHeight;
   }

   public final void setCaption(String caption, float scale) {
      this.sourceType = SurvivalMode.TEXT;
      this.caption = caption;
      this.scale = scale;
   }

   public void registerPendingListeners() {
      for (Map.Entry<Class<? extends ModelHolder5>, Consumer> entry : this.listenerMap.entrySet()) {
         ClientMain.getInstance().eventBus.removeListener((Class)entry.getKey(), entry.getValue());
      }

   }

   /**
    * This matches the other constructor except that typeId comes from the caller. Keep both in
    * sync.
    */
   public LayoutElement(String typeName, String typeId) {
      this.enabled = true;
      this.ignoreInput = true;
      this.minWidth = 0.0F;
      this.baseWidth = 0.0F;
      this.minHeight = 0.0F;
      this.baseHeight = 0.0F;
      this.dirty = false;
      this.wasActive = false;
      this.toggled = false;
      this.offsetX = 0.0F;
      this.offsetY = 0.0F;
      this.pendingVisibility = false;
      this.listenerMap = new HashMap<>();
      this.lastEnabled = true;
      this.stateNames = new String[]{LiteralStrings.strings[688], StringTable4.strings[349], StringTable4.strings[350], StringTable4.strings[351], StringTable4.strings[352]};
      this.elementName = typeName;
      this.children = new ArrayList<>();
      this.attachments = new ArrayList<>();
      this.values = this.attachments;
      this.typeId = typeId;
      this.valueElement = (new ConfigOption(this, StringTable4.strings[354], StringTable4.strings[355])).setValue(1.0F).setRange(0.5F, 1.5F).setSuffix(LiteralStrings.strings[468]).setDescription(StringTable4.strings[356]);
      this.yIndex = (new ConfigOption(this, StringTable4.strings[357], StringTable4.strings[355])).setValue(typeId).setStringValues(new String[]{StringTable4.strings[353], LiteralStrings.strings[754], LiteralStrings.strings[755], LiteralStrings.strings[659], LiteralStrings.strings[756], LiteralStrings.strings[757]}).setPriority(Priorities.HIGH);
      this.labelElement = (new ConfigOption(this, StringTable4.strings[358])).setValue(0).setActive(false).setPriority(Priorities.LOW);
      this.zIndex = (new ConfigOption(this, StringTable4.strings[359])).setValue(0).setActive(false).setPriority(Priorities.LOW);
      this.xIndex = (new ConfigOption(this, StringTable4.strings[360])).setValue(0).setActive(false).setPriority(Priorities.LOW);
      this.toggleKey = this.xIndex;
      registerGlobalListener(KeyPressEvent.class, this::handleInputEvent);
      registerGlobalListener(MousePressEvent.class, this::handleEvent);
   }

   /**
    * Other names the modules use for render, setOffset, setLayoutParams, setTags,
    * setBaseAlignment and registerListener.
    */
   public final void setupPosition(MipLevelSize screen) {
      this.render(screen);
   }

   public final void applyPosition(MipLevelSize screen) {
      this.render(screen);
   }

   public final void applyResolution(MipLevelSize screen) {
      this.render(screen);
   }

   public final void applyTransform(MipLevelSize screen) {
      this.render(screen);
   }

   public final void setOffset(MipLevelSize screen) {
      this.render(screen);
   }

   public final void hasChildNamed(MipLevelSize screen) {
      this.render(screen);
   }

   public final void setTags(MipLevelSize screen) {
      this.render(screen);
   }

   public final void setSize(float width, float height) {
      this.setOffset(width, height);
   }

   public final void render(float width, float height) {
      this.setOffset(width, height);
   }

   // the size, under the name that the player list element sets it by after its background
   public final void renderItemsBackground(float width, float height) {
      this.setSize(width, height);
   }

   public final void setIcon(ResourceLocation image, int layoutX, int layoutY) {
      this.setLayoutParams(image, layoutX, layoutY);
   }

   public final void setAliases(String... tags) {
      this.setTags(tags);
   }

   public final void setStatusText(String... tags) {
      this.setTags(tags);
   }

   public final void setStringValues(String... tags) {
      this.setTags(tags);
   }

   public final void applyCommands(String... tags) {
      this.setTags(tags);
   }

   public final void setAnchor(Anchor anchor) {
      this.setBaseAlignment(anchor);
   }

   public final <T extends ModelHolder5> void registerHandler(Class<T> eventType, Consumer<T> listener) {
      this.registerListener(eventType, listener);
   }

   public void refreshListeners() {
      for (Map.Entry<Class<? extends ModelHolder5>, Consumer> entry : this.listenerMap.entrySet()) {
         ClientMain.getInstance().eventBus.addListener((Class)entry.getKey(), entry.getValue());
      }

   }
}
