/*
 * Splits a raw pixel buffer into animation frames and gives each frame an index and a duration
 * read from numbered property keys. The frame count comes from how many whole frame strips fit in
 * the pixels, unless a marker property is present; in that case it is the length of the run of
 * numbered index keys starting at 0.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Properties;

public final class AnimatedSpriteData {
   public ResourceLocation type = null;
   private String location;
   public int frameIndex = -1;
   public CoordinateHolder[] frames = null;
   public int width = 0;
   public int frameHeight = 0;
   public int frameWidth = 0;
   public String name = null;
   /** The target texture's path, under the name that the loader checks its pack by; set beside name. */
   public String texturePath = null;
   public int channels = 0;
   public ByteBuffer buffer = null;
   public int frameCount = 0;
   public byte[] pixels = null;

   public AnimatedSpriteData(String location, byte[] pixels, String name, ResourceLocation type, int width, int frameHeight, int frameWidth, int components, Properties properties, int defaultDelay) {
      this.name = name;
      this.texturePath = name;
      this.type = type;
      this.width = width;
      this.frameHeight = frameHeight;
      this.frameWidth = frameWidth;
      this.channels = components;
      // Bytes in one frame strip. The * binds tighter than <<, so a strip 16 pixels wide with 4
      // components gives (16*4)<<2 = 256.
      int framePixelsSize = frameWidth * components << 2;
      // A length that is not a whole multiple is only reported, and construction goes on. The
      // division below then drops the remainder, so 1000 bytes at 256 per strip gives 3 frames.
      if(pixels.length % framePixelsSize != 0) {
         DisplayConfig.reportError(LangStrings.strings[162] + pixels.length + LangStrings.strings[163] + frameWidth + LangStrings.strings[164] + components);
      }

      this.pixels = pixels;
      int frameCount = pixels.length / framePixelsSize;
      if(properties.get(LangStrings.strings[165]) != null) {
         int frameIndex = 0;

         // Counts suffixes 0, 1, 2 and so on, and stops at the first gap. Keys 0, 1 and 2 give 3
         // frames even if more strips exist. With key 0 absent, the pixel-based count stays.
         while(properties.get(StringTable6.strings[926] + frameIndex) != null) {
            frameCount = frameIndex + 1;
            ++frameIndex;
         }
      }

      int defaultDuration = DisplayConfig.openStream((String)properties.get(LangStrings.strings[612]), defaultDelay);
      this.frames = new CoordinateHolder[frameCount];

      for(int frameIdx = 0; frameIdx < this.frames.length; ++frameIdx) {
         // A frame with no index property of its own uses its position, so frame 2 gets index 2.
         int index = DisplayConfig.openStream((String)properties.get(StringTable6.strings[926] + frameIdx), frameIdx);
         int duration = DisplayConfig.openStream((String)properties.get(LangStrings.strings[166] + frameIdx), defaultDuration);
         CoordinateHolder current = new CoordinateHolder(index, duration);
         this.frames[frameIdx] = current;
      }

   }
}
