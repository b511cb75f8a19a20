/*
 * Reads each configured image path through the given source and draws the images in order onto one
 * ARGB image sized from the first, so later layers cover earlier ones. It then uploads the result
 * to this handle's allocated texture.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ImageCompositor extends AbstractHandle {
   private List imagePaths;
   private static Logger logger = LogManager.getLogger();

   public ImageCompositor(String... paths) {
      this.imagePaths = Lists.newArrayList(paths);
   }

   @Override
   public final void setControl(PackSource source) {
      this.clearDirty();
      BufferedImage composite = null;

      try {
         for(String path : (List<String>) this.imagePaths) {
            String location;
            // Null paths are skipped.
            if ((location = path) != null) {
               InputStream stream = source.openResource(new ResourceLocation(location)).getInputStream();
               BufferedImage layer;
               try {
                  layer = ImageIO.read(stream);
               } finally {
                  stream.close();
               }
               if (composite == null) {
                  // Type 2 is BufferedImage.TYPE_INT_ARGB, which keeps transparency so lower
                  // layers show through.
                  composite = new BufferedImage(layer.getWidth(), layer.getHeight(), 2);
               }

               composite.getGraphics().drawImage(layer, 0, 0, null);
            }
         }
      } catch (IOException e) {
         // Any read failure logs and returns before upload, leaving the texture without this
         // image.
         logger.error(ConstantStrings.stringPool[23], e);
         return;
      }

      TextureUtils.uploadImage(this.allocateTexture(), composite);
   }
}
