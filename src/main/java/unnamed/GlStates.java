/*
 * Wraps fixed-function OpenGL calls made through LWJGL's GL11 in static methods. A few methods go
 * through GlCapabilities instead, for separate blend factors and the active texture unit. No
 * method tracks GL state; each issues its call directly, so each must run on the thread that holds
 * the current GL context. The static initializer copies clearBits and textureBinding from
 * GlCapabilities when the class loads, so GlCapabilities must hold those values by then.
 */
package unnamed;

import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;

public final class GlStates {
   public static int textureBinding;
   private static int boundTexture = 0;
   private static int frameDepth = 0;
   private ServerAddress stateCache;
   public static int clearBits;
   /**
    * Only read inside this class, by getStackDepth; as a public static field it can be set from
    * outside.
    */
   public static int stackDepth = 0;

   static {
      clearBits = GlCapabilities.clearBits;
      int secondaryBinding = GlCapabilities.secondaryBinding;
      textureBinding = GlCapabilities.textureBinding;
      int secondaryBits = GlCapabilities.secondaryBits;
   }

   public static void setMatrixMode(int theMode) {
      GL11.glMatrixMode(theMode);
   }

   public static void setDepthFunc(int theDepthFunc) {
      GL11.glDepthFunc(theDepthFunc);
   }

   public static void setColorAlpha(float theRed, float theGreen, float theBlue, float theAlpha) {
      GL11.glColor4f(theRed, theGreen, theBlue, theAlpha);
   }

   public static void disableAlphaTest() {
      GL11.glDisable(GL11.GL_ALPHA_TEST);
   }

   public static void enableCullFace() {
      GL11.glEnable(GL11.GL_CULL_FACE);
   }

   public static void rotateView(float theAngle, float theX, float theY, float theZ) {
      GL11.glRotatef(theAngle, theX, theY, theZ);
   }

   public static void enableLighting() {
      GL11.glEnable(GL11.GL_LIGHTING);
   }

   public static void popMatrix() {
      GL11.glPopMatrix();
   }

   /**
    * Passes the colour and alpha factors separately through GlCapabilities rather than through
    * GL11.
    */
   public static void setBlendFunc(int sfactorRGB, int dfactorRGB, int sfactorAlpha, int dfactorAlpha) {
      GlCapabilities.blendFuncSeparate(sfactorRGB, dfactorRGB, sfactorAlpha, dfactorAlpha);
   }

   public static void loadIdentity() {
      GL11.glLoadIdentity();
   }

   /**
    * Always applies SRC_ALPHA and ONE_MINUS_SRC_ALPHA for colour and ONE and ZERO for alpha.
    */
   public static void applyDefaultBlend(int sfactorRGB, int dfactorRGB, int sfactorAlpha, int dfactorAlpha) {
      GlCapabilities.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
   }

   public static void setColorMask(boolean theRed, boolean theGreen, boolean theBlue, boolean theAlpha) {
      GL11.glColorMask(theRed, theGreen, theBlue, theAlpha);
   }

   public static void setClearColor(float theRed, float theGreen, float theBlue, float theAlpha) {
      GL11.glClearColor(theRed, theGreen, theBlue, theAlpha);
   }

   public static void setDepthMask(boolean theMask) {
      GL11.glDepthMask(theMask);
   }

   public static void enableTexture2D() {
      GL11.glEnable(GL11.GL_TEXTURE_2D);
   }

   public static void enableBlend() {
      GL11.glEnable(GL11.GL_BLEND);
   }

   public static int getStackDepth() {
      return stackDepth;
   }

   public static void setAlphaFunc(int theType, float theRef) {
      GL11.glAlphaFunc(theType, theRef);
   }

   public static void disableCullFace() {
      GL11.glDisable(GL11.GL_CULL_FACE);
   }

   /**
    * Pushes and pops must pair on the stack of the current matrix mode; an unmatched pop or a
    * stack overflow raises a GL error rather than an exception.
    */
   public static void pushMatrix() {
      GL11.glPushMatrix();
   }

   /**
    * Selects the texture unit that later texture binds and enables act on.
    */
   public static void setActiveUnit(int theUnit) {
      GlCapabilities.activeTexture(theUnit);
   }

   public static void disableBlend() {
      GL11.glDisable(GL11.GL_BLEND);
   }

   public static void enableDepthTest() {
      GL11.glEnable(GL11.GL_DEPTH_TEST);
   }

   public static void disableLighting() {
      GL11.glDisable(GL11.GL_LIGHTING);
   }

   public static void disableDepthTest() {
      GL11.glDisable(GL11.GL_DEPTH_TEST);
   }

   public static void enableAlphaTest() {
      GL11.glEnable(GL11.GL_ALPHA_TEST);
   }

   /**
    * Skips name 0, OpenGL's reserved default texture, so a zero left in a handle does nothing.
    */
   public static void deleteTexture(int theTexture) {
      if (theTexture != 0) {
         GL11.glDeleteTextures(theTexture);
      }
   }

   public static void bindTexture2D(int theTexture) {
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, theTexture);
   }

   /**
    * Always applies SRC_ALPHA and ONE_MINUS_SRC_ALPHA through the single-factor glBlendFunc, for
    * colour and alpha alike.
    */
   public static void setDefaultBlend(int sfactorRGB, int dfactorRGB) {
      GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
   }

   public static void setShadeModel(int theModel) {
      GL11.glShadeModel(theModel);
   }

   /**
    * Deletes every name from position 0 up to the limit, with zeros skipped by deleteTexture. It
    * rewinds before the loop, so the buffer's earlier position has no effect, and rewinds again
    * after, so the caller gets it back at position 0.
    */
   public static void deleteTextures(IntBuffer theBuffer) {
      theBuffer.rewind();

      while (theBuffer.position() < theBuffer.limit()) {
         int texture;
         deleteTexture(texture = theBuffer.get());
      }

      theBuffer.rewind();
   }
}
