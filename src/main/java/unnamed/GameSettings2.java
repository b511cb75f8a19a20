package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

/**
 * The game's own options: the display, chat and sound values the screens and renderers read, the
 * key bindings, and the resource pack names. Loading and saving go through GameSettings, which
 * keeps the options file in the game directory. The code names no key for the added bindings, so
 * each is named after its field and starts unbound (key code 0). The options file keeps them, so
 * they are not among the bindings the client's profile saves (those the client adds, enabled).
 */
public class GameSettings2 extends GameSettings {
   public boolean hideGUI;
   public boolean ambientOcclusionEnabled;
   public String language;
   public boolean anaglyph;
   public boolean advancedTooltips;
   public boolean showModifiers;
   public boolean enabled;
   /** Whether the profiler times its sections. */
   public boolean profilingEnabled;
   public boolean guardEnabled;
   public boolean decoder;
   public boolean noTranslate;
   public boolean compactMode;
   public boolean autoPickup;
   public boolean done;
   public boolean exhausted;
   public boolean fullscreenEnabled;
   public boolean ambientLight;
   public boolean blocked;
   public boolean bloomEnabled;
   public boolean cloudShadows;
   public boolean cloudsDisabled;
   public boolean cloudsEnabled;
   /** The world time settings: time held still, day only, night only, and weather on (the chunk loader clears the weather while it is off). */
   public boolean daylightLocked, dayCycle, nightCycle, clientOnly = true;
   public boolean customDisplay;
   public boolean debugOverlay;
   public boolean detailFancy;
   public boolean entityShadows;
   public boolean fancyParticles;
   public boolean fastGraphics;
   public boolean fogEnabled;
   public boolean forceDefaultFont;
   public boolean fullscreenFlag;
   public boolean hudFloating;
   public boolean hudVisible;
   public boolean legacyDisplay;
   public boolean lightmapEnabled;
   public boolean menuOverlay;
   public boolean minimalMode;
   public boolean noEntities;
   public boolean noSky;
   public boolean noVsync;
   public boolean outlineEnabled;
   public boolean particleBoost;
   public boolean particlesLow;
   public boolean priorityBoost;
   public boolean regularDisplay;
   public boolean secondaryFlag;
   public boolean shadowsEnabled;
   public boolean shadowsFancy;
   public boolean textureReload;
   public boolean tileDebug;
   public boolean unicodeEnabled;
   public boolean waterEnabled;
   public int animMode;
   public int anisotropyLevel;
   public int antialiasLevel;
   public int brightnessLevel;
   public int cacheSize;
   public int chunkDetailMode;
   public int displayCheckMode;
   public int fancyFoliage;
   public int fancyMode;
   public int fastLightingMode;
   public int focusMode;
   public int gammaLevel;
   public int legacyLighting;
   public int lockedDisplay;
   public int mipmapMode;
   public int occlusionMode;
   public int smoothMode;
   public int vsyncMode;
   public int windowWidthMode;
   public int mode;
   public int drawMode;
   public float targetFrameRate;
   /**
    * The chat's opacity, width, height while open and closed, and scale, as fractions that the chat
    * panel and the chat module's options start from; the code sets none, so each is a placeholder at
    * 1 (full opacity, the widest and tallest chat, unscaled).
    */
   public float chatOpacity = 1.0F;
   public float chatWidthOpen = 1.0F;
   public float chatWidthClosed = 1.0F;
   public float maxHeight = 1.0F;
   public float textScale = 1.0F;
   public float floatValue;
   public double minDouble;
   public double maxDouble;
   public long tickCount;
   public String label;
   public String displayText;
   public String lastServer;
   /** Names of the resource packs in use, in order. */
   public List<String> names = new ArrayList<String>();
   /** The camera mode; 2 is the view that looks back at the player (RenderManager, MapLabelRenderer). */
   public int thirdPersonView;
   public BlockType forwardKey = new BlockType("forwardKey", 0, StringTable10.strings[1009], false);
   public BlockType leftSetting = new BlockType("leftSetting", 0, StringTable10.strings[1009], false);
   public BlockType rightSetting = new BlockType("rightSetting", 0, StringTable10.strings[1009], false);
   public BlockType bottomSetting = new BlockType("bottomSetting", 0, StringTable10.strings[1009], false);
   public BlockType topSetting = new BlockType("topSetting", 0, StringTable10.strings[1009], false);
   /** The movement keys that the player's keyboard input reads while they are held: forward, back, left, right, jump, sneak. */
   public BlockType head = new BlockType("head", 0, StringTable10.strings[1009], false);
   public BlockType body = new BlockType("body", 0, StringTable10.strings[1009], false);
   public BlockType leftArm = new BlockType("leftArm", 0, StringTable10.strings[1009], false);
   public BlockType rightArm = new BlockType("rightArm", 0, StringTable10.strings[1009], false);
   public BlockType leg = new BlockType("leg", 0, StringTable10.strings[1009], false);
   public BlockType ground = new BlockType("ground", 0, StringTable10.strings[1009], false);
   /** The same movement keys under the names that the toggle-sprint module's input reads, and its sprint key. */
   public BlockType jumpKey = this.leg, blockType = this.head, blockA = this.body, blockB = this.leftArm, blockC = this.rightArm, hoverBlock = this.ground;
   public BlockType formatTag = new BlockType("formatTag", 0, StringTable10.strings[1009], false);
   /** The key that saves a screenshot of the window. */
   public BlockType screenshotKey = new BlockType("screenshotKey", 0, StringTable10.strings[1009], false);
   /** Every binding of this object, in the order the key screen lists them. */
   public BlockType[] options = {this.forwardKey, this.leftSetting, this.rightSetting, this.bottomSetting,
         this.topSetting, this.formatTag, this.screenshotKey};
   public KeyBinding closeKey = new KeyBinding("closeKey", 0, StringTable10.strings[1009]);
   public KeyBinding dropKey = new KeyBinding("dropKey", 0, StringTable10.strings[1009]);
   // the inventory binding that the options load, under the name that the container screens close on
   public KeyBinding inventoryKey = this.keyInventory;
   public KeyBinding swapKey = new KeyBinding("swapKey", 0, StringTable10.strings[1009]);
   public BlockType chatKey = new BlockType("chatKey", 0, StringTable10.strings[1009], false);
   /** The bindings that the item list (held to show its grid) and the HUD overlay read; the code pins no key to them. */
   public KeyBinding listKey = new KeyBinding("listKey", 0, StringTable10.strings[1009]);
   public KeyBinding overlayKey = new KeyBinding("overlayKey", 0, StringTable10.strings[1009]);
   /** The binding that the free camera is held or toggled by; the code pins no key to it. */
   public KeyBinding cameraKey = new KeyBinding("cameraKey", 0, StringTable10.strings[1009]);
   /** The bindings that the keystroke display highlights and counts left and right clicks on; the code pins no key to them. */
   public KeyBinding pendingIcon = new KeyBinding("pendingIcon", 0, StringTable10.strings[1009]);
   public KeyBinding leftIcon = new KeyBinding("leftIcon", 0, StringTable10.strings[1009]);
   public KeyBinding owner = new KeyBinding("owner", 0, StringTable10.strings[1009]);
   public BlockType[] hotbarKeys = new BlockType[9];
   public KeyBinding[] sortedBindings;
   /**
    * The difficulty, reporting flag and view distance that the integrated server reads; the code
    * pins none of them. The difficulty is a placeholder at NORMAL, as the world's mobs and hunger
    * read it and a null stops them (one under which hostile mobs spawn and hurt). The view distance
    * is the 10 chunks that the integrated server's player list starts with, so the client is sent
    * the chunks that it needs to move the entities it is sent.
    */
   public Difficulty profileCache = Difficulty.NORMAL;
   public boolean hasBounds;
   public int version = 10;

   public GameSettings2(GameClient game, File gameDir) {
      this.game = game;
      for (int i = 0; i < this.hotbarKeys.length; ++i) {
         this.hotbarKeys[i] = new BlockType("hotbarKey" + (i + 1), 0, StringTable10.strings[1009], false);
      }
      // The chat and movement keys are listed on the controls screen, the hotbar keys after them,
      // and every binding it lists follows the five in the options file, under its own name; the
      // inventory key, one of the five, is listed last.
      this.options = ArrayUtils.addAll(ArrayUtils.addAll(this.options, this.chatKey, this.head, this.body, this.leftArm, this.rightArm, this.leg, this.ground), this.hotbarKeys);
      this.keyBindings = ArrayUtils.addAll(this.keyBindings, this.options);
      this.options = ArrayUtils.add(this.options, this.keyInventory);
      this.sortedBindings = this.keyBindings;
      this.loadOptions();
   }

   /** The stored value of a sound category; a category never set counts as full. */
   public float getCategoryValue(BlockCategory category) {
      Float value = this.categoryValues.get(category);
      return value == null ? 1.0F : value.floatValue();
   }

   public float getValue(BlockCategory category) {
      return this.getCategoryValue(category);
   }

   /** The volume that a sound category plays at. */
   public float priorityGain(BlockCategory category) {
      return this.getCategoryValue(category);
   }

   public void setValue(BlockCategory category, float value) {
      this.categoryValues.put(category, Float.valueOf(value));
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void saveSettings() {
      this.saveOptions();
   }

   /** Keeps a changed sound volume; playing sounds pick it up on the sound manager's next tick. */
   public void apply() {
      this.saveOptions();
   }

   /** Binds the given key code, re-indexes the bindings and saves. */
   public void setBindingAndRefresh(BlockType binding, int keyCode) {
      binding.setValue(keyCode);
      BlockType.commitAll();
      this.saveOptions();
   }

   public float getRawValue(FlagKind option) {
      Float value = this.optionValues.get(option);
      return value == null ? option.valueMin : value.floatValue();
   }

   /** The brightness option, which the video screen resets as gamma. */
   public float getGammaSetting() {
      return this.getRawValue(FlagKind.BRIGHTNESS);
   }

   public float getOptionFloatValue(FlagKind option) {
      return this.getRawValue(option);
   }

   public float getOptionFloat(FlagKind option) {
      return this.getRawValue(option);
   }

   /** Stores a slider's value, kept inside the option's range. */
   public void applyValue(FlagKind option, float value) {
      this.optionValues.put(option, Float.valueOf(option.clamp(value)));
      this.dirty = true;
   }

   /**
    * One press of an option's button, step places forward (negative steps go back). The code gives
    * no option more than two states, so an odd step turns an option on or off and an even one
    * leaves it.
    */
   public void onButtonPressed(FlagKind option, int step) {
      if (step % 2 != 0) {
         this.applyValue(option, this.getRawValue(option) == option.valueMin ? option.value : option.valueMin);
      }
   }

   public void setOption(FlagKind option, int step) {
      this.onButtonPressed(option, step);
   }

   public void setOptionValue(FlagKind option, int step) {
      this.onButtonPressed(option, step);
   }

   /** Steps the option and saves. */
   public void setBindingAndRefresh(FlagKind option, int step) {
      this.onButtonPressed(option, step);
      this.saveOptions();
   }

   /** The button label: the option's translated name, then its value or its on/off word. */
   public String describeKind(FlagKind option) {
      String label = I18n.translate(option.key) + LangStrings.strings[386];
      float value = this.getRawValue(option);
      if (option.slider) {
         return label + (int)value;
      }

      return label + Resources.decode(value != option.valueMin ? LiteralStrings.strings[917] : LiteralStrings.strings[918]);
   }

   public String getDisplayString(FlagKind option) {
      return this.describeKind(option);
   }

   public String getOptionLabel(FlagKind option) {
      return this.describeKind(option);
   }
}
