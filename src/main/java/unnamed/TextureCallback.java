package unnamed;

import java.awt.image.BufferedImage;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;

/**
 * The filter a profile texture download gets: it converts the image when a converter is given and
 * tells the listener, if any, once the image is set.
 */
public final class TextureCallback implements ImageFilter {
   private ImageFilter converter;
   private TextureLoadListener listener;
   private MinecraftProfileTexture.Type type;
   private ResourceLocation location;

   public TextureCallback(TextureDownloader downloader, ImageFilter converter, TextureLoadListener listener, MinecraftProfileTexture.Type type, ResourceLocation location) {
      this.converter = converter;
      this.listener = listener;
      this.type = type;
      this.location = location;
   }

   @Override
   public final void reset() {
      if (this.converter != null) {
         this.converter.reset();
      }

      if (this.listener != null) {
         this.listener.onTextureLoaded(this.type, this.location);
      }
   }

   @Override
   public final BufferedImage toPowerOfTwo(BufferedImage image) {
      return this.converter != null ? this.converter.toPowerOfTwo(image) : image;
   }
}
