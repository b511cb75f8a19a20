/*
 * Keeps an image whose raster byte array is also the pixel source for an OpenGL texture. setRGB
 * writes premultiplied colour bytes into that array while holding lock. upload copies the array
 * into a direct buffer under the same lock, may zero some alpha bytes depending on global
 * framebuffer and settings flags, and sends the buffer with glTexImage2D as BGRA bytes.
 * clearPixels zeroes the array and uploads, so upload and clearPixels need a current GL context on
 * the calling thread.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class GlTextureImage extends BufferedImage {
    public int textureId = 0;
    public Object lock = new Object();
    public byte[] pixels;
    private ByteBuffer pixelBuffer;

    public final void upload() {
        if (this.textureId != 0) {
            GL11.glDeleteTextures(this.textureId);
        } else {
            this.textureId = GL11.glGenTextures();
        }

        // clear sets position to 0 and limit to capacity, and capacity equals pixels.length, so
        // the put below fills the buffer exactly.
        this.pixelBuffer.clear();
        synchronized (lock) {
            this.pixelBuffer.put(this.pixels);
        }
        // The put left position at the end, so it is moved back to 0 for glTexImage2D to read from
        // the first byte.
        this.pixelBuffer.position(0).limit(this.pixels.length);

        if (!unnamed.GlFramebufferHelper.framebufferBound && !unnamed.GlFramebufferHelper.hasAlphaBits) {
            if (unnamed.GameSettings.instance.vsync) {
                // Offset 3 + x*4 is the alpha byte of pixel x in row 0, so this loop clears the
                // alpha of the whole top row.
                for (int y = 0; y < getWidth(); ++y) {
                    this.pixelBuffer.put(3 + (y << 2), (byte) 0);
                }
                for (int y = 0; y < getHeight(); ++y) {
                    // Offset 3 + y*width*4 is the alpha byte of column 0 in row y; for width 4 the
                    // offsets are 3, 19, 35 and so on.
                    this.pixelBuffer.put(3 + (y * getWidth()) * 4, (byte) 0);
                }
            }
            if (unnamed.GameSettings.instance.vsync && (unnamed.GameSettings.instance.guiScale > 0 || unnamed.InstanceHolderBase.instance.getRenderContext().getScaleFactor() > 1.0f)) {
                for (int y = 0; y < getHeight(); ++y) {
                    // Offset 7 + y*width*4 is the alpha byte of column 1 in row y.
                    this.pixelBuffer.put(7 + (y * getWidth()) * 4, (byte) 0);
                }
            }
            if (unnamed.GameSettings.instance.vsync && (unnamed.GameSettings.instance.guiScale > 0 || unnamed.InstanceHolderBase.instance.getRenderContext().getAlphaFactor() > 1.0f)) {
                for (int y = 0; y < getWidth(); ++y) {
                    // Adding width*4 moves into row 1, so this clears that row's alpha bytes; for
                    // width 4 they are 19, 23, 27 and 31.
                    this.pixelBuffer.put(3 + (y << 2) + (getWidth() << 2), (byte) 0);
                }
            }
        }

        GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.textureId);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL12.GL_CLAMP_TO_EDGE);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, getWidth(), getHeight(), 0, GL12.GL_BGRA, GL11.GL_UNSIGNED_BYTE, this.pixelBuffer);
    }

    public final void clearPixels() {
        for (int y = 0; y < this.pixels.length; ++y) {
            this.pixels[y] = (byte) 0;
        }
        upload();
    }

    @Override
    public final void setRGB(int x, int y, int rgba) {
        // This is a pixel index; it is shifted left by 2 on the next line to give the pixel's
        // first byte.
        int byteIndex = x + y * getWidth();
        synchronized (lock) {
            // Each channel is multiplied by alpha/255. For 0x80FF0000, alpha is 128, so red
            // becomes 255*128/255 = 128 at byte 2, blue and green become 0, and byte 3 is stored
            // as 0xFF.
            this.pixels[byteIndex <<= 2] = (byte) ((rgba & 0xFF) * (rgba >>> 24) / 255);
            this.pixels[byteIndex + 1] = (byte) ((rgba >> 8 & 0xFF) * (rgba >>> 24) / 255);
            this.pixels[byteIndex + 2] = (byte) ((rgba >> 16 & 0xFF) * (rgba >>> 24) / 255);
            this.pixels[byteIndex + 3] = (byte) -1;
        }
    }

    public GlTextureImage(int width, int height, int imageType) {
        super(width, height, BufferedImage.TYPE_4BYTE_ABGR);
        // getData returns the raster's own array, so the image and this class share one pixel
        // store, and the direct buffer is sized to match it.
        this.pixels = ((DataBufferByte) getRaster().getDataBuffer()).getData();
        this.pixelBuffer = ByteBuffer.allocateDirect(this.pixels.length).order(ByteOrder.nativeOrder());
    }
}
