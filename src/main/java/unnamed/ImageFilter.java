package unnamed;

import java.awt.image.BufferedImage;

/**
 * Turns a downloaded image into the one that is uploaded as a texture.
 */
public interface ImageFilter {
   /** Called each time an image is set. */
   void reset();

   BufferedImage toPowerOfTwo(BufferedImage image);
}
