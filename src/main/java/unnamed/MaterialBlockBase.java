/*
 * Abstract base that keeps the ResourcePackScreen given to its constructor and stores the object
 * returned by GameClient.getInstance() in a public field.
 */
package unnamed;

public abstract class MaterialBlockBase
{
    public GameClient material;
    private ResourcePackScreen owner;
    private static ResourceLocation defaultInstance = new ResourceLocation(StringTable4.strings[264]);
    
    public MaterialBlockBase(ResourcePackScreen parent)
    {
        owner = parent;
        material = GameClient.getInstance();
    }
}
