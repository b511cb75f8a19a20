package unnamed;

public class EntityRenderState extends ModelHolder5
{
    public float scale;
    public ModelBase model;
    public Entity tileEntity;
    public SkinnedClientPlayer player;
    // the player again, under the name that the tracker reads; set with it
    public SkinnedClientPlayer index;
    // the render phase that the tracker compares with DrawableHook.ACTIVE; the code sets it nowhere
    public DrawableHook rotation;
    private CustomPayloadPacket payload;
    private GameOptions2 options;

    /**
     * Arguments are stored as given. payload and options are never assigned in this class.
     */
    public EntityRenderState(Entity entity, SkinnedClientPlayer player, ModelBase model, float scale)
    {
        this.tileEntity = entity;
        this.player = player;
        this.index = player;
        this.model = model;
        this.scale = scale;
    }

    
}
