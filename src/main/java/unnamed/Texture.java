package unnamed;

/**
 * A texture that the shaders bind by its GL name.
 */
public interface Texture {
   int getTextureId();

   int getMaxLevel();

   /** Deletes the GL texture. */
   void release();
}
