/*
 * Copies an image onto an ARGB canvas that starts at 64x32 and doubles in both dimensions until it
 * covers the source, then rewrites alpha in fixed regions. The top-left quarter and the whole
 * bottom half end up opaque. The top-right quarter loses its alpha only if no pixel in the right
 * half had alpha below 128. The width, height and pixels fields hold the canvas for the helper
 * methods.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

public class PowerOfTwoTextureConverter implements ImageFilter {
	
	public PowerOfTwoTextureConverter () {
	}
	
	// Clears the alpha of the region unless it already contains a transparent pixel
	private void stripRegionColor(int x, int y, int width, int height) {
		boolean isEmpty = true;

		for (int srcX = x; srcX < width; srcX++) {
			for (int srcY = 0; srcY < height; srcY++) {
				int pixel = this.pixels[srcX + srcY * this.width];
				if ((pixel >>> 24) < 128) {
					isEmpty = false;
					break;
				}
			}
		}
		
		if (isEmpty) {
			for (int dstX = x; dstX < width; dstX++) {
				for (int dstY = 0; dstY < height; dstY++) {
					int pixel = this.pixels[dstX + dstY * this.width];
					// Masking with 0x00FFFFFF zeros the alpha and keeps RGB.
					this.pixels[dstX + dstY * this.width] = pixel & 16777215;
				}
			}
		}
	}

	@Override
	public void reset() {
	}

	private void fillOpaqueRegion(int x, int y, int width, int height) {
		for (int dstX = 0; dstX < width; dstX++) {
			for (int dstY = y; dstY < height; dstY++) {
				int pixel = this.pixels[dstX + dstY * this.width];
				// OR with 0xFF000000 sets the alpha to 255.
				this.pixels[dstX + dstY * this.width] = pixel | -16777216;
			}
		}
	}

	@Override
	public BufferedImage toPowerOfTwo(BufferedImage image) {
		if (image == null) {
			return null;
		}

		this.width = 64;
		this.height = 32;

		int srcWidth = image.getWidth();
        int srcHeight = image.getHeight();

        // Unless the source is 64x32 or 64x64, both sides double until they cover it; for example,
        // a 100x40 source gets a 128x64 canvas.
        if ((srcWidth != 64) || ((srcHeight != 32) && (srcHeight != 64))) {
            while (true) {
            	if ((this.width >= srcWidth) && (this.height >= srcHeight)) {
            		break;
            	}
            	this.width <<= 1;
            	this.height <<= 1;
            }
        }
        
        // Type 2 is TYPE_INT_ARGB, so the helpers can edit the raster's backing int array
        // directly.
        BufferedImage scaled = new BufferedImage(this.width, this.height, 2);
        Graphics graphics = scaled.getGraphics();

        graphics.drawImage(image, 0, 0, null);
        graphics.dispose();

        this.pixels = ((DataBufferInt)scaled.getRaster().getDataBuffer()).getData();
        int tw = this.width;
        int th = this.height;

        fillOpaqueRegion(0, 0, tw / 2, th / 2);
        stripRegionColor(tw / 2, 0, tw, th);
        fillOpaqueRegion(0, th / 2, tw, th);

		return scaled;
	}

	private int width;
	private int height;
	private int[] pixels;
}
