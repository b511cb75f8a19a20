package unnamed;

import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GLContext;
import org.lwjgl.opengl.Util;

/**
 * Shared state of the shader pipeline: the framebuffer and its colour and depth textures, the
 * texture units in use, the filter tables and the flags of the current pass.
 */
public class GameRenderer {
   /** Set once init has run with a GL context. */
   public static boolean glReady;
   public static ClientMain handler;
   /** A negative value means unset. */
   public static float frameRate = -1.0F;
   public static String defaultName;
   public static ResourceSource defaultSource;
   private static String packName;
   private static Thread mainThread;
   private static String stage;

   public static boolean framebufferActive;
   public static int frameInterval = 1;
   public static int frameCountdown;
   public static int savedDrawMode;
   public static int mainFramebuffer;
   public static int defaultFramebuffer;
   public static int framebufferWidth;
   public static int framebufferHeight;
   public static int windowWidth;
   public static int windowHeight;
   public static boolean mipmapsRequested;

   public static int colorTextureCount;
   public static int depthTextureCount;
   public static IntBuffer colorTextures = BufferUtils.createIntBuffer(8);
   public static IntBuffer depthTextures = BufferUtils.createIntBuffer(8);
   public static boolean[] colorMipmaps = new boolean[8];
   public static boolean[] colorNearest = new boolean[8];
   public static boolean[] depthMipmaps = new boolean[8];
   public static boolean[] depthNearest = new boolean[8];
   public static IntBuffer drawBuffers = BufferUtils.createIntBuffer(8);
   public static IntBuffer bufferCache;

   /** Target selected for the hand pass; the code names none, so it is the first. */
   public static int handTarget;
   public static int activeIndex;
   /** One flag a target; 0 marks a target that is not drawn to. */
   public static int[] sharedFlags = new int[32];
   public static boolean inHandPass;
   private static boolean handRendering;
   private static boolean inPass;
   private static boolean overlayReady;
   private static boolean inBeam;
   private static float partialTicks;

   public static boolean texUnit1Enabled;
   public static boolean texUnit2Enabled;
   public static boolean multiTextureEnabled;
   /** GL filter for each setting index. */
   public static int[] minFilterTable = new int[] {GL11.GL_NEAREST, GL11.GL_LINEAR, GL11.GL_NEAREST_MIPMAP_NEAREST, GL11.GL_LINEAR_MIPMAP_LINEAR};
   public static int[] magFilterTable = new int[] {GL11.GL_NEAREST, GL11.GL_LINEAR};
   public static int minFilterA;
   public static int magFilterA;
   public static int minFilterB;
   public static int magFilterB;
   public static int minFilterC;
   public static int magFilterC;
   public static int atlasMinIndex;
   public static int atlasFrameCount;

   public static int lightmapIndex;
   public static boolean exportFrames;
   public static boolean exportFramesAlt;
   public static boolean debugUniforms;

   public static void init(GameClient client) {
      handler = ClientMain.getInstance();
      mainThread = Thread.currentThread();
      windowWidth = Display.getWidth();
      windowHeight = Display.getHeight();
      framebufferWidth = windowWidth;
      framebufferHeight = windowHeight;
      glReady = true;
   }

   public static boolean isFocused() {
      return Display.isActive();
   }

   public static boolean isMainThread() {
      return Thread.currentThread() == mainThread;
   }

   /** True while the shaders draw each frame again, that is while a pack is loaded. */
   public static boolean isDynamic() {
      return packName != null;
   }

   public static boolean isCompatible() {
      return GLContext.getCapabilities().OpenGL20;
   }

   /** The loaded shader pack, or null when none is. */
   public static String getPackName() {
      return packName;
   }

   /** Checks for a GL error after the named step of the pipeline. */
   public static void bindStage(String name) {
      int error = GL11.glGetError();

      if (error != GL11.GL_NO_ERROR) {
         System.err.println(name + ": " + Util.translateGLErrorString(error));
      }
   }

   /** Names the step that is running and checks the one before it. */
   public static void setStage(String name) {
      bindStage(stage == null ? name : stage);
      stage = name;
   }

   public static void selectTarget(int target) {
      activeIndex = target;
   }

   public static void updateTimer(float ticks) {
      partialTicks = ticks;
   }

   public static boolean hasDepthTextures() {
      return depthTextureCount > 0;
   }

   public static void setHandRendering(boolean value) {
      handRendering = value;
   }

   public static void setInPass(boolean value) {
      inPass = value;
   }

   public static void setOverlayReady(boolean value) {
      overlayReady = value;
   }

   public static boolean isPassEnabled() {
      return inPass;
   }

   /** A frame is blocked while the hand is drawn. */
   public static boolean isFrameBlocked() {
      return handRendering;
   }

   public static void prepareFrame() {
      overlayReady = false;
      GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
   }

   public static void finishFrame() {
      GL11.glPopAttrib();
   }

   public static void restoreBuffer(IntBuffer buffer) {
      bufferCache = buffer;

      if (buffer != null) {
         GL20.glDrawBuffers(buffer);
      }
   }

   public static void beginBlend() {
      GL11.glEnable(GL11.GL_BLEND);
      GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
   }

   public static void endBlend() {
      GL11.glDisable(GL11.GL_BLEND);
   }

   public static void beginBeam() {
      inBeam = true;
      beginBlend();
   }

   public static void endBeam() {
      endBlend();
      inBeam = false;
   }

   public static void enableLightmap(Entity entity) {
      lightmapIndex = 1;
   }

   public static void restoreLightmap(int index) {
      lightmapIndex = index;
   }

   public static void logUniform(String name) {
      if (debugUniforms) {
         System.out.println(name);
      }
   }

   /** A value is valid when it has text other than blanks. */
   public static boolean isValidValue(String value) {
      return value != null && !value.trim().isEmpty();
   }

   /** The translation of key, or fallback when the key has none. */
   public static String format(String key, String fallback) {
      String text = I18n.translate(key);
      return text == null || text.equals(key) ? fallback : text;
   }

   public static String translate(String key, String fallback) {
      return format(key, fallback);
   }
}
