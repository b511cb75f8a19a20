package unnamed;

import java.awt.image.BufferedImage;

/**
 * Turns a downloaded image into the one that is uploaded as a texture.
 */
public interface ImageFilter {
   /** Called when the download starts again. */
   void reset();

   BufferedImage toPowerOfTwo(BufferedImage image);
}
