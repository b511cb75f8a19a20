package unnamed;

/**
 * The GL names of one texture: key is the texture's own name, glId1 and glId2 the names of the
 * two extra textures that the shaders bind beside it.
 */
public class GlTexture {
   public int key;
   public int glId1;
   public int glId2;

   public GlTexture(int key, int glId1, int glId2) {
      this.key = key;
      this.glId1 = glId1;
      this.glId2 = glId2;
   }
}
