/*
 * Builds a chain of downscaled texture levels from a power-of-two ARGB image. mipmapSizes lists
 * each level's size, and buildMipmaps fills every level by averaging 2x2 blocks of the level
 * before it through averagePixels and blendColors. toIntBuffers then copies the levels into
 * IntBuffers. A separate constructor allocates a three-dimensional byte grid that clearBuffers
 * fills with -1.
 */
package unnamed;

import java.awt.Dimension;
import java.io.DataOutputStream;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class MipmapTexture {
    private String label;
    private int width;
    private int height;
    private int mipLevels;
    private int[] offsets;
    private float alpha;
    private String name;
    private double minU;
    private double maxU;
    private int flags;
    private double gamma;
    private int originX;
    private int originY;
    private float scale;
    private int[] pixels;
    private int frameIndex;
    private AtomicInteger refCount;
    private int[] levelOffsets;
    private LinkedBlockingQueue pendingUploads;
    private int bitCount;
    /**
     * Allocated only by the three-int constructor; the frame, row and column counts below are the
     * loop bounds clearBuffers uses over it.
     */
    private byte[][][] scratch;
    private int frameCount;
    private int rowCount;
    private int byteCount;
    private int columnCount;
    private int pixelCount;
    private byte[] rawData;
    private int mipCount;
    private Dimension[] dimensions;
    private int[] palette;
    private int textureId;
    private int[][] mipmaps;
    private String path;
    private boolean uploaded;
    private IntBuffer[] buffers;
    private int format;
    private DataOutputStream output;
    private int stride;
    private byte[] writeBuffer;
    private boolean dirty;
    private LivingEntity entity;

    public MipmapTexture(LivingEntity entity) {
        this.entity = entity;
    }

    public MipmapTexture() {
    }

    /** Each level averages 2x2 blocks of the previous level. */
    private static int[][] buildMipmaps(int[] pixels, int width, Dimension[] sizes) {
        int[] currentPixels = pixels;
        int currentWidth = width;
        // Cleared once a level has a side of 1, so every later level is allocated but stays all
        // zero.
        boolean hasAlpha = true;
        int[][] mipmaps = new int[sizes.length][];

        for (int i = 0; i < sizes.length; ++i) {
            Dimension size = sizes[i];
            int newWidth = size.width;
            int newHeight = size.height;
            int[] newPixels = new int[newWidth * newHeight];
            mipmaps[i] = newPixels;

            if (hasAlpha) {
                for (int x = 0; x < newWidth; ++x) {
                    for (int y = 0; y < newHeight; ++y) {
                        // The four samples are the 2x2 block at (2x, 2y) of the previous level,
                        // taken clockwise; new pixel (1,0) with previous width 8 reads indices 2,
                        // 3, 11 and 10.
                        int p1 = currentPixels[(x << 1) + (y << 1) * currentWidth];
                        int p2 = currentPixels[(x << 1) + 1 + (y << 1) * currentWidth];
                        int p3 = currentPixels[(x << 1) + 1 + ((y << 1) + 1) * currentWidth];
                        int p4 = currentPixels[(x << 1) + ((y << 1) + 1) * currentWidth];
                        newPixels[x + y * newWidth] = averagePixels(p1, p2, p3, p4);
                    }
                }
            }

            // Each level is sampled from the one just built, not from the source pixels.
            currentPixels = newPixels;
            currentWidth = newWidth;

            if (newWidth <= 1 || newHeight <= 1) {
                hasAlpha = false;
            }
        }

        return mipmaps;
    }

    private static Dimension[] mipmapSizes(int width, int height, String name) {
        int nw = ChunkRenderState.nextPowerOfTwo(width);
        int nh = ChunkRenderState.nextPowerOfTwo(height);

        // A side that is not a power of two logs an error and yields no levels, so buildMipmaps
        // then returns an empty array.
        if (nw != width || nh != height) {
            Config2.error(StringTable6.strings[62] + name + StringTable6.strings[63] + width + LiteralStrings.strings[468] + height);
            return new Dimension[0];
        }

        ArrayList sizes = new ArrayList();
        int w = nw;
        int h = nh;

        // Both sides are halved together, and a side that reaches 0 is clamped to 1 until both hit
        // 0, so 16x4 gives 8x2, 4x1, 2x1, 1x1; the base size is not included.
        while (true) {
            w /= 2;
            h /= 2;

            if (w <= 0 && h <= 0) {
                break;
            }

            if (w <= 0) {
                w = 1;
            }

            if (h <= 0) {
                h = 1;
            }

            sizes.add(new Dimension(w, h));
        }

        return (Dimension[])sizes.toArray(new Dimension[sizes.size()]);
    }

    private static IntBuffer[] toIntBuffers(Dimension[] sizes, int[][] mipmaps) {
        // A null size list gives null instead of an array of buffers.
        if (sizes == null) {
            return null;
        }

        IntBuffer[] buffers = new IntBuffer[sizes.length];

        for (int i = 0; i < sizes.length; ++i) {
            Dimension size = sizes[i];
            IntBuffer buffer = BufferAllocator.allocate(size.width * size.height);
            int[] pixels = mipmaps[i];
            // Clearing before put starts writing at 0, and clearing after rewinds the position so
            // the buffer is read from its start; each level's pixel count must fit the buffer's
            // capacity.
            buffer.clear();
            buffer.put(pixels);
            buffer.clear();
            buffers[i] = buffer;
        }

        return buffers;
    }

    /**
     * Blends the two pairs and then blends the two results, so each colour is weighted by its
     * alpha rather than counted evenly.
     */
    public static int averagePixels(int p4, int p3, int p2, int p1) {
        int m1 = blendColors(p4, p3);
        int m2 = blendColors(p2, p1);
        return blendColors(m1, m2);
    }

    public MipmapTexture(int spriteW, int spriteH, int spriteMips) {
        // These defaults are overwritten by the parameters straight after, and the grid must be
        // allocated before clearBuffers runs, since it indexes it.
        this.frameCount = 18;
        this.rowCount = 128;
        this.columnCount = 18;
        this.scratch = null;
        this.frameCount = spriteW;
        this.rowCount = spriteH;
        this.columnCount = spriteMips;
        this.scratch = new byte[spriteW][spriteH][spriteMips];
        this.clearBuffers();
    }

    /** Averages two ARGB colours, weighting each channel by alpha. */
    private static int blendColors(int color1, int color2) {
        int a1 = color1 >> 24 & 255;
        int a2 = color2 >> 24 & 255;
        int avgA = (a1 + a2) / 2;

        // With both alphas 0, equal weights of 1 give a plain RGB mean and avoid dividing by zero;
        // the result's alpha stays 0.
        if (a1 == 0 && a2 == 0) {
            a1 = 1;
            a2 = 1;
        } else {
            // A transparent colour takes the other's RGB and halves the averaged alpha again, so
            // alphas 0 and 200 give alpha 50 and the opaque side's RGB.
            if (a1 == 0) {
                color1 = color2;
                avgA /= 2;
            }

            if (a2 == 0) {
                color2 = color1;
                avgA /= 2;
            }
        }

        int r1 = color1 >> 16 & 255;
        int g1 = color1 >> 8 & 255;
        int b1 = color1 & 255;
        int r2 = color2 >> 16 & 255;
        int g2 = color2 >> 8 & 255;
        int b2 = color2 & 255;
        // Alpha-weighted mean per channel: red 255 at alpha 255 and red 0 at alpha 85 give 65025 /
        // 340 = 191.
        int r = (r1 * a1 + r2 * a2) / (a1 + a2);
        int g = (g1 * a1 + g2 * a2) / (a1 + a2);
        int b = (b1 * a1 + b2 * a2) / (a1 + a2);
        return avgA << 24 | r << 16 | g << 8 | b;
    }

    public MipmapTexture(String name, int width, int height, int[] pixels, boolean flag) {
        // Sizes come first because buildMipmaps makes one level per entry.
        this.dimensions = mipmapSizes(width, height, name);
        this.mipmaps = buildMipmaps(pixels, width, this.dimensions);

        if (flag) {
            toIntBuffers(this.dimensions, this.mipmaps);
        }
    }

    public void clearBuffers() {
        // Walks only the counted extent of the grid; with the other constructors frameCount is 0,
        // so nothing is touched.
        for (int i = 0; i < this.frameCount; ++i) {
            byte[][] grid = this.scratch[i];

            for (int j = 0; j < this.rowCount; ++j) {
                byte[] column = grid[j];

                for (int k = 0; k < this.columnCount; ++k) {
                    column[k] = -1;
                }
            }
        }
    }
}
