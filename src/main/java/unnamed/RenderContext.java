package unnamed;

/**
 * The context a drawable hook is handed. Its callers only hold it and pass it on.
 */
public class RenderContext {
   /** The scale and alpha factors of the frame; 1 is unscaled, and the screenshot edges test for more. */
   public float scaleFactor = 1.0F;
   public float alphaFactor = 1.0F;

   public float getScaleFactor() {
      return this.scaleFactor;
   }

   public float getAlphaFactor() {
      return this.alphaFactor;
   }
}
