/*
 * Holds an image's width, height and raw pixel bytes.
 */
package unnamed;

public final class ImageData
{
    private UrlHolder info;

    public int width;

    public int height;

    public byte[] pixels;
}
