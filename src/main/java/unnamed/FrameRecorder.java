package unnamed;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Plain stand-in for the shader-pack module that the client cannot have: it keeps the settings
 * that the shader screens show and change, but it loads no pack and builds no shader programs.
 * Every pass flag starts off, so the renderer takes its plain path. It shares the pipeline state
 * of GameRenderer, whose format serves the option labels.
 */
public class FrameRecorder extends GameRenderer {
   public static boolean recording;
   public static boolean isRecording;
   public static boolean paused;
   public static boolean showOverlay;
   public static boolean showGrid;
   public static boolean showLabels;
   public static float blurScale;
   public static float glowScale;
   public static float lineScale;
   /** colorMode, palette and modeIndex are kept equal by the settings screen. */
   public static int colorMode;
   public static int palette;
   public static int modeIndex;
   public static int sortMode;
   public static int shadowMode;
   /** Options that the option buttons show; the tree pins no values, so each starts at zero. */
   public static int styleMode;
   public static boolean enabledState;
   public static int displayMode;
   public static int positionMode;
   public static int sizeMode;
   public static int borderMode;
   public static int scaleLevel;
   public static ColorSetting primaryColor = new ColorSetting();
   public static ColorSetting secondaryColor = new ColorSetting();
   /** The tree names no texts for the modes, so each label is its mode's number. */
   public static String[] modeLabels = new String[] {"0", "1", "2"};
   public static String[] sortLabels = new String[] {"0", "1"};
   public static int posX;
   public static int posY;
   public static int posZ;

   /** Matrices of the shadow pass; they stay zero while no pass runs. */
   public static float[] recordedProjection = new float[16];
   public static float[] recordedModelView = new float[16];
   public static float[] viewDirection = new float[4];

   public static File cacheDir;
   public static File saveDir;
   /** Folder that the settings screen opens. */
   public static File dataFile;
   /** Name of that folder under the game folder; the tree gives none, so it stays null. */
   public static String jarName;

   /** The two special list entries and the name of the empty pack; the tree gives no names. */
   public static String defaultEntry;
   public static String placeholderEntry;
   public static String DEFAULT_NAME;
   /** The chosen pack; null is no pack. */
   public static String selectedEntry;
   /** Options of the loaded pack; none while no pack loads. */
   private static CraftSetting[] profiles = new CraftSetting[0];

   public static void initialize() {
      File gameDir = GameClient.getInstance().gameDir;
      cacheDir = gameDir;
      saveDir = gameDir;
      dataFile = gameDir;
   }

   /** The packs that can be chosen; the stand-in finds none. */
   public static ArrayList getEntries() {
      return new ArrayList();
   }

   public static void setSelectedEntry(String name) {
      selectedEntry = name;
   }

   /** Loading the chosen pack is the part that the client lacks, so nothing loads. */
   public static void refreshSelection() {
   }

   /** The options shown on the screen that filter names; all of them here. */
   public static CraftSetting[] findMatching(String filter) {
      return profiles;
   }

   /** Value text of an option kind without a slot of its own; no pack loads, so none has one. */
   public static String getValueText(ComponentKind kind) {
      return "";
   }

   /** A colour option; its display value is its number, as the mode labels are. */
   public static final class ColorSetting {
      public int value;

      public String getDisplayValue() {
         return String.valueOf(this.value);
      }
   }

   public static CraftSetting[] getProfiles() {
      return profiles;
   }

   /** The entries without the gaps (nulls) that the screens leave in their grid. */
   public static CraftSetting[] filterProfiles(CraftSetting[] entries) {
      ArrayList list = new ArrayList();

      for (int i = 0; i < entries.length; ++i) {
         if (entries[i] != null) {
            list.add(entries[i]);
         }
      }

      return (CraftSetting[]) list.toArray(new CraftSetting[list.size()]);
   }

   /** Whether the named option is shown as a slider; no pack names any. */
   public static boolean isActive(String name) {
      return false;
   }

   /** A file of the loaded pack, or null when it or the pack is missing. */
   public static InputStream getResourceStream(String path) {
      return defaultSource == null ? null : defaultSource.openStream(path);
   }

   public static String getOrDefault(String key, String fallback) {
      return format(key, fallback);
   }

   public static String cleanPattern(String key, String fallback) {
      return format(key, fallback);
   }

   public static int parseIntOr(String text, int fallback) {
      return Config2.parseIntOr(text, fallback);
   }

   // With no shader programs there is nothing to rebuild, save, draw or record.
   public static void applyChanges() {
   }

   public static void applyBlur() {
   }

   public static void applyZoom() {
   }

   public static void stopCapture() {
   }

   public static void resetState() {
   }

   public static void flush() {
   }

   /** The shader session and its output that the options screen closes and flushes; with no shader programs there is nothing in them to close or flush. */
   public static final Stage session = new Stage();
   public static final Stage encoder = session;

   public static final class Stage {
      public void close() {
      }

      public void flush() {
      }
   }

   public static void saveChanges() {
   }

   public static void saveSettings() {
   }

   public static void beginFrame() {
   }

   public static void endFrame() {
   }

   public static void start() {
   }

   public static void stop() {
   }

   public static void record(ItemStack stack) {
   }
}
