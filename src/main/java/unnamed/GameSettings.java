/*
 * Holds the client's option values, saves them to a text options file of key, separator and value
 * lines, and reads them back. It also maps option buttons to fields for reading, toggling and
 * display. The constructor sets defaults, builds the five key bindings into keyBindings, registers
 * itself as the static instance and fetches the game client. loadOptions reads game.gameDir, so
 * game must be set first, and when it finishes without error it calls saveOptions. getBoolean,
 * toggleOption and getDisplayString share one case numbering taken from
 * EnumOrdinalMap2.ordinalIndex, and toggleOption sets dirty after each change. Per-option and
 * per-category values sit in two maps that are written with a name prefix.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

public class GameSettings extends ClientSettings {
   public GameClient game;
   /** The client under the name that the waypoint list is built with; set with game. */
   public GameClient client;
   public boolean vsync;
   public boolean debugMode;
   /**
    * Set to true by toggleOption after every change it makes; nothing in this class sets it back
    * to false.
    */
   public boolean dirty;
   private int tickCounter;
   public BlockType keyInventory;
   /** What the waypoint renderer draws: beams, labels, and labels up to this distance (negative is no limit); the code pins no value. */
   public boolean showBeams, showLabels;
   public double maxLabelDistance;
   public boolean hideHud;
   public KeyBinding keyJump;
   /**
    * Built by the constructor in the order jump, sneak, forward, back, inventory. saveOptions
    * writes these first five under fixed keys and every later entry under its own name.
    */
   public KeyBinding[] keyBindings;
   /**
    * Cycled together with modeA by toggleOption case 13, and the display text depends on both
    * flags.
    */
   public boolean modeB;
   /**
    * Stored and saved as an integer, with a default of 2. getFloat returns it unscaled.
    */
   public int guiScale;
   private int updateCounter;
   public boolean loadOnlyFlag;
   private ModeSwitchHandler modeSwitch;
   public boolean showFps;
   /**
    * toggleOption steps it through 0, 1, 2, 3 and back to 0, and getDisplayString has a label for
    * each of these four values.
    */
   public int renderDistance;
   public boolean smoothFluids;
   public Boolean mipmapEnabled;
   public OptionsFile optionsFileRef = null;
   private MemberIndex memberIndex;
   public boolean multithreaded;
   /**
    * Cycles through 0, 1, 2 and starts at 1. Value 0 shows the off text.
    */
   public int chatMode;
   public boolean modeA;
   public boolean modeD;
   public boolean fancyGraphics;
   private int lastTick;
   public boolean sprinting;
   public KeyBinding keySneak;
   public boolean guiVisible;
   public boolean invertMouse;
   /**
    * Points at the most recently constructed GameSettings, because the constructor assigns it on
    * every construction.
    */
   public static GameSettings instance;
   private int renderCounter;
   /**
    * Stored as a whole number, with a default of 1000. A negative value, which setFloat stores as
    * -1, gets its own display label.
    */
   public int musicVolume;
   public KeyBinding keyForward;
   /**
    * getBoolean unboxes this value for case 3, so it must not be null when that option is read.
    */
   public Boolean sprintAllowed;
   public KeyBinding keyBack;
   private TextureSlotTask tilesLoaded;
   public boolean modeC;
   public boolean showCoords;
   /**
    * Read and saved with a default of 1, but no button case in this class changes it.
    */
   public int cloudMode;
   public boolean textShadow = false;
   public boolean smoothLight;
   private int frameCounter;
   /**
    * Cycles through -1, 0 and 1, and starts at 0.
    */
   public int fogMode;
   public boolean autoJump;
   public boolean fullscreen;
   /**
    * Cycles through 0, 1 and 2. Value 0 shows the off text.
    */
   public int hudAnchor;
   /**
    * Created with key code 0 but left out of keyBindings, so it is never saved, loaded or rebound
    * by index.
    */
   private KeyBinding keyPlaceholder;
   /**
    * Points at the options file inside the options directory under game.gameDir. Both saveOptions
    * and loadOptions reassign it.
    */
   private File optionsFile;
   private int processorCount;
   /** The video settings that the video screen resets to their defaults. */
   public int windowWidth, maxFps, mipmapLevels, textureFilter, smoothLighting, particleLevel, fogType, mipmapType, animationMode,
         renderQuality, dynamicLights, aaLevel, afLevel, cloudsMode, treesMode, rainMode, dropsMode, betterGrass, autoSaveTicks,
         vignette, chunkUpdates, chunkLoading, timeMode, connectedTextures, waterAnimation, lavaAnimation;
   public boolean antialiasing, stereoscopic, advancedGl, vsyncEnabled, renderClouds, heldItemTooltips, occlusionFancy,
         smartAnimations, smoothFps, smoothWorld, lazyChunkLoading, renderRegions, fastMath, dynamicFov, lagometer, profiler,
         weather, sky, stars, sunMoon, dynamicChunkUpdates, clearWater, depthFog, betterSnow, swampColors, smoothBiomes,
         customFonts, customColors, customSky, showCapes, randomMobs, fastRender, fireAnimation, portalAnimation,
         redstoneAnimation, explosionAnimation, flameAnimation, smokeAnimation, voidParticles, waterParticles, rainSplash,
         portalParticles, potionParticles, drippingWaterLava, animatedTerrain, animatedTextures, fireworkParticles;
   public float fieldOfView, gamma, fogStart, aoLevel, cloudsHeight;
   public String fullscreenMode;
   /** Read by the options screen, with a world loaded, to enable two of its buttons. */
   public boolean ambientOcclusion, showTooltips;
   /** The label that the server select screen gives each new waypoint; the code gives it no value. */
   public String waypointLabel;
   /** The sound volumes and the values of the options that the option screens set (GameSettings2); one never set reads as its default. */
   Map<BlockCategory, Float> categoryValues = new HashMap<BlockCategory, Float>();
   /**
    * Because this is an EnumMap, saveOptions writes its entries in FlagKind declaration order.
    * categoryValues is a HashMap, so its lines come out in no fixed order.
    */
   Map<FlagKind, Float> optionValues = new EnumMap<FlagKind, Float>(FlagKind.class);

   public final String getFloorInt() {
      return this.waypointLabel;
   }

   /**
    * A negative code i is formatted through a translated pattern with i + 101, so -100 becomes 1
    * and -99 becomes 2. A code of zero or more goes through LWJGL's key name lookup.
    */
   public static String getKeyName(int i) {
      if(i < 0) {
         return I18n.translate(StringTable4.strings[566], Integer.valueOf(i + 101));
      }

      return Keyboard.getKeyName(i);
   }

   public void saveSettings() {
      this.saveOptions();
   }

   /** Makes the video settings live; of these, the window's vsync is the one applied outside the renderer. */
   public void applyVideoChanges() {
      Display.setVSyncEnabled(this.vsyncEnabled);
   }

   /**
    * Writes one line per option: the key that loadOptions matches, the separator it splits on, and
    * the value. The five key names come after the options, then any later binding, set option value
    * and sound volume under its own name, then whatever optionsFileRef adds.
    * Failures are logged, not thrown.
    */
   public final void saveOptions() {
      File file1;
      // The options directory is created when it is missing, so the writer can create the file in
      // it.
      if(!(file1 = new File(this.game.gameDir, StringTable6.strings[359])).exists()) {
         file1.mkdirs();
      }

      this.optionsFile = new File(file1, StringTable6.strings[360]);

      try {
         PrintWriter printwriter;
         (printwriter = new PrintWriter(new FileWriter(this.optionsFile))).println(StringTable6.strings[330] + LiteralStrings.strings[90] + this.guiScale);
         printwriter.println(StringTable6.strings[331] + LiteralStrings.strings[90] + this.textShadow);
         printwriter.println(StringTable6.strings[332] + LiteralStrings.strings[90] + this.fancyGraphics);
         printwriter.println(StringTable6.strings[333] + LiteralStrings.strings[90] + this.sprinting);
         printwriter.println(StringTable6.strings[334] + LiteralStrings.strings[90] + this.fullscreen);
         printwriter.println(StringTable6.strings[335] + LiteralStrings.strings[90] + this.modeB);
         printwriter.println(StringTable6.strings[336] + LiteralStrings.strings[90] + this.modeA);
         printwriter.println(StringTable6.strings[337] + LiteralStrings.strings[90] + this.autoJump);
         printwriter.println(StringTable6.strings[338] + LiteralStrings.strings[90] + this.hideHud);
         printwriter.println(StringTable6.strings[339] + LiteralStrings.strings[90] + this.smoothLight);
         printwriter.println(LiteralStrings.strings[464] + LiteralStrings.strings[90] + this.showCoords);
         printwriter.println(StringTable6.strings[340] + LiteralStrings.strings[90] + this.hudAnchor);
         printwriter.println(StringTable6.strings[341] + LiteralStrings.strings[90] + this.debugMode);
         printwriter.println(StringTable6.strings[342] + LiteralStrings.strings[90] + this.vsync);
         printwriter.println(StringTable6.strings[343] + LiteralStrings.strings[90] + this.invertMouse);
         printwriter.println(StringTable6.strings[344] + LiteralStrings.strings[90] + this.modeC);
         printwriter.println(StringTable6.strings[345] + LiteralStrings.strings[90] + this.modeD);
         printwriter.println(StringTable6.strings[346] + LiteralStrings.strings[90] + this.chatMode);
         printwriter.println(StringTable6.strings[347] + LiteralStrings.strings[90] + this.musicVolume);
         printwriter.println(StringTable6.strings[348] + LiteralStrings.strings[90] + this.cloudMode);
         printwriter.println(StringTable6.strings[349] + LiteralStrings.strings[90] + this.showFps);
         // The two keys that loadOptions reads into loadOnlyFlag and smoothFluids are not among
         // the lines written here.
         printwriter.println(StringTable6.strings[352] + LiteralStrings.strings[90] + this.renderDistance);
         printwriter.println(StringTable6.strings[353] + LiteralStrings.strings[90] + this.fogMode);
         // Each binding is saved as a key name. loadOptions turns it back into a code with
         // Keyboard.getKeyIndex.
         printwriter.println(StringTable6.strings[354] + LiteralStrings.strings[90] + getKeyName(this.keyForward.keyCode));
         printwriter.println(StringTable6.strings[355] + LiteralStrings.strings[90] + getKeyName(this.keyBack.keyCode));
         printwriter.println(StringTable6.strings[356] + LiteralStrings.strings[90] + getKeyName(this.keyJump.keyCode));
         printwriter.println(StringTable6.strings[357] + LiteralStrings.strings[90] + getKeyName(this.keySneak.keyCode));
         printwriter.println(StringTable6.strings[358] + LiteralStrings.strings[90] + getKeyName(this.keyInventory.keyCode));
         // A binding listed after the five is stored under its own name.
         for(int i = 5; i < this.keyBindings.length; ++i) {
            printwriter.println(this.keyBindings[i].name + LiteralStrings.strings[90] + getKeyName(this.keyBindings[i].keyCode));
         }
         // Then each option and sound volume that has been set, under its name after a prefix that
         // keeps it apart from the bindings (an option and a binding may share a name).
         for(Map.Entry<FlagKind, Float> entry : this.optionValues.entrySet()) {
            // The value is written with Float's string form, which loadOptions parses back with
            // Float.valueOf.
            printwriter.println("option." + entry.getKey().name() + LiteralStrings.strings[90] + entry.getValue());
         }
         for(Map.Entry<BlockCategory, Float> entry : this.categoryValues.entrySet()) {
            printwriter.println("volume." + entry.getKey().name() + LiteralStrings.strings[90] + entry.getValue());
         }
         if(this.optionsFileRef != null) {
            // This extension writes after all the built-in lines, into the same writer, before the
            // file is closed.
            this.optionsFileRef.writeTo(printwriter);
         }

         printwriter.close();
      } catch (Exception e) {
         // Any failure, such as an unwritable file or a null binding, ends up here, and only its
         // message is logged.
         Config2.log(ChatColor.chars + StringTable6.strings[389] + e.getLocalizedMessage());
      }
   }

   /**
    * Reads the on or off state behind a boolean button, using the same case numbers as
    * toggleOption. Any button outside cases 1 to 12 throws IllegalArgumentException, so
    * getDisplayString only calls this for buttons flagged hasBoolean.
    */
   public final boolean getBoolean(ButtonType gameoptions) {
      switch(EnumOrdinalMap2.ordinalIndex[gameoptions.ordinal()]) {
      case 1:
         return this.fancyGraphics;
      case 2:
         return this.textShadow;
      case 3:
         // Case 3 reads as on only when sprinting is on and sprintAllowed is also true.
         // toggleOption flips sprinting alone, so the button can stay off after a toggle while
         // sprintAllowed is false.
         if(this.sprintAllowed && this.sprinting) {
            return true;
         }

         return false;
      case 4:
         return this.fullscreen;
      case 5:
         return this.vsync;
      case 6:
         return this.invertMouse;
      case 7:
         return this.showFps;
      case 8:
         return this.autoJump;
      case 9:
         return this.hideHud;
      case 10:
         return this.smoothLight;
      case 11:
         return this.showCoords;
      case 12:
         return this.debugMode;
      default:
         throw new IllegalArgumentException(StringTable10.strings[416] + gameoptions.configKey + StringTable10.strings[417]);
      }
   }

   /**
    * Cases 1 to 12 flip one boolean each. Cases 13 and 14 step a pair of flags through four
    * states, and cases 15 to 18 step an integer around a fixed range. Any other button throws
    * before dirty is set.
    */
   public final void toggleOption(ButtonType gameoptions) {
      switch(EnumOrdinalMap2.ordinalIndex[gameoptions.ordinal()]) {
      case 1:
         this.fancyGraphics = !this.fancyGraphics;
         break;
      case 2:
         this.textShadow = !this.textShadow;
         break;
      case 3:
         this.sprinting = !this.sprinting;
         break;
      case 4:
         this.fullscreen = !this.fullscreen;
         break;
      case 5:
         this.vsync = !this.vsync;
         break;
      case 6:
         this.invertMouse = !this.invertMouse;
         break;
      case 7:
         this.showFps = !this.showFps;
         break;
      case 8:
         this.autoJump = !this.autoJump;
         break;
      case 9:
         this.hideHud = !this.hideHud;
         break;
      case 10:
         this.smoothLight = !this.smoothLight;
         break;
      case 11:
         this.showCoords = !this.showCoords;
         break;
      case 12:
         this.debugMode = !this.debugMode;
         break;
      case 13:
         // The pair goes from neither to modeA only, then modeB only, then both, then back to
         // neither. For example, modeA only becomes modeB only, which then becomes both set.
         if(this.modeA && this.modeB) {
            this.modeA = false;
            this.modeB = false;
            break;
         }

         if(this.modeA) {
            this.modeA = false;
            this.modeB = true;
            break;
         }

         if(this.modeB) {
            this.modeA = true;
            this.modeB = true;
            break;
         }

         this.modeA = true;
         this.modeB = false;
         break;
      case 14:
         // Follows the same four-step cycle as case 13. modeC only becomes modeD only, which
         // becomes both set, and both set becomes neither.
         if(this.modeC && this.modeD) {
            this.modeC = false;
            this.modeD = false;
            break;
         }

         if(this.modeC) {
            this.modeC = false;
            this.modeD = true;
            break;
         }

         if(this.modeD) {
            this.modeD = true;
            this.modeC = true;
            break;
         }

         this.modeC = true;
         this.modeD = false;
         break;
      case 15:
         // Any value of 3 or more wraps to 0. A negative value that came from the file climbs by
         // one per press until it joins the cycle.
         this.renderDistance = this.renderDistance >= 3?0:this.renderDistance + 1;
         break;
      case 16:
         // Any value above 0 wraps to -1, so the cycle is -1, 0, 1.
         this.fogMode = this.fogMode > 0?-1:this.fogMode + 1;
         break;
      case 17:
         // Goes 0, 1, 2 and back to 0. A value loaded from the file above 2 resets on the next
         // press.
         ++this.hudAnchor;
         if(this.hudAnchor > 2) {
            this.hudAnchor = 0;
         }
         break;
      case 18:
         ++this.chatMode;
         if(this.chatMode > 2) {
            this.chatMode = 0;
         }
         break;
      default:
         throw new IllegalArgumentException(StringTable10.strings[416] + gameoptions.configKey);
      }

      // This line is reached only when a case matched, because the default case throws.
      this.dirty = true;
   }

   /**
    * i indexes keyBindings: 0 jump, 1 sneak, 2 forward, 3 back, 4 inventory, then the bindings
    * that GameSettings2 adds. Any other index
    * throws. The options are saved straight away.
    */
   public final void setKeyBinding(int i, int j) {
      this.keyBindings[i].setKeyCode(j);
      this.saveOptions();
   }

   public final String getKeyBindingName(int i) {
      // Uses the same index layout as setKeyBinding, and an index past the end of keyBindings
      // throws.
      return getKeyName(this.keyBindings[i].keyCode);
   }

   /**
    * Returns the stored integer rather than the 0 to 1 fraction that setFloat takes. For example,
    * the default music volume reads as 1000. Every other button reads as 0.
    */
   public final float getFloat(ButtonType gameoptions) {
      if(gameoptions == ButtonType.GUI_SCALE) {
         return (float)this.guiScale;
      }

      if(gameoptions == ButtonType.MUSIC_VOLUME) {
         return (float)this.musicVolume;
      }

      return 0.0F;
   }

   /**
    * Maps a slider fraction f onto 50 to 10001. f = 0 gives 50, f = 0.5 gives 5025.5, which is
    * truncated to 5025, and f = 1 gives 10001, which is stored as -1. Other buttons are ignored.
    */
   public final void setFloat(ButtonType gameoptions, float f) {
      if(gameoptions == ButtonType.MUSIC_VOLUME) {
         float f1;
         // values past the top of the slider are stored as -1
         if((f1 = f * 9951.0F + 50.0F) > 10000.0F) {
            f1 = -1.0F;
         }

         this.musicVolume = (int)f1;
      }

   }

   /**
    * Builds the button text as the decoded config key, a separator, and then a value chosen by the
    * button's kind. The hasFloat check comes before hasBoolean, which comes before hasSwitch, and
    * a button with none of these shows only the label.
    */
   public final String getDisplayString(ButtonType gameoptions) {
      String s = Resources.decode(gameoptions.configKey) + LangStrings.strings[386];
      if(gameoptions.hasFloat) {
         float f = this.getFloat(gameoptions);
         if(gameoptions == ButtonType.GUI_SCALE) {
            return s + (int)f;
         } else if(gameoptions == ButtonType.MUSIC_VOLUME) {
            // A negative volume, which setFloat stores past the top of the slider, shows a special
            // label. Otherwise the number itself is shown, so 1000 reads as 1000.
            return f < 0.0F?s + Resources.decode(StringTable6.strings[390]):s + (int)f;
         } else {
            // Any other float button reads 0 from getFloat, so it always shows the off text.
            return f == 0.0F?s + Resources.decode(LiteralStrings.strings[918]):s + (int)f + LiteralStrings.strings[617];
         }
      } else if(gameoptions.hasBoolean) {
         boolean flag = this.getBoolean(gameoptions);
         return flag?s + Resources.decode(LiteralStrings.strings[917]):s + Resources.decode(LiteralStrings.strings[918]);
      } else if(gameoptions.hasSwitch) {
         String s1;
         // Uses the same case numbers as toggleOption, so each label chain below covers the values
         // that its cycle produces.
         switch(EnumOrdinalMap2.ordinalIndex[gameoptions.ordinal()]) {
         case 13:
            // When both flags are set, that state is checked first, because modeB alone and modeA
            // alone would also match it.
            s1 = this.modeA && this.modeB?Resources.decode(StringTable6.strings[391])
                  :(this.modeB?Resources.decode(StringTable6.strings[392])
                  :(this.modeA?Resources.decode(StringTable6.strings[393])
                  :Resources.decode(LiteralStrings.strings[918])));
            break;
         case 14:
            s1 = this.modeC && this.modeD?Resources.decode(StringTable6.strings[394])
                  :(this.modeC?Resources.decode(StringTable6.strings[395])
                  :(this.modeD?Resources.decode(StringTable6.strings[396])
                  :Resources.decode(LiteralStrings.strings[918])));
            break;
         case 15:
            // A loaded value outside 0 to 3 falls through to a fixed string that is not decoded.
            s1 = this.renderDistance == 0?Resources.decode(StringTable6.strings[397])
                  :(this.renderDistance == 1?Resources.decode(StringTable6.strings[398])
                  :(this.renderDistance == 2?Resources.decode(StringTable6.strings[399])
                  :(this.renderDistance == 3?Resources.decode(StringTable6.strings[400])
                  :StringTable4.strings[951])));
            break;
         case 16:
            // A value other than -1, 0 or 1, which can only come from the file, shows the fixed
            // fallback string.
            s1 = this.fogMode == -1?Resources.decode(StringTable6.strings[401])
                  :(this.fogMode == 0?Resources.decode(StringTable6.strings[402])
                  :(this.fogMode == 1?Resources.decode(StringTable6.strings[403])
                  :LiteralStrings.strings[51]));
            break;
         case 17:
            s1 = this.hudAnchor == 0?Resources.decode(LiteralStrings.strings[918])
                  :(this.hudAnchor == 1?Resources.decode(StringTable6.strings[404])
                  :(this.hudAnchor == 2?Resources.decode(StringTable6.strings[405])
                  :LiteralStrings.strings[51]));
            break;
         case 18:
            s1 = this.chatMode == 0?Resources.decode(LiteralStrings.strings[918])
                  :(this.chatMode == 1?Resources.decode(StringTable6.strings[406])
                  :(this.chatMode == 2?Resources.decode(StringTable6.strings[407])
                  :LiteralStrings.strings[51]));
            break;
         default:
            throw new IllegalArgumentException(StringTable10.strings[416] + gameoptions.configKey + StringTable6.strings[408]);
         }

         return s + s1;
      } else {
         return s;
      }
   }

   /**
    * Each line is split on the separator, and its first part is matched against the fixed keys. A
    * line with no fixed key is tried against every binding name and the option. and volume.
    * prefixed names, and a key that matches nothing is skipped.
    */
   public final void loadOptions() {
      this.optionsFile = new File(new File(this.game.gameDir, StringTable6.strings[359]), StringTable6.strings[360]);

      // Any exception here, such as a line with no separator or a value that cannot be parsed,
      // stops loading without notice. Fields set by earlier lines are kept, and the closing save
      // is skipped.
      try {
         if(this.optionsFile.exists()) {
            BufferedReader bufferedreader = new BufferedReader(new FileReader(this.optionsFile));
            try {

            String s;
            while((s = bufferedreader.readLine()) != null) {
               String[] astring;
               // A line without the separator yields a one-element array, so reading astring[1]
               // throws and ends the whole load.
               if((astring = s.split(LiteralStrings.strings[90]))[0].equals(StringTable6.strings[330])) {
                  this.guiScale = Integer.parseInt(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[331])) {
                  this.textShadow = Boolean.parseBoolean(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[332])) {
                  this.fancyGraphics = Boolean.parseBoolean(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[333])) {
                  this.sprinting = Boolean.parseBoolean(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[334])) {
                  this.fullscreen = Boolean.parseBoolean(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[335])) {
                  this.modeB = Boolean.parseBoolean(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[336])) {
                  this.modeA = Boolean.parseBoolean(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[337])) {
                  this.autoJump = Boolean.parseBoolean(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[338])) {
                  this.hideHud = Boolean.parseBoolean(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[339])) {
                  this.smoothLight = Boolean.parseBoolean(astring[1]);
               } else if(astring[0].equals(LiteralStrings.strings[464])) {
                  this.showCoords = Boolean.parseBoolean(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[340])) {
                  this.hudAnchor = Integer.parseInt(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[341])) {
                  this.debugMode = Boolean.parseBoolean(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[342])) {
                  this.vsync = Boolean.parseBoolean(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[343])) {
                  this.invertMouse = Boolean.parseBoolean(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[344])) {
                  this.modeC = Boolean.parseBoolean(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[345])) {
                  this.modeD = Boolean.parseBoolean(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[346])) {
                  this.chatMode = Integer.parseInt(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[347])) {
                  this.musicVolume = Integer.parseInt(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[348])) {
                  this.cloudMode = Integer.parseInt(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[349])) {
                  this.showFps = Boolean.parseBoolean(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[350])) {
                  this.loadOnlyFlag = Boolean.parseBoolean(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[351])) {
                  this.smoothFluids = Boolean.parseBoolean(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[352])) {
                  this.renderDistance = Integer.parseInt(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[353])) {
                  this.fogMode = Integer.parseInt(astring[1]);
               } else if(astring[0].equals(StringTable6.strings[354])) {
                  // Keyboard.getKeyIndex converts the saved key name back into a code for this
                  // binding.
                  this.keyForward.setKeyCode(Keyboard.getKeyIndex(astring[1]));
               } else if(astring[0].equals(StringTable6.strings[355])) {
                  this.keyBack.setKeyCode(Keyboard.getKeyIndex(astring[1]));
               } else if(astring[0].equals(StringTable6.strings[356])) {
                  this.keyJump.setKeyCode(Keyboard.getKeyIndex(astring[1]));
               } else if(astring[0].equals(StringTable6.strings[357])) {
                  this.keySneak.setKeyCode(Keyboard.getKeyIndex(astring[1]));
               } else if(astring[0].equals(StringTable6.strings[358])) {
                  this.keyInventory.setKeyCode(Keyboard.getKeyIndex(astring[1]));
               } else {
                  // All bindings whose name equals the key are set, so two bindings with the same
                  // name both take the code.
                  for(KeyBinding binding : this.keyBindings) {
                     if(binding.name.equals(astring[0])) {
                        binding.setKeyCode(Keyboard.getKeyIndex(astring[1]));
                     }
                  }
                  for(FlagKind option : FlagKind.values()) {
                     if(("option." + option.name()).equals(astring[0])) {
                        // Float.valueOf throws on a malformed value, and that exception ends the
                        // load through the outer catch.
                        this.optionValues.put(option, Float.valueOf(astring[1]));
                     }
                  }
                  for(BlockCategory category : BlockCategory.values()) {
                     if(("volume." + category.name()).equals(astring[0])) {
                        this.categoryValues.put(category, Float.valueOf(astring[1]));
                     }
                  }
               }

               // Runs once for every line read, including lines that matched nothing.
               KeyBinding.resetMapping();
            }

            if(this.optionsFileRef != null) {
               // Hands the extension the path of the file, so it reads the file for itself after
               // this reader's loop has finished.
               this.optionsFileRef.load(this.optionsFile);
            }
            } finally {
            // The finally block closes the reader even when a line fails to parse, before the
            // exception reaches the outer catch.
            bufferedreader.close();
            }
         }

         // Also runs when no file exists, so the first load writes out a file holding the
         // defaults.
         this.saveOptions();
      } catch (Exception e) {
      }
   }

   public GameSettings() {
      // multithreaded is still false here because it is assigned only further down, so hideHud,
      // smoothLight, modeB and showCoords all start false.
      this.hideHud = this.multithreaded;
      this.smoothLight = this.multithreaded;
      this.vsync = false;
      this.modeC = true;
      this.modeD = true;
      this.chatMode = 1;
      this.musicVolume = 1000;
      this.guiScale = 2;
      this.fogMode = 0;
      this.renderDistance = 1;
      this.mipmapEnabled = Boolean.TRUE;
      this.sprintAllowed = Boolean.TRUE;
      this.cloudMode = 1;
      this.loadOnlyFlag = false;
      this.keyForward = new KeyBinding(StringTable6.strings[323], 44, StringTable10.strings[1009]);
      this.keyBack = new KeyBinding(StringTable6.strings[324], 45, StringTable10.strings[1009]);
      this.keyJump = new KeyBinding(StringTable6.strings[325], 50, StringTable10.strings[1009]);
      this.keyPlaceholder = new KeyBinding(StringTable6.strings[326], 0, StringTable10.strings[1009]);
      this.keySneak = new KeyBinding(StringTable6.strings[327], 48, StringTable10.strings[1009]);
      // This value is placed in keyBindings below, so it works as the inventory entry of the
      // KeyBinding array.
      this.keyInventory = new BlockType(StringTable6.strings[328], 0, StringTable10.strings[1009], false);
      // This null is replaced by the client fetched at the end of the constructor.
      this.game = null;
      this.fancyGraphics = true;
      this.sprinting = true;
      this.fullscreen = true;
      this.modeB = this.multithreaded;
      this.modeA = true;
      this.autoJump = true;
      this.showCoords = this.multithreaded;
      this.hudAnchor = 0;
      this.debugMode = false;
      this.invertMouse = false;
      this.showFps = true;
      this.smoothFluids = false;
      // The Java runtime never reports fewer than one processor, so multithreaded always ends up
      // true.
      this.processorCount = Runtime.getRuntime().availableProcessors();
      this.multithreaded = this.processorCount > 0;
      instance = this;
      // client is given the same reference below, so both fields name one object until either is
      // reassigned.
      this.game = GameClient.getInstance();
      this.client = this.game;
      // This order fixes the indices that setKeyBinding and getKeyBindingName use. keyPlaceholder
      // is left out.
      this.keyBindings = new KeyBinding[]{this.keyJump, this.keySneak, this.keyForward, this.keyBack, this.keyInventory};
   }
}
