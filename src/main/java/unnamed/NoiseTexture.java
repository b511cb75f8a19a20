/*
 * Builds a fixed pseudo-noise RGB texture on the GPU and exposes its id. generateNoise fills a
 * width*height*3 byte array from xorshift mixes of column, row and channel. The constructor
 * uploads that array through a direct buffer, sets repeat wrapping and linear filtering, then
 * unbinds.
 */
package unnamed;

import java.nio.ByteBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public final class NoiseTexture implements Texture
{
    private StatusWindow textureBinder;
    private ItemRenderEngine textureManager;

    /**
     * glGenTextures runs in the field initializer, so an OpenGL context must be current on the
     * constructing thread.
     */
    private int textureId = GL11.glGenTextures();
    private int maxLevel = 15;

    public NoiseTexture(int width, int height)
    {
        final byte[] bytes = this.generateNoise(width, height);

        final ByteBuffer byteBuffer = BufferUtils.createByteBuffer(bytes.length);
        byteBuffer.put(bytes);
        // flip moves the position back to 0 and sets the limit to the bytes written, so the upload
        // reads the whole array.
        byteBuffer.flip();

        GlStates.bindTexture2D(this.textureId);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGB, width, height, 0, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, byteBuffer);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GlStates.bindTexture2D(0);
    }

    /**
     * one xorshift step
     */
    private static int xorShift(int value)
    {
        value ^= value << 13;
        value ^= value >> 17;
        value ^= value << 5;
        return value;
    }

    private byte[] generateNoise(final int width, final int height)
    {
        int i = 0;

        byte[] bytes = new byte[width * height * 3];
        // Rows are the outer loop and columns the inner one, giving the row-major order that
        // glTexImage2D reads.
        for(int r = 0; r < height; ++r)
            for(int j = 0; j < width; ++j)
                for(int c = 1; c < 4; ++c)
                    bytes[i++] = (byte) (xorShift((xorShift(j) + xorShift(r * 19)) * xorShift(c * 23) - c) % 128);
        return bytes;
    }

    @Override
    public final int getTextureId()
    {
        return this.textureId;
    }

    @Override
    public final int getMaxLevel()
    {
        return this.maxLevel;
    }

    @Override
    public final void release()
    {
        GlStates.deleteTexture(this.textureId);
        // Zeroing the id makes getTextureId report 0 after release.
        this.textureId = 0;
    }
}
