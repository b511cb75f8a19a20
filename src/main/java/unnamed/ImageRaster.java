/*
 * Keeps an array of pixels the size of a texture and sends it to the texture behind this handle.
 * The image constructor copies the pixels in and uploads them at once. The size constructor leaves
 * the array zeroed until uploadPixels is called.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class ImageRaster
extends AbstractHandle {
    private RuntimeInfo renderer;
    public int[] pixels;
    private int width;
    private int height;
    private Texture texture;

    public ImageRaster(BufferedImage image) {
        this(image.getWidth(), image.getHeight());
        // The scansize equals the width, so pixel (x, y) lands at index y * width + x.
        image.getRGB(0, 0, image.getWidth(), image.getHeight(), this.pixels, 0, image.getWidth());
        this.uploadPixels();
    }

    public ImageRaster(int i, int j) {
        this.width = i;
        this.height = j;
        // i * j ints, one per pixel, so a 4 by 3 raster holds 12.
        this.pixels = new int[i * j];
        TextureUtils.createTexture(this.getHandle(), i, j);
    }

    @Override
    public final void onReload(PackSource source) {
    }

    public final void uploadPixels() {
        TextureUtils.bindAndUpload(this.getHandle(), this.pixels, this.width, this.height);
    }

    public final void upload() {
        uploadPixels();
    }
}
