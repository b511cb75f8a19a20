/*
 * Builds a single text line describing the current OpenGL renderer, version and vendor when
 * called.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.lwjgl.opengl.GL11;

public final class GlInfoCallable implements Callable {
   public GlInfoCallable(GameClient client) {
   }

   @Override
   public final Object call() {
      // Needs a current OpenGL context on the calling thread; the three driver strings are joined
      // by two separator strings taken from the string tables.
      return GL11.glGetString(GL11.GL_RENDERER) + StringTable6.strings[276] + GL11.glGetString(GL11.GL_VERSION) + LiteralStrings.strings[310] + GL11.glGetString(GL11.GL_VENDOR);
   }
}
