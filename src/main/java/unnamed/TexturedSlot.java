/*
 * Holds a texture coordinate pair and an attached object.
 */
package unnamed;

public final class TexturedSlot {
   public int textureU;
   public int textureV;
   public Object userObject;
   public boolean mirrored;
   private TrunkTreeFeature label;

   public TexturedSlot(int textureU, int textureV, Object userObject) {
      this.textureU = textureU;
      this.userObject = userObject;
      this.textureV = textureV;
      // The constructor always sets mirrored, whatever arguments it is given.
      this.mirrored = true;
   }
}
