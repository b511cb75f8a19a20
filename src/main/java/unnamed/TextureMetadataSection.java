package unnamed;

/**
 * The texture section of a resource's metadata: whether the texture is blurred and clamped.
 */
public class TextureMetadataSection {
    public boolean blur;
    public boolean clamp;
}
