/*
 * Pairs an integer level with a ResourceLocation; textureManager is read from the GameClient
 * instance when the class initializes.
 */
package unnamed;

public final class ResourceRef2 {

    public int level;
    
    private TickEvent pendingState;

    public ResourceLocation owner;

    public static ItemRenderEngine textureManager = GameClient.getInstance().textureManager;

    public ResourceRef2(int level, ResourceLocation owner) {
        super();
        this.level = level;
        this.owner = owner;
    }

}
