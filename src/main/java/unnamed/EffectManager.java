package unnamed;

/**
 * The camera and hand passes of the world renderer, as the shader passes call them on it.
 * WorldRenderer, the client's stand-in for that renderer, is one; like it, these draw nothing.
 */
public abstract class EffectManager {
   /** Framebuffer passes that have drawn. */
   public int renderCount;

   public void setupView(float partialTicks, int eye, double scale) {
   }

   public void renderEye(float partialTicks, int eye, boolean solid, boolean blended, boolean overlay) {
   }
}
