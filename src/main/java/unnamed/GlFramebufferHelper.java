/*
 * Builds and drives an offscreen render target: one framebuffer object with a 256×256 RGBA colour
 * texture and a 24-bit depth renderbuffer. It also wraps the shared Tessellator and texture
 * manager. setupFramebuffer must run once first to create the ids. beginRender then records
 * whichever framebuffer is bound and switches to the offscreen one, and bindFramebuffer switches
 * back to the recorded one. The quad helpers expect beginQuads before their vertices and flush
 * after them. uploadImageTexture turns a BufferedImage into a new GL texture through one shared
 * pixel buffer.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.EXTFramebufferObject;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GLContext;

public final class GlFramebufferHelper {
   private AbstractNamedValue glState;
   private static int previousFramebuffer;
   /**
    * Shared by every uploadImageTexture call, so an image's width times height must fit in this
    * buffer's capacity or the put there fails.
    */
   private static IntBuffer pixelBuffer = BufferAllocator.allocate(4194304);
   private static Tessellator tessellator;
   private AbstractNamedValue namedValue;
   /**
    * Id of the offscreen framebuffer; it stays 0 until setupFramebuffer runs, so a beginRender
    * before that binds framebuffer 0.
    */
   private static int framebuffer = 0;
   private GameObjectType handle;
   public static int textureId;
   public static ItemRenderEngine textureManager;
   public static boolean hasAlphaChannel;
   /** The alpha-bits test above, under the name that the downloaded image reads beside hasAlphaBits; set with hasAlphaChannel. */
   public static boolean framebufferBound;

   /**
    * Undoes beginRender by rebinding the framebuffer it recorded.
    */
   public static void bindFramebuffer() {
      EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, previousFramebuffer);
   }

   public static boolean hasAlphaBits;

   public static void beginQuads() {
      tessellator.startDrawing(GL11.GL_QUADS);
   }

   public static void bindTexture(String path) {
      textureManager.bindTexture(new ResourceLocation(path));
   }

   // the same bind, under the name that the language list calls
   public static void log(String path) {
      bindTexture(path);
   }

   public static void bindGlTexture(int texture) {
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
   }

   static {
      // Runs at class load and queries GL, so a current GL context is needed when the class is
      // first touched; hasAlphaBits is true only when both the framebuffer-object extension and
      // OpenGL 1.4 are present.
      hasAlphaBits = GLContext.getCapabilities().GL_EXT_framebuffer_object
         && GLContext.getCapabilities().OpenGL14;
      textureId = 0;
      hasAlphaChannel = GL11.glGetInteger(GL11.GL_ALPHA_BITS) > 0;
      framebufferBound = hasAlphaChannel;
      tessellator = Tessellator.instance;
      previousFramebuffer = 0;
   }

   public static void addVertex(double x, double y, double z, double u, double v) {
      // The z argument is ignored; every vertex sits at depth 1.0.
      tessellator.addVertexWithUV(x, y, 1.0, u, v);
   }

   public static void flush() {
      tessellator.draw();
   }
   
   public static void drawTexture(int x, int y) {
      drawQuad(x, y, 128);
   }

   public static void deleteTextures(int texture) {
      GL11.glDeleteTextures(texture);
   }

   public static void setupFramebuffer() {
      // Recorded so that the last step can return to whatever was bound before setup.
      previousFramebuffer = GL11.glGetInteger(36006);
      framebuffer = EXTFramebufferObject.glGenFramebuffersEXT();
      textureId = GL11.glGenTextures();
      EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, framebuffer);
      // 256 × 256 texels × 4 bytes = 262144, the amount the texture upload below reads.
      ByteBuffer buffer = BufferUtils.createByteBuffer(262144);
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
      GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
      GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
      GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
      GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
      GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, 256, 256, 0, GL11.GL_RGBA, GL11.GL_BYTE, buffer);
      EXTFramebufferObject.glFramebufferTexture2DEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, EXTFramebufferObject.GL_COLOR_ATTACHMENT0_EXT, GL11.GL_TEXTURE_2D, textureId, 0);
      // Depth storage uses the same 256 × 256 size as the colour texture, because framebuffer
      // attachments must match in size.
      int renderbuffer = EXTFramebufferObject.glGenRenderbuffersEXT();
      EXTFramebufferObject.glBindRenderbufferEXT(EXTFramebufferObject.GL_RENDERBUFFER_EXT, renderbuffer);
      EXTFramebufferObject.glRenderbufferStorageEXT(EXTFramebufferObject.GL_RENDERBUFFER_EXT, GL14.GL_DEPTH_COMPONENT24, 256, 256);
      EXTFramebufferObject.glFramebufferRenderbufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, EXTFramebufferObject.GL_DEPTH_ATTACHMENT_EXT, EXTFramebufferObject.GL_RENDERBUFFER_EXT, renderbuffer);
      EXTFramebufferObject.glBindRenderbufferEXT(EXTFramebufferObject.GL_RENDERBUFFER_EXT, 0);
      EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, previousFramebuffer);
   }

   /**
    * Keeps integer screen coordinates and always puts z at 67.0, ignoring the argument.
    */
   public static void addScreenVertex(int x, int y, double z, double u, double v) {
      tessellator.addVertexWithUV(x, y, 67.0, u, v);
   }

   public static void beginRender() {
      // Overwrites the saved binding on each call, so a second beginRender before bindFramebuffer
      // would record the offscreen framebuffer itself.
      previousFramebuffer = GL11.glGetInteger(36006);
      EXTFramebufferObject.glBindFramebufferEXT(EXTFramebufferObject.GL_FRAMEBUFFER_EXT, framebuffer);
   }

   public static void bindTexture(ResourceLocation location) {
      textureManager.bindTexture(location);
   }

   public static void drawQuad(int x, float y, int size) {
      // A quarter of size, not half: drawTexture's 128 gives 32, which makes a 64-unit square
      // centred on (x, y), with v = 1 on the y + half edge.
      int half = size / 4;
      addVertex((double)(x - half), (double)(y + half), 1.0, 0.0, 1.0);
      addVertex((double)(x + half), (double)(y + half), 1.0, 1.0, 1.0);
      addVertex((double)(x + half), (double)(y - half), 1.0, 1.0, 0.0);
      addVertex((double)(x - half), (double)(y - half), 1.0, 0.0, 0.0);
   }

   public static int uploadImageTexture(BufferedImage bufferedImage) {
      int texture = GL11.glGenTextures();
      int width = bufferedImage.getWidth();
      int height = bufferedImage.getHeight();
      int[] pixels = new int[width * height];
      // getRGB yields packed ARGB ints, and uploading them as GL_BGRA with
      // UNSIGNED_INT_8_8_8_8_REV reads each int in that same A, R, G, B order.
      bufferedImage.getRGB(0, 0, width, height, pixels, 0, width);
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
      pixelBuffer.clear();
      pixelBuffer.put(pixels, 0, width * height);
      // After clear and put the position sits at the end of the data; resetting position and limit
      // makes GL read exactly width × height ints from the start.
      pixelBuffer.position(0).limit(width * height);
      GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixelBuffer);
      return texture;
   }
}
