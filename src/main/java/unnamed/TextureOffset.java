package unnamed;

/**
 * Where a named box of a model takes its texture from, as LayoutNode.register stores it.
 */
public class TextureOffset {
    public final int textureOffsetX;
    public final int textureOffsetY;

    public TextureOffset(int textureOffsetX, int textureOffsetY) {
        this.textureOffsetX = textureOffsetX;
        this.textureOffsetY = textureOffsetY;
    }
}
