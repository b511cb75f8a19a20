/*
 * Holds one atlas sprite: its pixel frames (each an array of mipmap levels), its place and UV
 * bounds in the atlas, and its animation state. loadImages turns source images into square frames,
 * split from a vertical strip and padded when the sprite has a border. loadFrames then builds the
 * mipmap levels of each frame, and setFrames recolours near-transparent pixels. updateUv sets the
 * atlas position and UVs, and tick steps the animation and uploads the frame that becomes current.
 * When animations are enabled, a sprite can own companion sprites loaded from resources named
 * after it; these copy its geometry and follow its UV updates.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class TextureSprite implements ShaderParams {
   private float maxU;
   private float maxV;
   private float minU;
   private float minV;
   public int originX;
   public int originY;
   /** The x position in the atlas under the names that the atlas and the eased sprite upload it at. */
   public int minIndex, activeTickEntries;
   public int width;
   public int height;
   private int frameTick;
   public IndexedValueSpan animationMeta;
   /**
    * Frames are kept in the frames list as int[][] level arrays.
    */
   private IntBuffer[] pixelBuffers;
   private int scratchInt;
   private int scratchCount;
   private float scratchU;
   private float scratchV;
   private boolean scratchFlag;
   public int frameIndex;
   private boolean hasBorder;
   private boolean interpolate;
   private int generation;
   public String name;
   private EntryLoader unusedMeta;
   private ProfileGrid uploadInfo;
   /**
    * A value of -1 means no GL texture is held; loadImages deletes any id that is 0 or more before
    * reloading.
    */
   private int glTextureId;
   /**
    * Each entry is one frame: an int[][] with one ARGB pixel array per mipmap level. It may hold
    * nulls for frame slots that the metadata never names.
    */
   public List frames = Lists.newArrayList();
   private int unusedTicks;
   public int currentFrame;
   private MipmapTexture[] extraData;

   /**
    * Replaces every non-null frame with its generated mipmap chain, then hands the new list to
    * setFrames. A failure on any frame is rethrown as a ReportedException whose crash report
    * records the frame index and the frame's array dimensions.
    */
   public final void loadFrames(int mipmapLevels) {
      ArrayList mipmapFrames = Lists.newArrayList();

      for(int frame = 0; frame < this.frames.size(); ++frame) {
         int[][] frameData;
         if((frameData = (int[][])this.frames.get(frame)) != null) {
            try {
               mipmapFrames.add(TextureUtils.generateMipmaps(mipmapLevels, this.width, frameData));
            } catch (Throwable throwable) {
               CrashReport report = CrashReport.report(throwable, StringTable6.strings[1]);
               String categoryName = StringTable6.strings[2];
               CrashReportSection category = report.addEntry(categoryName, 1);
               category.addDetail(StringTable6.strings[3], Integer.valueOf(frame));
               category.addDetail(StringTable6.strings[4], new ArrayDimensionsCallable(this, frameData));
               throw new ReportedException(report);
            }
         }
      }

      this.setFrames(mipmapFrames);
   }

   @Override
   public final float getAlpha() {
      return this.maxV;
   }

   @Override
   public final float getDepth() {
      return this.maxU;
   }

   /**
    * Each image index is one mipmap level of a vertical strip of square frames, and border adds 8
    * pixels on each side, so width and height grow by 16. With a 16x64 strip, a 4x16 image is
    * required at level 2, there are 64/16 = 4 frames, and height is reset to equal width.
    */
   public final void loadImages(BufferedImage[] images, IndexedValueSpan meta, boolean border) {
      this.animationMeta = null;
      this.setFrames(Lists.newArrayList());
      this.frameIndex = 0;
      this.frameTick = 0;
      // Any old GL texture is freed, because the sprite is being reloaded from scratch.
      if(this.glTextureId >= 0) {
         GL11.glDeleteTextures(this.glTextureId);
         this.glTextureId = -1;
      }

      this.hasBorder = border;
      int imageWidth = images[0].getWidth();
      int imageHeight = images[0].getHeight();
      this.width = imageWidth;
      this.height = imageHeight;
      if(border) {
         this.width += 16;
         this.height += 16;
      }

      int[][] imageData = new int[images.length][];

      for(int level = 0; level < images.length; ++level) {
         BufferedImage image;
         if((image = images[level]) != null) {
            if(level > 0 && (image.getWidth() != imageWidth >> level || image.getHeight() != imageHeight >> level)) {
               throw new RuntimeException(String.format(StringTable6.strings[1022], Integer.valueOf(level), Integer.valueOf(image.getWidth()), Integer.valueOf(image.getHeight()), Integer.valueOf(imageWidth >> level), Integer.valueOf(imageHeight >> level)));
            }

            imageData[level] = new int[image.getWidth() * image.getHeight()];
            image.getRGB(0, 0, image.getWidth(), image.getHeight(), imageData[level], 0, image.getWidth());
         }
      }

      // Without metadata the image must be square, and it becomes a single frame after its
      // transparent pixels are filled.
      if(meta == null) {
         if(imageHeight != imageWidth) {
            throw new RuntimeException(StringTable6.strings[1023]);
         }

         fillTransparent(imageData);
         this.frames.add(this.padFrame(imageData, imageWidth, imageHeight));
      } else {
         int frameCount = imageHeight / imageWidth;
         this.height = this.width;
         // The metadata's end values are frame indices into the strip; each one must be below
         // frameCount, and the list is padded with nulls so it can be set out of order.
         if(meta.size() > 0) {
            Iterator frameIterator = meta.collectEndValues().iterator();

            while(frameIterator.hasNext()) {
               int frame;
               if((frame = ((Integer)frameIterator.next()).intValue()) >= frameCount) {
                  throw new RuntimeException(StringTable6.strings[0] + frame);
               }

               this.ensureFrameCapacity(frame);
               this.frames.set(frame, this.padFrame(extractFrame(imageData, imageWidth, imageWidth, frame), imageWidth, imageWidth));
            }

            this.animationMeta = meta;
         } else {
            ArrayList frameEntries = Lists.newArrayList();

            // Without explicit entries, every strip frame is used in order, each paired with -1,
            // and a fresh span is built with the sprite's size and the metadata's startIndex.
            for(int frame = 0; frame < frameCount; ++frame) {
               this.frames.add(this.padFrame(extractFrame(imageData, imageWidth, imageWidth, frame), imageWidth, imageWidth));
               frameEntries.add(new IntPair(frame, -1));
            }

            int spriteWidth = this.width;
            int spriteHeight = this.height;
            this.animationMeta = new IndexedValueSpan(frameEntries, spriteWidth, spriteHeight, meta.startIndex);
         }
      }

      // Companion sprites are themselves marked isCopy, so they never load companions of their
      // own. Each one takes this sprite's geometry through copyFrom, reads its first frame with
      // room for frameOffset+1 levels, and builds frameOffset mipmap levels. A missing resource
      // skips it, and an IOException only logs a warning.
      if(!this.isCopy && Config2.isAnimationsEnabled()) {
         this.frameOffset = Config2.getAtlas().mipmapLevels;
         ResourceLocation baseLocation;
         ResourceLocation frameLocation;
         String spriteName;
         if(GameRenderer.exportFrames) {
            spriteName = this.name + ConstantStrings.stringPool[727];
            baseLocation = new ResourceLocation(spriteName);
            if(Config2.hasResource(frameLocation = Config2.getAtlas().locationForFrame(baseLocation, 0))) {
               try {
                  TextureSprite sprite = new TextureSprite(spriteName);
                  sprite.isCopy = true;
                  sprite.copyFrom(this);
                  sprite.loadFrame(frameLocation, this.frameOffset + 1);
                  sprite.loadFrames(this.frameOffset);
                  this.mipmapSprite = sprite;
               } catch (IOException e) {
                  Config2.logWarning(StringTable6.strings[13] + spriteName);
                  Config2.logWarning(e.getClass().getName() + LangStrings.strings[386] + e.getMessage());
               }
            }
         }

         if(GameRenderer.exportFramesAlt) {
            spriteName = this.name + ConstantStrings.stringPool[728];
            baseLocation = new ResourceLocation(spriteName);
            if(Config2.hasResource(frameLocation = Config2.getAtlas().locationForFrame(baseLocation, 0))) {
               try {
                  TextureSprite sprite = new TextureSprite(spriteName);
                  sprite.isCopy = true;
                  sprite.copyFrom(this);
                  sprite.loadFrame(frameLocation, this.frameOffset + 1);
                  sprite.loadFrames(this.frameOffset);
                  this.nextSprite = sprite;
               } catch (IOException e) {
                  Config2.logWarning(StringTable6.strings[14] + spriteName);
                  Config2.logWarning(e.getClass().getName() + LangStrings.strings[386] + e.getMessage());
               }
            }
         }
      }

   }

   /**
    * Reads a companion image, scales it to this sprite's width and splits it into frames the same
    * way loadImages does, but without border padding. Only level 0 of each frame is filled;
    * loadFrames builds the rest.
    */
   private void loadFrame(ResourceLocation location, int mipmapCount) throws IOException {
      ResourcePack resource;
      BufferedImage image = ChunkRenderState.readImage((resource = Config2.getResourcePack(location)).getInputStream());
      if(this.width != image.getWidth()) {
         image = ChunkRenderState.resizeImage(image, this.width);
      }

      IndexedValueSpan meta = (IndexedValueSpan)resource.getResource(ConstantStrings.stringPool[468]);
      int[][] imageData = new int[mipmapCount][];
      imageData[0] = new int[image.getWidth() * image.getHeight()];
      image.getRGB(0, 0, image.getWidth(), image.getHeight(), imageData[0], 0, image.getWidth());
      int frameCount;
      if(meta == null) {
         this.frames.add(imageData);
      } else {
         // Frames are squares of the sprite's width, so a 16-wide, 48-high image yields 3 frames.
         frameCount = image.getHeight() / this.width;
         if(meta.size() > 0) {
            Iterator frameIterator = meta.collectEndValues().iterator();

            while(frameIterator.hasNext()) {
               int frame;
               if((frame = ((Integer)frameIterator.next()).intValue()) >= frameCount) {
                  throw new RuntimeException(StringTable6.strings[0] + frame);
               }

               this.ensureFrameCapacity(frame);
               this.frames.set(frame, extractFrame(imageData, this.width, this.width, frame));
            }

            this.animationMeta = meta;
         } else {
            ArrayList frameEntries = Lists.newArrayList();

            for(int frame = 0; frame < frameCount; ++frame) {
               this.frames.add(extractFrame(imageData, this.width, this.width, frame));
               frameEntries.add(new IntPair(frame, -1));
            }

            int spriteWidth = this.width;
            int spriteHeight = this.height;
            this.animationMeta = new IndexedValueSpan(frameEntries, spriteWidth, spriteHeight, meta.startIndex);
         }
      }
   }

   public final int getFrameCount() {
      return this.frames.size();
   }

   /**
    * currentFrame and glTextureId start at -1, and the companion sprites start empty.
    */
   public TextureSprite(String name) {
      this.currentFrame = -1;
      this.glTextureId = -1;
      this.frameOffset = 0;
      this.mipmapSprite = null;
      this.nextSprite = null;
      this.isCopy = false;
      this.name = name;
   }

   /**
    * Maps a position from 0 to 16 onto the V range: value 8 with minV 0.5 and maxV 0.75 gives
    * 0.625.
    */
   @Override
   public final float getBlue(double value) {
      float range = this.maxV - this.minV;
      return this.minV + range * ((float)value / 16.0F);
   }

   // Gives fully transparent pixels of the first level the average colour of the non-transparent ones.
   private static void fillTransparent(int[][] frameData) {
      int[] pixels = frameData[0];
      int count = 0;
      int redSum = 0;
      int greenSum = 0;
      int blueSum = 0;

      // Only pixels with some alpha are counted. Replaced pixels get the average RGB with an alpha
      // byte of zero, so they stay invisible but blend toward that colour. Opaque reds 200 and 100
      // give 150.
      for(int i = 0; i < pixels.length; ++i) {
         if((pixels[i] & -16777216) != 0) {
            redSum += pixels[i] >> 16 & 255;
            greenSum += pixels[i] >> 8 & 255;
            blueSum += pixels[i] & 255;
            ++count;
         }
      }

      if(count != 0) {
         int red = redSum / count;
         int green = greenSum / count;
         int blue = blueSum / count;

         for(int i = 0; i < pixels.length; ++i) {
            if((pixels[i] & -16777216) == 0) {
               pixels[i] = red << 16 | green << 8 | blue;
            }
         }

      }
   }

   @Override
   public final int getMode() {
      return this.width;
   }

   /**
    * Called once per animation tick. When the tick count reaches the start value that the metadata
    * gives for the current index, it moves to the next index, wrapping at the metadata size, or at
    * the frame count when the metadata is empty. It uploads that frame at the sprite's origin only
    * if it is a different, existing frame.
    */
   public void tick() {
      if(this.animationMeta != null) {
         ++this.frameTick;
         if(this.frameTick >= this.animationMeta.getStartValue(this.frameIndex)) {
            int previousFrame = this.animationMeta.getEndValue(this.frameIndex);
            int frameCount = this.animationMeta.size() == 0?this.frames.size():this.animationMeta.size();
            this.frameIndex = (this.frameIndex + 1) % frameCount;
            this.frameTick = 0;
            int nextFrame = this.animationMeta.getEndValue(this.frameIndex);
            if(previousFrame != nextFrame && nextFrame >= 0 && nextFrame < this.frames.size()) {
               TextureUtils.uploadMipmaps((int[][])this.frames.get(nextFrame), this.width, this.height, this.originX, this.originY, false, false);
            }

         }
      }
   }

   @Override
   public final float getGreen() {
      return this.minV;
   }

   @Override
   public final int getCount() {
      return this.height;
   }

   @Override
   public String toString() {
      // Lists name, frame count, interpolate, origin, size and UV bounds.
      return StringTable6.strings[6] + this.name + '\'' + StringTable6.strings[7] + this.frames.size() + StringTable6.strings[8] + this.interpolate + LangStrings.strings[801] + this.originX + LangStrings.strings[802] + this.originY + StringTable8.strings[964] + this.height + StringTable6.strings[53] + this.width + StringTable6.strings[9] + this.minU + StringTable6.strings[10] + this.maxU + StringTable6.strings[11] + this.minV + StringTable6.strings[12] + this.maxV + '}';
   }

   // the mipmap build and the frame setter, under the names that the atlas calls
   public final void generateMipmaps(int mipmapLevels) {
      this.loadFrames(mipmapLevels);
   }

   public final void setFramesData(List frames) {
      this.setFrames(frames);
   }

   /**
    * Takes ownership of the given list and fills near-transparent pixels in every level of every
    * frame, except for sprites whose name starts with the prefix in StringTable6.strings[5].
    */
   public final void setFrames(List frames) {
      this.frames = frames;

      for(int frame = 0; frame < this.frames.size(); ++frame) {
         int[][] frameData;
         if((frameData = (int[][])this.frames.get(frame)) != null && !this.name.startsWith(StringTable6.strings[5])) {
            for(int level = 0; level < frameData.length; ++level) {
               int[] pixels;
               if((pixels = frameData[level]) != null) {
                  this.fillTransparentPixels(pixels);
               }
            }
         }
      }

   }

   /**
    * Returns the level arrays of one frame; the index must be within the frames list.
    */
   public final int[][] getFrameData(int index) {
      return (int[][])this.frames.get(index);
   }

   /**
    * Converts the pixel rectangle at x,y into UVs inset by 0.01 texel, so sampling does not bleed
    * into neighbours. With atlas width 256, x 16 and width 16, minU is 0.0625 + 0.000039 and maxU
    * is 0.125 - 0.000039. A bordered sprite is also inset by 8 texels per side, so the UVs cover
    * only the inner image.
    */
   public final void updateUv(int atlasWidth, int atlasHeight, int x, int y, boolean interpolate) {
      TextureSprite sprite = this;

      while(true) {
         sprite.originX = x;
         sprite.minIndex = sprite.activeTickEntries = x;
         sprite.originY = y;
         sprite.interpolate = interpolate;
         float offsetU = (float)(0.009999999776482582D / (double)atlasWidth);
         float offsetV = (float)(0.009999999776482582D / (double)atlasHeight);
         sprite.minU = (float)x / (float)atlasWidth + offsetU;
         sprite.maxU = (float)(x + sprite.width) / (float)atlasWidth - offsetU;
         sprite.minV = (float)y / (float)atlasHeight + offsetV;
         sprite.maxV = (float)(y + sprite.height) / (float)atlasHeight - offsetV;
         if(sprite.hasBorder) {
            float borderU = 8.0F / (float)atlasWidth;
            float borderV = 8.0F / (float)atlasHeight;
            sprite.minU += borderU;
            sprite.maxU -= borderU;
            sprite.minV += borderV;
            sprite.maxV -= borderV;
         }

         Math.min(sprite.minU, sprite.maxU);
         Math.min(sprite.minV, sprite.maxV);
         // The mipmap companion is updated recursively, and the nextSprite chain is walked in this
         // loop, so every linked sprite gets the same position.
         if(sprite.mipmapSprite != null) {
            sprite.mipmapSprite.updateUv(atlasWidth, atlasHeight, x, y, interpolate);
         }

         if(sprite.nextSprite == null) {
            return;
         }

         sprite = sprite.nextSprite;
      }
   }

   @Override
   public final float getRed() {
      return this.minU;
   }

   /**
    * Maps a position from 0 to 16 onto the U range: value 4 with minU 0 and maxU 0.5 gives 0.125.
    */
   @Override
   public final float getScaled(double value) {
      float range = this.maxU - this.minU;
      return this.minU + range * (float)value / 16.0F;
   }

   @Override
   public final String getName2() {
      return this.name;
   }

   /**
    * Frame i of level L starts at i times that level's frame size. For a 16-pixel frame at level 1
    * this is 8*8 = 64 ints, so frame 2 begins at offset 128.
    */
   private static int[][] extractFrame(int[][] imageData, int frameWidth, int frameHeight, int frame) {
      int[][] frameData = new int[imageData.length][];

      for(int level = 0; level < imageData.length; ++level) {
         int[] levelData;
         if((levelData = imageData[level]) != null) {
            frameData[level] = new int[(frameWidth >> level) * (frameHeight >> level)];
            System.arraycopy(levelData, frame * frameData[level].length, frameData[level], 0, frameData[level].length);
         }
      }

      return frameData;
   }

   /**
    * Set by loadImages to the atlas mipmap level count, and used to size the companion sprites'
    * mipmaps.
    */
   private int frameOffset = 0;
   /**
    * Companion sprites loaded from resources named after this sprite, each with a different
    * suffix.
    */
   public TextureSprite mipmapSprite = null;

   public TextureSprite nextSprite = null;

   /**
    * Copies only position, size, interpolation and UVs; frames and animation state are left as
    * they are.
    */
   public final void copyFrom(TextureSprite other) {
      this.originX = other.originX;
      this.minIndex = this.activeTickEntries = other.originX;
      this.originY = other.originY;
      this.width = other.width;
      this.height = other.height;
      this.interpolate = other.interpolate;
      this.minU = other.minU;
      this.maxU = other.maxU;
      this.minV = other.minV;
      this.maxV = other.maxV;
      Math.min(this.minU, this.maxU);
      Math.min(this.minV, this.maxV);
   }

   /**
    * Appends nulls until index is a valid position, so frames.set(index, ...) cannot go out of
    * range.
    */
   private void ensureFrameCapacity(int index) {
      if(this.frames.size() <= index) {
         for(int size = this.frames.size(); size <= index; ++size) {
            this.frames.add((Object)null);
         }
      }

   }

   // Surrounds each level with an 8 pixel border (scaled per level) when the sprite has one.
   private int[][] padFrame(int[][] frameData, int frameWidth, int frameHeight) {
      if(!this.hasBorder) {
         return frameData;
      } else {
         int[][] padded = new int[frameData.length][];

         for(int level = 0; level < frameData.length; ++level) {
            int[] levelData;
            if((levelData = frameData[level]) != null) {
               // The shift applies to the padded size: a 16x16 frame gets 32*32 = 1024 ints and
               // border 8 at level 0, and 16*16 = 256 ints and border 4 at level 1. The source
               // pixels are copied to the start before addBorder lays them out.
               int[] paddedLevel = new int[(frameWidth + 16 >> level) * (frameHeight + 16 >> level)];
               System.arraycopy(levelData, 0, paddedLevel, 0, levelData.length);
               padded[level] = TextureUtils.addBorder(paddedLevel, frameWidth >> level, frameHeight >> level, 8 >> level);
            }
         }

         return padded;
      }
   }

   /**
    * Marks companion sprites; these skip loading companions of their own and skip
    * fillTransparentPixels.
    */
   private boolean isCopy = false;

   // Replaces nearly transparent pixels with the average colour of the visible ones.
   private void fillTransparentPixels(int[] pixels) {
      // The sums are longs so that large levels cannot overflow them. Alpha of 16 or more counts
      // toward the average, and alpha of 16 or less is replaced, so a pixel at exactly 16 is both
      // counted and replaced. Replaced pixels end with alpha zero.
      if(!this.isCopy) {
         long redSum = 0L;
         long greenSum = 0L;
         long blueSum = 0L;
         long count = 0L;

         for(int i = 0; i < pixels.length; ++i) {
            int alpha;
            if((alpha = pixels[i] >>> 24) >= 16) {
               int red = pixels[i] >> 16 & 255;
               int green = pixels[i] >> 8 & 255;
               int blue = pixels[i] & 255;
               redSum += (long)red;
               greenSum += (long)green;
               blueSum += (long)blue;
               ++count;
            }
         }

         if(count > 0L) {
            int averageColor = (int)(redSum / count) << 16 | (int)(greenSum / count) << 8 | (int)(blueSum / count);

            for(int i = 0; i < pixels.length; ++i) {
               int alpha;
               if((alpha = pixels[i] >>> 24) <= 16) {
                  pixels[i] = averageColor;
               }
            }

         }
      }
   }
}
