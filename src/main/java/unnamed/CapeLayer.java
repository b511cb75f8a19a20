/*
 * Stores a texture under a fixed key string, and the constructor applies the given texture through
 * setTexture.
 */
package unnamed;

public final class CapeLayer extends TypeKey
{
    private SortingInventory model;
    private BaseTask renderer;
    private ItemListParser baseLayer;
    private ShaderOptionItem textureSource;
    
    public CapeLayer(final CacheLevel cacheLevel) {
        super(LiteralStrings.strings[970]);
        this.setTexture(cacheLevel);
    }
    
    public final void setTexture(final CacheLevel texture) {
        // A null texture is logged with a fresh Throwable and ignored, so the current texture is
        // kept.
        if (texture == null) {
            ErrorLog.report(LiteralStrings.strings[971], new Throwable());
            return;
        }
        this.texture = texture;
    }
}
