package unnamed;

/**
 * The shader-pack stand-in under the name that the video settings use; its state is that of
 * FrameRecorder.
 */
public class ShaderManager extends FrameRecorder {
   /** The empty pack, which is no pack. */
   public static final String NO_PACK = DEFAULT_NAME;
   public static int antialiasingLevel;

   public static void selectPack(String name) {
      setSelectedEntry(name);
   }

   /** Lets go of the loaded pack's files. */
   public static void shutdown() {
      defaultSource = null;
   }

   public static void saveConfig() {
      saveSettings();
   }
}
