/*
 * Mutable holder of a world reference, two coordinates and a ground flag; the second constructor
 * copies those four fields from another state, so the copy's fields can change apart while both
 * share one world object.
 */
package unnamed;

public class EntityState
{
    public ResourceLocation world;
    public double posX;
    public double posY;
    public boolean onGround;
    private ItemLayerRenderer location;


    public EntityState(ResourceLocation world, double posX, double posY, boolean onGround)
    {
        this.world = world;
        this.posX = posX;
        this.posY = posY;
        this.onGround = onGround;
    }

    public EntityState(EntityState state)
    {
        world = state.world;
        posX = state.posX;
        posY = state.posY;
        onGround = state.onGround;
    }


}
