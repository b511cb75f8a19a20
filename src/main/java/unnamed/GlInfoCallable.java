package unnamed;

import java.util.concurrent.Callable;

import org.lwjgl.opengl.GL11;

public final class GlInfoCallable implements Callable {
   public GlInfoCallable(GameClient client) {
   }

   @Override
   public final Object call() {
      // Needs a current GL context on the calling thread. It joins the renderer, version and
      // vendor strings.
      return GL11.glGetString(7937) + StringTable6.strings[276] + GL11.glGetString(7938) + LiteralStrings.strings[310] + GL11.glGetString(7936);
   }
}
