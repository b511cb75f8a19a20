/*
 * Creates, fills and configures OpenGL 2D textures from ARGB int pixel arrays and BufferedImages,
 * and edits such arrays in place by flipping rows, adding a wrap-around border and building
 * box-filtered mip levels. Callers allocate storage with createTexture, then upload through
 * uploadImage, uploadMipmaps or bindAndUpload; each upload sets filter and wrap on the bound
 * texture and streams pixels in strips through the one shared pixelBuffer. saveParams records the
 * bound texture's filters and anisotropy in three static fields and flushParams puts them back,
 * with -1 meaning nothing is saved. A static initializer draws a 16x16 checkerboard into
 * sharedAtlas's pixels.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL14;

public class TextureUtils {
   /** The folder of a path, and a path read against such a folder, under the names the custom colours call. */
   public static String getBasePath(String path) {
      return ChunkRenderState.folderOf(path);
   }

   public static String fixResourcePath(String path, String basePath) {
      return ChunkRenderState.resolvePath(path, basePath);
   }

   public static int genTexture() {
      return GL11.glGenTextures();
   }

   public static void deleteTexture(int textureId) {
      GL11.glDeleteTextures(textureId);
   }

   public static void bindTexture(int textureId) {
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
   }

   /**
    * Mirrors the image vertically in place by swapping row y with row height-1-y through a one-row
    * scratch buffer. With an odd height, say 5, halfHeight is 2, so rows 0 and 4 and rows 1 and 3
    * swap and row 2 stays put.
    */
   public static void flipRows(int[] array, int width, int height) {
      int[] rowBuffer = new int[width];
      int halfHeight = height / 2;

      for(int y = 0; y < halfHeight; ++y) {
         System.arraycopy(array, y * width, rowBuffer, 0, width);
         System.arraycopy(array, (height - 1 - y) * width, array, y * width, width);
         System.arraycopy(rowBuffer, 0, array, (height - 1 - y) * width, width);
      }

   }

   /**
    * Only forwards to addBorder; nothing is resampled.
    */
   public static int[] resamplePixels(int[] array, int width, int height, int border) {
      return addBorder(array, width, height, border);
   }

   /**
    * Works in place. The array must already hold (width+2*border)*(height+2*border) ints, with the
    * width*height source image packed at its start. Borders are filled by wrap-around tiling: the
    * left border repeats the row's right end, the right border its left end, the top border the
    * image's bottom rows and the bottom border its top rows.
    */
   public static int[] addBorder(int[] array, int width, int height, int border) {
      int newWidth = width + 2 * border;

      // Rows are moved from the last one upward because each row's new offset is never below its
      // old one, so a row is never overwritten before it has been moved.
      for(int y = height - 1; y >= 0; --y) {
         int origOffset = y * width;
         // Example: width 4 and border 2 give newWidth 8, so row 0 moves to 2 + 2*8 = 18, leaving
         // two border pixels on its left and two rows of border above it.
         int newOffset = border + (y + border) * newWidth;

         int rem;
         // Steps by a whole row width so that a border wider than the image repeats the row; with
         // width 4 and border 2 it runs once and copies the row's last 2 pixels in front of it.
         for(rem = 0; rem < border; rem += width) {
            int len = Math.min(width, border - rem);
            System.arraycopy(array, origOffset + width - len, array, newOffset - rem - len, len);
         }

         System.arraycopy(array, origOffset, array, newOffset, width);

         for(rem = 0; rem < border; rem += width) {
            System.arraycopy(array, origOffset, array, newOffset + width + rem, Math.min(width, border - rem));
         }
      }

      int rem;
      // Top border: copies the last len bordered image rows up above the image, working outward in
      // blocks of at most height rows.
      for(rem = 0; rem < border; rem += height) {
         int len = Math.min(height, border - rem);
         System.arraycopy(array, (border + height - len) * newWidth, array, (border - rem - len) * newWidth, newWidth * len);
      }

      // Bottom border: copies the first bordered image rows below the image, again in blocks of at
      // most height rows.
      for(rem = 0; rem < border; rem += height) {
         System.arraycopy(array, border * newWidth, array, (height + border + rem) * newWidth, newWidth * Math.min(height, border - rem));
      }

      return array;
   }

   public static void createTexture(int textureId, int width, int height) {
      // Single-level storage (mipCount 0) with anisotropy 1.0.
      createTexture(textureId, 0, width, height, 1.0F);
   }

   public static void createTexture(int textureId, int mipCount, int width, int height) {
      createTexture(textureId, mipCount, width, height, 1.0F);
   }

   // the storage and the upload under the names that the atlas calls them by
   public static void allocateTexture(int textureId, int mipCount, int width, int height, float anisotropy) {
      createTexture(textureId, mipCount, width, height, anisotropy);
   }

   public static void uploadTextureMipmap(int[][] mipmaps, int width, int height, int x, int y, boolean linear, boolean clamp) {
      uploadMipmaps(mipmaps, width, height, x, y, linear, clamp);
   }

   /**
    * Deletes and re-binds the id, so any earlier contents are lost and the texture stays bound.
    * Storage is allocated for levels 0 through mipCount with no pixel data, each level halving the
    * size by shifting: width 64 with mipCount 2 gives 64, 32 and 16.
    */
   public static void createTexture(int textureId, int mipCount, int width, int height, float anisotropy) {
      Class lockObj = TextureUtils.class;
      // Locks on the reflector's target class when it is enabled, otherwise on this class, so only
      // deletion and binding are serialized.
      if (ReflectUtil.reflector.isEnabled()) {
         lockObj = ReflectUtil.reflector.getTargetClass();
      }

      synchronized(lockObj) {
         GL11.glDeleteTextures(textureId);
         GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
      }

      if (GLStateManager.anisotropicSupported) {
         GL11.glTexParameterf(GL11.GL_TEXTURE_2D, 34046, anisotropy);
      }

      // The LOD range and max level are set only when mip levels exist; with mipCount 0 only level
      // 0 is allocated below.
      if (mipCount > 0) {
         GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL, mipCount);
         GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MIN_LOD, 0.0F);
         GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LOD, (float)mipCount);
         GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL14.GL_TEXTURE_LOD_BIAS, 0.0F);
      }

      for(int level = 0; level <= mipCount; ++level) {
         GL11.glTexImage2D(GL11.GL_TEXTURE_2D, level, GL11.GL_RGBA, width >> level, height >> level, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, (IntBuffer)null);
      }

   }

   public static int uploadImage(int textureId, BufferedImage image) {
      return uploadImage(textureId, image, false, false);
   }

   /**
    * Allocates a single-level texture the size of the image, then fills it strip by strip without
    * mipmap filtering. A width of 0 makes the division below throw ArithmeticException. The given
    * id is returned unchanged.
    */
   public static int uploadImage(int textureId, BufferedImage image, boolean blur, boolean clamp) {
      createTexture(textureId, image.getWidth(), image.getHeight());
      GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
      int width = image.getWidth();
      int height = image.getHeight();
      // the image is uploaded in strips of at most 4194304 pixels
      int partHeight = 4194304 / width;
      int[] partBuffer = new int[partHeight * width];
      setFilter(blur, false);
      setWrap(clamp);

      // Example: width 1024 gives partHeight 4096 rows; with height 5000 the first strip starts at
      // row 0 and covers 4096 rows, the second starts at row 4096 and covers 904.
      for(int h = 0; h < width * height; h += width * partHeight) {
         int startRow = h / width;
         int partH = Math.min(partHeight, height - startRow);
         int rgbArray = width * partH;
         // getRGB gives ARGB ints, which BGRA with UNSIGNED_INT_8_8_8_8_REV reads in that channel
         // order.
         image.getRGB(0, startRow, width, partH, partBuffer, 0, width);
         uploadPixels(partBuffer, 0, rgbArray);
         GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, startRow, width, partH, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixelBuffer);
      }

      return textureId;
   }

   /**
    * Returns the ARGB pixels row by row, or null when ImageIO finds no reader for the data. The
    * stream is closed by try-with-resources before decoding results are used; an IOException from
    * opening or reading propagates.
    */
   public static int[] loadPixels(PackSource observable2, ResourceLocation resource) throws IOException {
      BufferedImage image;
      try (InputStream stream = observable2.getResource(resource).getInputStream()) {
         image = ImageIO.read(stream);
      }
      if (image == null) {
         return null;
      } else {
         int width = image.getWidth();
         int height = image.getHeight();
         int[] pixels = new int[width * height];
         image.getRGB(0, 0, width, height, pixels, 0, width);
         return pixels;
      }
   }

   public static void textureState(boolean blur, boolean clamp, float mipmapIntensity) {
      saveParams(blur, clamp, mipmapIntensity);
   }

   public static void applyParams(boolean blur, boolean clamp, float mipmapIntensity) {
      saveParams(blur, clamp, mipmapIntensity);
   }

   /**
    * The three arguments are not read. Records the bound texture's min filter, mag filter and
    * anisotropy, then switches that texture to nearest filtering without mipmaps and anisotropy 1;
    * flushParams restores them, so the same texture must be bound when it runs.
    */
   public static void saveParams(boolean blur, boolean clamp, float mipmapIntensity) {
      boundMinFilter = GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER);
      boundMagFilter = GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER);
      anisotropy = GL11.glGetTexParameterf(GL11.GL_TEXTURE_2D, 34046);
      setFilter(false, false);
      setAnisotropy(1.0F);
   }

   /**
    * With mipmap set, the min filter switches to its mipmapped form; the unblurred case uses
    * NEAREST_MIPMAP_LINEAR, blending between levels but not within one.
    */
   private static void setFilter(boolean blur, boolean mipmap) {
      if (blur) {
         GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, mipmap ? GL11.GL_LINEAR_MIPMAP_LINEAR : GL11.GL_LINEAR);
         GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
      } else {
         GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, mipmap ? GL11.GL_NEAREST_MIPMAP_LINEAR : GL11.GL_NEAREST);
         GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
      }

   }

   private static void setWrap(boolean value) {
      if (value) {
         GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP);
         GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP);
      } else {
         GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
         GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
      }

   }

   /**
    * Array index i is the mip level, and size and offset are halved per level by shifting.
    * Mipmapped min filtering is chosen only when more than one level is given.
    */
   public static void uploadMipmaps(int[][] texDatas, int width, int height, int xOffset, int yOffset, boolean linear, boolean clamp) {
      for(int i = 0; i < texDatas.length; ++i) {
         int[] texData = texDatas[i];
         uploadLevels(i, texData, width >> i, height >> i, xOffset >> i, yOffset >> i, linear, clamp, texDatas.length > 1);
      }

   }

   public static void bindAndUpload(int textureId) {
      bindTexture(textureId);
   }

   /**
    * Uploads one level 0 image at the origin, unblurred and repeating; the texture must already
    * have storage of at least that size.
    */
   public static void bindAndUpload(int textureId, int[] data, int width, int height) {
      bindTexture(textureId);
      uploadLevels(0, data, width, height, 0, 0, false, false, false);
   }

   /**
    * Same strip scheme as uploadImage, reading from data at the strip's start index; data must
    * hold at least width*height ints.
    */
   private static void uploadLevels(int level, int[] data, int width, int height, int xStart, int yStart, boolean blur, boolean clamp, boolean usesMipmaps) {
      int partHeight = 4194304 / width;
      setFilter(blur, usesMipmaps);
      setWrap(clamp);

      for(int i = 0; i * partHeight < height; ++i) {
         int start = i * width * partHeight;
         int partY = i * partHeight;
         int partHeightActual = Math.min(partHeight, height - partY);
         int len = width * partHeightActual;
         uploadPixels(data, start, len);
         GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, level, xStart, yStart + partY, width, partHeightActual, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixelBuffer);
      }

   }

   /**
    * data must have at least mipCount+1 entries. Non-null entries are used as given; a missing
    * level is built from the one above by combining each 2x2 block with averagePixels. Height
    * comes from the array length, so the base must be exactly width times its height.
    */
   public static int[][] generateMipmaps(int mipCount, int width, int[][] data) {
      int[][] mipmaps = new int[mipCount + 1][];
      mipmaps[0] = data[0];
      if (mipCount > 0) {
         for(int level = 1; level <= mipCount; ++level) {
            if (data[level] != null) {
               mipmaps[level] = data[level];
            } else {
               int[] prevData = mipmaps[level - 1];
               int[] newData = new int[prevData.length >> 2];
               int newWidth = width >> level;
               int newHeight = newData.length / newWidth;
               int doubleWidth = newWidth << 1;

               for(int x = 0; x < newWidth; ++x) {
                  for(int y = 0; y < newHeight; ++y) {
                     // Example: width 16 and level 1 give newWidth 8 and doubleWidth 16; pixel
                     // (1,1) reads indexes 34, 35, 50 and 51, the 2x2 block at row 2, column 2 of
                     // the level above.
                     int offset = x * 2 + y * 2 * doubleWidth;
                     int c00 = prevData[offset];
                     int c10 = prevData[offset + 1];
                     int c01 = prevData[offset + doubleWidth];
                     int c11 = prevData[offset + doubleWidth + 1];
                     int blend = MipmapTexture.averagePixels(c00, c10, c01, c11);
                     newData[x + y * newWidth] = blend;
                  }
               }

               mipmaps[level] = newData;
            }
         }
      }

      return mipmaps;
   }

   /**
    * All uploads share pixelBuffer, so each glTexSubImage2D must run before the next call here.
    * Strips keep length at or below 4194304, the size pixelBuffer is allocated with. When the
    * settings flag is on, the whole array is converted to a grayscale copy first.
    */
   private static void uploadPixels(int[] buffer, int start, int length) {
      int[] buf = buffer;
      if (GameClient.getInstance().gameSettings.enabled) {
         buf = toGrayscale(buffer);
      }

      pixelBuffer.clear();
      pixelBuffer.put(buf, start, length);
      // put advanced the position past the data, so it is reset to 0 and the limit set to length
      // for GL to read exactly this strip.
      pixelBuffer.position(0).limit(length);
   }

   private static void setAnisotropy(float alpha) {
      GL11.glTexParameterf(GL11.GL_TEXTURE_2D, 34046, alpha);
   }

   /**
    * Does nothing unless saveParams has recorded values since the last flush; afterwards all three
    * fields return to -1 so a second call is a no-op.
    */
   public static void flushParams() {
      if (boundMinFilter >= 0 && boundMagFilter >= 0 && anisotropy >= 0.0F) {
         int minFilter = boundMinFilter;
         int maxFilter = boundMagFilter;
         GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, minFilter);
         GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, maxFilter);
         setAnisotropy(anisotropy);
         anisotropy = -1.0F;
         boundMinFilter = -1;
         boundMagFilter = -1;
      }

   }

   /**
    * Keeps alpha, using an unsigned shift so it stays in 0..255. The red channel gets the 30/59/11
    * weighted sum, while green and blue use their own mixes; pure red 0xFFFF0000 becomes 76 in all
    * three channels.
    */
   private static int[] toGrayscale(int[] offset) {
      int[] grayscaleOffset = new int[offset.length];

      for(int i = 0; i < offset.length; ++i) {
         int alpha = offset[i] >>> 24;
         int red = offset[i] >> 16 & 255;
         int green = offset[i] >> 8 & 255;
         int blue = offset[i] & 255;
         grayscaleOffset[i] = alpha << 24 | (red * 30 + green * 59 + blue * 11) / 100 << 16 | (red * 30 + green * 70) / 100 << 8 | (red * 30 + blue * 70) / 100;
      }

      return grayscaleOffset;
   }

   private ItemRenderEngine textureManager;
   private TextureAtlas atlas;
   private static Logger logger = LogManager.getLogger();
   private static IntBuffer pixelBuffer = BufferAllocator.allocate(4194304);
   /**
    * 16x16 raster whose pixel array the static initializer fills with the checkerboard.
    */
   public static ImageRaster sharedAtlas = new ImageRaster(16, 16);
   /**
    * Same array object as sharedAtlas.pixels, so writes through it change the raster.
    */
   public static int[] scratchPixels;
   /** The checkerboard's pixels under the name that the atlas reads. */
   public static int[] missingTextureData;
   /**
    * -1 means no saved value; saveParams sets these three and flushParams clears them.
    */
   private static int boundMinFilter = -1;
   private static int boundMagFilter = -1;
   private static float anisotropy = -1.0F;
   private static int[] mipmapBuffer;

   static {
      ImageRaster atlasCopy = sharedAtlas;
      scratchPixels = atlasCopy.pixels;
      missingTextureData = scratchPixels;
      // The rows below are 8 pixels, half the 16-pixel row width.
      int[] colors1 = new int[]{-524040, -524040, -524040, -524040, -524040, -524040, -524040, -524040};
      int[] colors2 = new int[]{-16777216, -16777216, -16777216, -16777216, -16777216, -16777216, -16777216, -16777216};

      // 16x16 magenta/black checkerboard
      for(int y = 0; y < 16; ++y) {
         // Rows 0-7 start with colors1 and rows 8-15 with colors2, giving four 8x8 quadrants.
         System.arraycopy(y < 8 ? colors1 : colors2, 0, scratchPixels, y * 16, 8);
         System.arraycopy(y < 8 ? colors2 : colors1, 0, scratchPixels, y * 16 + 8, 8);
      }

      // Runs only after every pixel is written, so the raster takes the finished pattern.
      sharedAtlas.uploadPixels();
   }
}
