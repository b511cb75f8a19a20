/*
 * A mob renderer that gives one fixed texture for every entity and binds a second texture for an
 * extra pass only while a companion is sitting. The constructor stores the model used for that
 * pass.
 */
package unnamed;

public final class TextureLayer extends AbstractCableRenderer
{
    private TreeFeature icon;
    private DoorBlock parent;
    private static ResourceLocation emptyTexture;
    private static ResourceLocation defaultTexture;
    
    static
    {
        // Both locations are built once when the class loads and are shared by all instances.
        TextureLayer.emptyTexture = new ResourceLocation(ConstantStrings.stringPool[170]);
        TextureLayer.defaultTexture = new ResourceLocation(StringTable8.strings[358]);
    }
    
    @Override
    public final ResourceLocation getTextColor(final Entity entity)
    {
        return TextureLayer.emptyTexture;
    }

    @Override
    public final int getRenderPassFlag(final LivingEntity entity, final int pass, final float partialTicks)
    {
        // The cast expects a CompanionMob; any other entity type throws ClassCastException.
        final CompanionMob companion = (CompanionMob)entity;
        if (pass == 0 && companion.isSitting())
        {
            this.bindTexture(TextureLayer.defaultTexture);
            // Returns 1 only for pass 0 of a sitting companion, after binding the texture; every
            // other case returns -1.
            return 1;
        }

        return -1;
    }

    public TextureLayer(final LayoutNode mainModel, final LayoutNode renderer, final float shadowSize)
    {
        super(mainModel, shadowSize);
        this.renderPassModel = renderer;
    }
}
