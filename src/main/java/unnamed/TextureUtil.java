/*
 * Manages a three-plane texture scheme in OpenGL, where each GlTexture pairs a primary texture
 * name with two further names. The pixels for those further names come from companion images found
 * beside the base image, or from fallback fills. Images are read through pack sources or an asset
 * loader into packed ARGB int arrays, staged in shared static buffers, and sent to GL with
 * glTexImage2D or per-mip glTexSubImage2D. State is shared through static fields: setupAtlas or
 * loadTexture set atlas and currentTexture, which the mipmap uploads read; setBasePath sets
 * basePath before a sprite's companions are loaded; and textureMap caches GlTexture objects by
 * key. The upload paths that touch the extra names finish by rebinding the primary one.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;

public final class TextureUtil {
    /**
     * Staging array for uploadImageWithPack. It holds three equal planes back to back (base,
     * second, third), so its length must be at least three times the image's pixel count. It is
     * replaced by a larger power-of-two array when too short and is never shrunk.
     */
    private static int[] pixelBuffer;
    /**
     * Direct byte buffer behind intBuffer. Both are created together in the static block and in
     * ensureBufferCapacity, so intBuffer's capacity equals this buffer's byte size divided by
     * four.
     */
    private static ByteBuffer byteBuffer;
    private static IntBuffer intBuffer;
    /**
     * Atlas stored by setupAtlas. loadMipLevels reads it to find a frame's image location, so
     * setupAtlas must run before any companion mip levels are loaded.
     */
    private static TextureAtlas atlas;
    /**
     * GlTexture of the atlas being built or bound. setupAtlas and loadTexture set it, and the
     * mipmap uploads read it to reach the second and third texture names.
     */
    public static GlTexture currentTexture;
    /**
     * Maps a handle's texture key to its GlTexture, so handles sharing a key share one set of GL
     * names. Entries are removed only by deleteTexture.
     */
    private static Map<Integer, GlTexture> textureMap;

    // 0xFF7F7FFF
    private static int defaultColor;

    private static int bindState;
    private static int bufferSize;

    private static ResourceLocation lastBinding;
    /**
     * Path prefix of the sprite being uploaded, set through setBasePath or registerSpriteName.
     * uploadMipmaps appends a fixed suffix to it to name each companion image.
     */
    private static String basePath;
    public static PackSource resourceLoader;
    private static int mipSkip;
    private SlotBarTexture slotTexture;
    private StateRecord2 stateRecord;
    private DiscGenerator generator;
    private static TextureSprite lastSprite;
    private static GlTexture pendingTexture;
    private static int lastId;
    private static int uploadCount;

    /**
     * Copies a w by h image from the pack into output, starting at offset, with rows w ints apart.
     * If reading fails with IOException, the stream does not decode, or the size differs, the same
     * w*h slots are filled with value instead. For a 16x16 image at offset 256, that covers slots
     * 256 to 511.
     */
    private static void readPackImage(PackSource map, ResourceLocation name,
                                      int w, int h, int[] output, int offset, int value) {
        boolean found = false;
        BufferedImage img = null;
        try {
            ResourcePack pack = map.getResource(name);
            // Try-with-resources closes the stream even when decoding throws.
            try (InputStream in = pack.getInputStream()) {
                img = ImageIO.read(in);
            }
            if (img != null && img.getWidth() == w && img.getHeight() == h) {
                img.getRGB(0, 0, w, h, output, offset, w);
                found = true;
            }
        } catch (java.io.IOException e) {
        }
        if (!found) Arrays.fill(output, offset, offset + w * h, value);
    }

    /** The pixels of the image at the location, row by row, as the custom colours read their palettes. */
    public static int[] readImageData(MultiResourceManager manager, ResourceLocation location) throws IOException {
        BufferedImage image;
        try (InputStream in = manager.getResource(location).getInputStream()) {
            image = ImageIO.read(in);
        }
        // ImageIO.read returns null when no installed reader understands the stream. That case is
        // passed on as null, while read errors propagate as IOException.
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int[] data = new int[width * height];
        // getRGB fills data row-major with packed ARGB ints, using a scan width equal to the image
        // width, so pixel (x, y) lands at y * width + x.
        image.getRGB(0, 0, width, height, data, 0, width);
        return data;
    }

    /**
     * Builds the name of a companion image: the text before the first match of the extension, then
     * a fixed tag, the given suffix and the extension again. split treats the extension as a
     * regular expression, and a path with no match keeps its whole text as the base.
     */
    private static ResourceLocation withSuffix(ResourceLocation source, String suffixTag) {
        String fullPath = source.path;
        String extension = LiteralStrings.strings[180];
        String[] parts = fullPath.split(extension);
        String base = parts[0];
        String tag = LiteralStrings.strings[85];
        return new ResourceLocation(source.domain, base + tag + suffixTag + extension);
    }

    /**
     * Returns a three-entry table of opaque white, the default colour and fully transparent black,
     * in that order.
     */
    public static int[] createColorTable(int width, int height) {
        int[] table = new int[3];
        Arrays.fill(table, 0, 1, 0xFFFFFFFF);
        Arrays.fill(table, 1, 2, defaultColor);
        Arrays.fill(table, 2, 3, 0x00000000);
        return table;
    }

    /**
     * Builds a mip chain for one companion image. Level 0 is read from the atlas's frame-0
     * location for imageName, or filled with defaultColor; each further level is derived from the
     * one above. Levels are treated as squares with side imageSize >> level, so for imageSize 16
     * and four frames the levels hold 256, 64, 16 and 4 pixels. It also binds currentTexture's
     * third GL name.
     */
    private static int[][] loadMipLevels(String imageName, int imageSize, int imageHeight,
                                         int numFrames, boolean keepOriginalSize, int defaultColor) {
        int[][] levels = new int[numFrames][];
        int[] baseLevel = new int[imageSize * imageHeight];
        levels[0] = baseLevel;
        boolean loaded = false;

        ResourceLocation location = new ResourceLocation(imageName);

        ResourceLocation texturePath = atlas.locationForFrame(location, 0);
        BufferedImage image = TextureUtil.loadImage(texturePath);
        if (image != null) {
            int imageWidth = image.getWidth();
            int totalHeight = image.getHeight();
            if (imageWidth == imageSize) {
                loaded = true;
                // Only the top imageSize by imageSize square is copied, even when the image is
                // taller than it is wide.
                image.getRGB(0, 0, imageWidth, imageWidth, baseLevel, 0, imageWidth);
            }
        }

        // When the image is missing or its width differs, no partial data remains: the whole base
        // level takes the fallback colour.
        if (!loaded) Arrays.fill(baseLevel, defaultColor);

        GlTexture glTexture = currentTexture;
        int textureId = glTexture.glId2;
        GlStates.bindTexture2D(textureId);

        int maxLevels = levels.length;
        int[][] mipLevels = levels;
        int apothem = imageSize;
        int finalLevel = maxLevels - 1;

        // Each missing level averages 2x2 pixel blocks of the level before it.
        for (int level = 1; level <= finalLevel; ++level) {
            if (mipLevels[level] == null) {
                // previousLength is this level's side and previousLevel is the side of the level
                // above. For example, level 2 of a 16-pixel chain has side 4 and reads rows 8
                // pixels wide.
                int previousLength = apothem >> level;
                int previousLevel = previousLength << 1;

                int[] previousData = mipLevels[level - 1];

                levels[level] = new int[previousLength * previousLength];

                for (int row = 0; row < previousLength; ++row) {
                    for (int col = 0; col < previousLength; ++col) {
                        int topLeft = previousData[(row << 1) * previousLevel + (col << 1)];
                        int topRight = previousData[(row << 1) * previousLevel + (col << 1) + 1];
                        int bottomLeft = previousData[((row << 1) + 1) * previousLevel + (col << 1)];
                        int bottomRight = previousData[((row << 1) + 1) * previousLevel + (col << 1) + 1];

                        // Each channel of the four pixels is summed, and 2 is added before
                        // dividing by 4 so the result rounds to nearest: alpha values 255, 255, 0,
                        // 0 give (510 + 2) / 4 = 128. Using >>> keeps the alpha byte unsigned.
                        int blendedAlpha = ((topLeft >>> 24) + (topRight >>> 24) + (bottomLeft >>> 24) + (bottomRight >>> 24) + 2) / 4;
                        int blendedRed = ((topLeft >>> 16 & 255) + (topRight >>> 16 & 255) + (bottomLeft >>> 16 & 255) + (bottomRight >>> 16 & 255) + 2) / 4;
                        int blendedGreen = ((topLeft >>> 8 & 255) + (topRight >>> 8 & 255) + (bottomLeft >>> 8 & 255) + (bottomRight >>> 8 & 255) + 2) / 4;
                        int blendedBlue = ((topLeft & 255) + (topRight & 255) + (bottomLeft & 255) + (bottomRight & 255) + 2) / 4;

                        // Each averaged channel is at most 255, so no channel spills into its
                        // neighbour when they are packed back into one ARGB int.
                        int blendedPixel = blendedAlpha << 24 | blendedRed << 16 | blendedGreen << 8 | blendedBlue;

                        levels[level][row * previousLength + col] = blendedPixel;
                    }
                }
            }
        }

        return levels;
    }

    /**
     * Records the atlas with its minIndex and frameCount, gets or creates its GlTexture and makes
     * it current. It then has TextureUtils allocate storage for the primary name, plus the second
     * and third names when the renderer flags enable them, and ends with textureId bound. It must
     * run before uploadMipmaps, which reads atlas and currentTexture.
     */
    public static void setupAtlas(int textureId, int atlasSize, int minIndex, int frameCount, TextureAtlas textureAtlas) {
        ShaderLog.info(ConstantStrings.stringPool[726] + atlasSize + LiteralStrings.strings[179] + minIndex + LiteralStrings.strings[179] + frameCount + LiteralStrings.strings[179]);
        atlas = textureAtlas;
        textureAtlas.minIndex = minIndex;
        textureAtlas.frameCount = frameCount;

        GlTexture glTexture = getOrCreateTexture(textureAtlas);
        currentTexture = glTexture;

        int textureKey = glTexture.key;
        TextureUtils.createTexture(textureKey, atlasSize, minIndex, frameCount);

        if (GameRenderer.texUnit1Enabled) {
            int textureId1 = glTexture.glId1;
            TextureUtils.createTexture(textureId1, atlasSize, minIndex, frameCount);
        }

        if (GameRenderer.texUnit2Enabled) {
            int textureId2 = glTexture.glId2;
            TextureUtils.createTexture(textureId2, atlasSize, minIndex, frameCount);
        }

        int texId = textureId;
        GlStates.bindTexture2D(texId);
    }

    /**
     * For the missing-texture handle, when the lookup returns one, sets each of the three names'
     * min and mag filters from its own GameRenderer setting (A, B or C), mapped through the shared
     * filter tables. It then binds texture 0 so none of the three stays bound. A null lookup does
     * nothing.
     */
    public static void applyTextureFilters() {
        GameClient gameClient = GameClient.getInstance();

        ItemRenderEngine textureManager = gameClient.textureManager;
        ResourceLocation missingTextureLocation = TextureAtlas.missingLocation;
        Steerable missingTexture = textureManager.getHandle(missingTextureLocation);

        if (missingTexture != null) {
            GlTexture texture = missingTexture.getNavigation();

            int primaryTextureId = texture.key;
            GlStates.bindTexture2D(primaryTextureId);
            int minFilter = GameRenderer.minFilterA;
            int minFilterIndex = GameRenderer.minFilterTable[minFilter];
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, minFilterIndex);
            int magFilter = GameRenderer.magFilterA;
            int magFilterIndex = GameRenderer.magFilterTable[magFilter];
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, magFilterIndex);

            int secondaryTextureId = texture.glId1;
            GlStates.bindTexture2D(secondaryTextureId);

            int minFilterB = GameRenderer.minFilterB;
            int minFilterIndexB = GameRenderer.minFilterTable[minFilterB];
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, minFilterIndexB);
            int magFilterB = GameRenderer.magFilterB;
            int magFilterIndexB = GameRenderer.magFilterTable[magFilterB];
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, magFilterIndexB);

            int tertiaryTextureId = texture.glId2;
            GlStates.bindTexture2D(tertiaryTextureId);

            int minFilterC = GameRenderer.minFilterC;
            int minFilterIndexC = GameRenderer.minFilterTable[minFilterC];
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, minFilterIndexC);
            int magFilterC = GameRenderer.magFilterC;
            int magFilterIndexC = GameRenderer.magFilterTable[magFilterC];
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, magFilterIndexC);

            GlStates.bindTexture2D(0);
        }
    }

    /**
     * Uploads three planes of pixelData, each width*height ints, at offsets 0, count and 2*count,
     * to the primary, second and third GL names, all with the same filter and wrap. pixelData must
     * hold at least 3 * width * height ints; a 64 by 64 image needs 12288. GL_BGRA with
     * GL_UNSIGNED_INT_8_8_8_8_REV reads each int as ARGB, the layout getRGB produces.
     */
    public static void uploadTextureLevels(GlTexture glTexture, int[] pixelData, int width, int height, boolean linearFilter, boolean clampToEdge) {
        int minMagFilter = linearFilter ? GL11.GL_LINEAR : GL11.GL_NEAREST;
        int wrapMode = clampToEdge ? GL11.GL_CLAMP : GL11.GL_REPEAT;

        int pixelCount = width * height;
        IntBuffer buffer = TextureUtil.ensureBufferCapacity(pixelCount);
        // clear resets position and limit before the copy; position and limit are then set so GL
        // reads exactly pixelCount ints from the start.
        buffer.clear();
        buffer.put(pixelData, 0, pixelCount);
        int position = 0;
        buffer.position(position);
        int limit = pixelCount;
        buffer.limit(limit);

        int primaryTextureId = glTexture.key;
        GlStates.bindTexture2D(primaryTextureId);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);

        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, minMagFilter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, minMagFilter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, wrapMode);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, wrapMode);

        int position1 = pixelCount;
        // The next plane is written over the same buffer region from position 0; this is possible
        // because glTexImage2D has already copied the previous plane out of client memory.
        buffer.put(pixelData, position1, pixelCount);
        position1 = 0;
        buffer.position(position1);
        limit = pixelCount;
        buffer.limit(limit);

        int secondaryTextureId = glTexture.glId1;
        GlStates.bindTexture2D(secondaryTextureId);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);

        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, minMagFilter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, minMagFilter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, wrapMode);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, wrapMode);

        int secondaryOffset = pixelCount << 1;
        buffer.put(pixelData, secondaryOffset, pixelCount);
        buffer.position(position1);
        buffer.limit(limit);

        int tertiaryTextureId = glTexture.glId2;
        GlStates.bindTexture2D(tertiaryTextureId);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);

        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, minMagFilter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, minMagFilter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, wrapMode);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, wrapMode);

        int finalTextureId = glTexture.key;
        // The primary name is bound last so the caller continues with it.
        GlStates.bindTexture2D(finalTextureId);
    }

    /**
     * Sends one plane of each mip level to the currently bound texture with glTexSubImage2D. At
     * level n, the size and offset are halved n times, and the plane is the slice starting at
     * levelOffset times that level's pixel count. For 16x16 at (32, 0) with levelOffset 2, level 0
     * sends ints 512..767 to (32, 0) and level 1 sends ints 128..191 to (16, 0).
     */
    private static void uploadMipLevelsFrom(int[][] mipLevels, int width, int height, int offsetX, int offsetY, int levelOffset) {
        int pixelCount = width * height;
        IntBuffer buffer = TextureUtil.ensureBufferCapacity(pixelCount);
        int levels = mipLevels.length;

        int mipWidth = width;
        int mipHeight = height;
        int level = 0;
        int currentOffsetX = offsetX;
        int currentOffsetY = offsetY;

        // The loop stops at the first zero dimension or when the array runs out. A 16 by 4
        // rectangle gives levels 16x4, 8x2 and 4x1, then 2x0 ends the loop.
        while (mipWidth > 0 && mipHeight > 0 && level < levels) {
            int mipPixelCount = mipWidth * mipHeight;
            int[] mipData = mipLevels[level];
            buffer.clear();
            // A level too short to hold the requested plane is skipped, but later levels are still
            // tried.
            if (mipData.length >= mipPixelCount * (levelOffset + 1)) {
                buffer.put(mipData, mipPixelCount * levelOffset, mipPixelCount);
                buffer.position(0);
                buffer.limit(mipPixelCount);
                GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, level, currentOffsetX, currentOffsetY,
                        mipWidth, mipHeight, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer);
            }
            mipWidth >>= 1;
            mipHeight >>= 1;
            currentOffsetX >>= 1;
            currentOffsetY >>= 1;
            level += 1;
        }
        buffer.clear();
    }


    /**
     * Returns the shared direct IntBuffer. When it is too small, it is replaced by one whose int
     * capacity is the next power of two, at four bytes per int: 1,500,000 ints becomes 2,097,152
     * ints in an 8 MiB byte buffer. Old contents are not carried over.
     */
    private static IntBuffer ensureBufferCapacity(int requiredCapacity) {
        if (intBuffer.capacity() < requiredCapacity) {
            int bytes = nextPowerOfTwo(requiredCapacity);
            int bufferSize = bytes << 2;
            byteBuffer = BufferUtils.createByteBuffer(bufferSize);
            intBuffer = byteBuffer.asIntBuffer();
        }
        return intBuffer;
    }

    public static Steerable createWhiteTexture() {
        ImageRaster texture = new ImageRaster(1, 1);
        // -1 sets every bit, which in ARGB is opaque white.
        texture.pixels[0] = -1;
        texture.upload();
        return texture;
    }

    /**
     * Copies the highest set bit of n - 1 into every lower bit and adds one, so 1000 gives 1024
     * and 1024 stays 1024. An input of 0 wraps to 0, and inputs above 2^30 overflow to a
     * non-positive value.
     */
    private static int nextPowerOfTwo(int n) {
        int value = n;
        --value;
        value |= value >> 1;
        value |= value >> 2;
        value |= value >> 4;
        value |= value >> 8;
        value |= value >> 16;
        ++value;
        return value;
    }

    /**
     * Returns the sprite unchanged by way of identity.
     */
    public static TextureSprite getCachedSprite(TextureSprite sprite) {
        return identity(sprite);
    }

    public static TextureSprite identity(TextureSprite sprite) {
        return sprite;
    }

    public static ResourcePack openPack(PackSource map, ResourceLocation resourceLocation) {
        return map.getResource(resourceLocation);
    }

    // the lookup above, under the name that the atlas calls, with the IOException that it catches
    public static ResourcePack getResourcePack(PackSource map, ResourceLocation resourceLocation) throws IOException {
        return openPack(map, resourceLocation);
    }

    public static int upload(int textureId, BufferedImage image, boolean linearFilter, boolean clampToEdge,
                             PackSource map, ResourceLocation basePackLocation, GlTexture texture) {
        return uploadImageWithPack(textureId, image, linearFilter, clampToEdge, map, basePackLocation, texture);
    }

    /**
     * Fills the staging array with the base image at offset 0. Depending on the renderer flags, it
     * then fills the second plane from one companion image (fallback defaultColor) and the third
     * from another (fallback 0), and uploads all three through uploadTextureLevels. Returns
     * textureId unchanged.
     */
    public static int uploadImageWithPack(int textureId, BufferedImage image, boolean linearFilter, boolean clampToEdge,
                                          PackSource map, ResourceLocation basePackLocation, GlTexture texture) {
        int width = image.getWidth();
        int height = image.getHeight();
        int pixelCount = width * height;
        int totalSize = pixelCount * 3;

        int[] buffer = pixelBuffer;
        if (buffer == null) {
            int defaultBufferSize = TextureUtil.bufferSize;
            buffer = new int[defaultBufferSize];
            pixelBuffer = buffer;
        }

        // The array must hold all three planes: for 1024 by 1024 that is 3,145,728 ints, which
        // rounds up to 4,194,304.
        if (buffer.length < totalSize) {
            int newSize = nextPowerOfTwo(totalSize);
            buffer = new int[newSize];
            pixelBuffer = buffer;
        }

        image.getRGB(0, 0, width, height, buffer, 0, width);

        int[] pixels = buffer;
        int imageWidth = width;
        int imageHeight = height;

        if (GameRenderer.texUnit1Enabled) {
            ResourceLocation modifiedLocation = withSuffix(basePackLocation, StringTable9.strings[522]);
            // pixelCount is where the second plane starts. For 64x64 that is 4096, and the third
            // plane starts at 8192.
            readPackImage(map, modifiedLocation, imageWidth, imageHeight, pixels, pixelCount, defaultColor);
        }

        if (GameRenderer.texUnit2Enabled) {
            ResourceLocation modifiedLocation = withSuffix(basePackLocation, LiteralStrings.strings[702]);
            readPackImage(map, modifiedLocation, imageWidth, imageHeight, pixels, pixelCount << 1, 0);
        }

        uploadTextureLevels(texture, pixels, width, height, linearFilter, clampToEdge);
        return textureId;
    }

    /**
     * Stores and returns the path that uploadMipmaps prefixes to the companion image names.
     */
    public static String setBasePath(String path) {
        basePath = path;
        return path;
    }

    // the atlas storage, the sprite's base path and its upload, under the names that the atlas
    // calls them by
    public static void allocateTexture(int textureId, int mipCount, int width, int height, TextureAtlas textureAtlas) {
        setupAtlas(textureId, mipCount, width, height, textureAtlas);
    }

    // the three-plane upload, under the name that the blank texture uploads its colour table by
    public static void uploadMipmaps(GlTexture glTexture, int[] pixelData, int width, int height, boolean linearFilter, boolean clampToEdge) {
        uploadTextureLevels(glTexture, pixelData, width, height, linearFilter, clampToEdge);
    }

    /**
     * Behaves as setBasePath and discards its result.
     */
    public static void registerSpriteName(String name) {
        setBasePath(name);
    }

    /**
     * Forwards to the int[][] uploadMipmaps overload, with x and y as the target offset in the
     * bound texture.
     */
    public static void uploadTextureMipmap(int[][] mipmaps, int width, int height, int x, int y, boolean colorize, boolean linear) {
        uploadMipmaps(mipmaps, width, height, x, y, colorize, linear);
    }

    /**
     * Returns null rather than throwing when the asset does not exist, has no stream, cannot be
     * decoded or fails with IOException.
     */
    private static BufferedImage loadImage(ResourceLocation location) {
        try {
            if (!AssetLoader.exists(location)) {
                return null;
            }
            InputStream inputStream = AssetLoader.openStream(location);
            if (inputStream == null) {
                return null;
            }
            BufferedImage image = ImageIO.read(inputStream);
            inputStream.close();
            return image;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * When multi-texturing is on and GlStates.getStackDepth() returns GL_TEXTURE0, binds the
     * second name on unit 2 and the third on unit 3, then returns to unit 0. Unlike
     * restoreTextureUnits, it ignores the per-plane flags and leaves the primary binding
     * unchanged.
     */
    public static void bindTextureUnits(GlTexture texture) {
        int secondaryId = texture.glId1;
        int tertiaryId = texture.glId2;
        boolean multiTextureEnabled = GameRenderer.multiTextureEnabled;
        boolean hasBaseTexturesOnly = GlStates.getStackDepth() == GL13.GL_TEXTURE0;

        if (multiTextureEnabled && hasBaseTexturesOnly) {
            GlStates.setActiveUnit(GL13.GL_TEXTURE2);
            GlStates.bindTexture2D(secondaryId);
            GlStates.setActiveUnit(GL13.GL_TEXTURE3);
            GlStates.bindTexture2D(tertiaryId);
            GlStates.setActiveUnit(GL13.GL_TEXTURE0);
        }
    }

    /**
     * Works like bindTextureUnits, but binds each extra unit only when its plane's flag is on. It
     * always ends by binding the primary name on the active unit, which is unit 0 whenever the
     * extra units were touched.
     */
    private static void restoreTextureUnits(GlTexture glTexture) {
        boolean multiTextureEnabled = GameRenderer.multiTextureEnabled;
        boolean hasBaseTexturesOnly = GlStates.getStackDepth() == GL13.GL_TEXTURE0;

        if (multiTextureEnabled && hasBaseTexturesOnly) {
            boolean enableSecondary = GameRenderer.texUnit1Enabled;
            if (enableSecondary) {
                GlStates.setActiveUnit(GL13.GL_TEXTURE2);
                int secondaryId = glTexture.glId1;
                GlStates.bindTexture2D(secondaryId);
            }
            boolean enableTertiary = GameRenderer.texUnit2Enabled;
            if (enableTertiary) {
                GlStates.setActiveUnit(GL13.GL_TEXTURE3);
                int tertiaryId = glTexture.glId2;
                GlStates.bindTexture2D(tertiaryId);
            }
            GlStates.setActiveUnit(GL13.GL_TEXTURE0);
        }

        int primaryId = glTexture.key;
        GlStates.bindTexture2D(primaryId);
    }

    /**
     * Clears the handle's cached set, removes the map entry for its key, and deletes the second
     * and third names. The primary name is deleted here only when it differs from
     * primaryTextureId, with a warning logged first. A handle with no cached set is left
     * untouched.
     */
    public static void deleteTexture(AbstractHandle handle, int primaryTextureId) {
        GlTexture cached = handle.cachedTexture;
        if (cached != null) {
            handle.cachedTexture = null;
            textureMap.remove(Integer.valueOf(cached.key));
            GlStates.deleteTexture(cached.glId1);
            GlStates.deleteTexture(cached.glId2);
            if (cached.key != primaryTextureId) {
                ShaderLog.warn(ConstantStrings.stringPool[724] + cached.key + ConstantStrings.stringPool[725] + primaryTextureId);
                GlStates.deleteTexture(cached.key);
            }
        }
    }

    /**
     * Uploads the mip chain to the bound texture through TextureUtils. Then, for each enabled
     * extra plane, it binds that name of currentTexture and sends plane 1 or 2 from the same
     * arrays, so each level is expected to hold those planes back to back. The primary name is
     * rebound only when an extra plane was uploaded.
     */
    public static void uploadMipmapsBound(int[][] mipmaps, int width, int height, int startLevel, int maxLevel, boolean softness, boolean neutral) {
        TextureUtils.uploadMipmaps(mipmaps, width, height, startLevel, maxLevel, false, false);

        if (GameRenderer.texUnit1Enabled || GameRenderer.texUnit2Enabled) {
            if (GameRenderer.texUnit1Enabled) {
                GlStates.bindTexture2D(currentTexture.glId1);
                int src = 1;
                uploadMipLevelsFrom(mipmaps, width, height, startLevel, maxLevel, src);
            }
            if (GameRenderer.texUnit2Enabled) {
                GlStates.bindTexture2D(currentTexture.glId2);
                int src = 2;
                uploadMipLevelsFrom(mipmaps, width, height, startLevel, maxLevel, src);
            }

            int key = currentTexture.key;
            GlStates.bindTexture2D(key);
        }
    }

    /**
     * Uploads the sprite's base mip chain, then builds the companion chains with loadMipLevels
     * from basePath plus a fixed suffix per plane: fallback defaultColor for the second, 0 for the
     * third. Each chain goes to its name of currentTexture at the same offsets. Expects atlas,
     * currentTexture and this sprite's basePath to be set, and ends with the primary name bound.
     */
    public static void uploadMipmaps(int[][] mipmaps, int width, int height, int textureOffsetX, int textureOffsetY, boolean colorize, boolean linear) {
        TextureUtils.uploadMipmaps(mipmaps, width, height, textureOffsetX, textureOffsetY, false, false);

        boolean enableSpecular = GameRenderer.texUnit1Enabled;
        if (enableSpecular) {
            boolean typeOffMirror = false;
            int defaultColorValue = defaultColor;

            String basePath = TextureUtil.basePath;
            String specularSuffix = ConstantStrings.stringPool[727];
            String resourcePath = basePath + specularSuffix;

            int numLevels = mipmaps.length;

            int[][] specularLevels = loadMipLevels(resourcePath, width, height, numLevels, typeOffMirror, defaultColorValue);
            int key = currentTexture.glId1;
            GlStates.bindTexture2D(key);
            TextureUtils.uploadMipmaps(specularLevels, width, height, textureOffsetX, textureOffsetY, false, false);
        }

        boolean enableNormal = GameRenderer.texUnit2Enabled;
        if (enableNormal) {
            boolean typeOffMirror = false;
            int defaultNormalColorValue = 0;
            String normalSuffix = ConstantStrings.stringPool[728];
            String resourcePath = basePath + normalSuffix;

            int numLevels = mipmaps.length;

            int[][] normalLevels = loadMipLevels(resourcePath, width, height, numLevels, typeOffMirror, defaultNormalColorValue);
            int keyNormal = currentTexture.glId2;
            GlStates.bindTexture2D(keyNormal);
            TextureUtils.uploadMipmaps(normalLevels, width, height, textureOffsetX, textureOffsetY, false, false);
        }

        int primaryKey = currentTexture.key;
        GlStates.bindTexture2D(primaryKey);
    }

    /**
     * Resolves a handle's GlTexture in three steps: the handle's own cache field, then textureMap
     * under its texture key, then a new GlTexture built from two fresh glGenTextures names and
     * stored in the map. The result is cached on the handle, so later calls skip the map.
     */
    public static GlTexture getOrCreateTexture(AbstractHandle handle) {
        GlTexture existing = handle.cachedTexture;
        if (existing == null) {
            int key = handle.getTextureKey();
            Map<Integer, GlTexture> textureMap = TextureUtil.textureMap;
            GlTexture found = textureMap.get(key);
            existing = found;
            if (found == null) {
                int primaryId = GL11.glGenTextures();
                int secondaryId = GL11.glGenTextures();
                existing = new GlTexture(key, primaryId, secondaryId);
                textureMap.put(key, existing);
            }
            handle.cachedTexture = existing;
        }
        return existing;
    }

    public static GlTexture getTextureSet(AbstractHandle handle) {
        return getOrCreateTexture(handle);
    }

    /**
     * The handle at the location must be a TextureAtlas, or the cast throws. Its minIndex and
     * frameCount are published to GameRenderer, its set becomes currentTexture, and its names are
     * bound.
     */
    public static void loadTexture(ItemRenderEngine manager, ResourceLocation resourceLocation) {
        TextureAtlas atlasTexture = (TextureAtlas) manager.getHandle(resourceLocation);
        GameRenderer.atlasMinIndex = atlasTexture.minIndex;
        GameRenderer.atlasFrameCount = atlasTexture.frameCount;

        GlTexture glTexture = getOrCreateTexture(atlasTexture);
        currentTexture = glTexture;

        restoreTextureUnits(currentTexture);
    }

    /**
     * Publishes minIndex and frameCount for an atlas and zeros for any other texture, so a
     * previous atlas's values do not linger. It then binds the texture's set through
     * restoreTextureUnits.
     */
    public static void bindTexture(Steerable texture) {
        texture.getTimer();

        boolean isAtlas = texture instanceof TextureAtlas;
        if (isAtlas) {
            TextureAtlas atlas = (TextureAtlas) texture;
            GameRenderer.atlasMinIndex = atlas.minIndex;
            GameRenderer.atlasFrameCount = atlas.frameCount;
        } else {
            GameRenderer.atlasMinIndex = 0;
            GameRenderer.atlasFrameCount = 0;
        }

        GlTexture navigation = texture.getNavigation();
        restoreTextureUnits(navigation);
    }

    static {
        bindState = 0;
        uploadCount = 0;

        // The default staging size is 1,048,576 ints (1024 x 1024). The direct buffer gets the
        // same count at four bytes each, which is 4,194,304 bytes.
        pixelBuffer = new int[1048576];
        TextureUtil.bufferSize = 1048576;
        defaultColor = 0xFF7F7FFF;
        intBuffer = (byteBuffer = BufferUtils.createByteBuffer(TextureUtil.bufferSize << 2)).asIntBuffer();
        textureMap = new HashMap<Integer, GlTexture>();
        atlas = null;
        currentTexture = null;
        basePath = null;

    }
}
