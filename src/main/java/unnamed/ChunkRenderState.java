package unnamed;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

/**
 * Texture helpers: image reading and scaling, texture paths, the atlas size, and the sprites that
 * the block atlas treats apart from the others.
 */
public class ChunkRenderState {
   public static TextureSprite missingSprite;
   public static TextureSprite itemSprite;
   public static TextureSprite alwaysSprite;
   public static TextureSprite alwaysSpriteAlt;
   public static TextureSprite effectSprite;
   public static TextureSprite effectSpriteAlt;
   public static TextureSprite overlaySprite;
   public static TextureSprite overlaySpriteAlt;
   public static TextureSprite fontSprite;

   public static BufferedImage readImage(InputStream stream) throws IOException {
      try {
         return ImageIO.read(stream);
      } finally {
         stream.close();
      }
   }

   /** The image scaled to width, keeping its proportions. */
   public static BufferedImage resizeImage(BufferedImage image, int width) {
      int height = image.getHeight() * width / image.getWidth();
      BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
      Graphics2D graphics = scaled.createGraphics();
      graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
      graphics.drawImage(image, 0, 0, width, height, null);
      graphics.dispose();
      return scaled;
   }

   /** The smallest power of two that is not below value. */
   public static int nextPowerOfTwo(int value) {
      int result = 1;

      while (result < value) {
         result <<= 1;
      }

      return result;
   }

   /** The largest texture the graphics card takes. */
   public static int getAtlasSize() {
      return GL11.glGetInteger(GL11.GL_MAX_TEXTURE_SIZE);
   }

   /** The folder part of a path, ending with its slash, or an empty string. */
   public static String folderOf(String path) {
      int slash = path.lastIndexOf('/');
      return slash < 0 ? "" : path.substring(0, slash + 1);
   }

   /**
    * A path relative to folder: "./" starts in folder, "~/" at the top; other paths are taken as
    * they are.
    */
   public static String resolvePath(String path, String folder) {
      if (path.startsWith("./")) {
         return folder + path.substring(2);
      } else if (path.startsWith("~/")) {
         return path.substring(2);
      }

      return path;
   }

   /** The folder of path, as a prefix for paths beside it. */
   public static String resolvePath(String path) {
      return folderOf(path);
   }

   /** A label relative to the folder of the file that names it. */
   public static String resolveLabel(String label, String folder) {
      return resolvePath(label, folder);
   }

   /** The texture loaded for location, or null when it is not loaded. */
   public static Steerable loadTexture(ResourceLocation location) {
      return GameClient.getInstance().textureManager.getHandle(location);
   }

   public static Steerable loadTextureHandle(ResourceLocation location) {
      return loadTexture(location);
   }

   /** Reloads the textures after the resource packs changed. */
   public static void refresh() {
      GameClient.getInstance().textureManager.handle(GameClient.getInstance().resourceManager);
   }
}
