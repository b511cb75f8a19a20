/*
 * A packet carrying an entity id and an action. read and write mirror each other as an int
 * followed by a byte, and resolve looks the entity up in a given world.
 */
package unnamed;

public final class IndexedRef extends Packet
{

    @Override
    public final void read(ForwardingByteBuf buf)
    {
        entityId = buf.readInt();
        // The byte is taken modulo the action count; e.g. byte 7 with 5 actions picks index 2.
        action = EntityAction.values()[buf.readByte() % EntityAction.values().length];
    }

    @Override
    public final void write(ForwardingByteBuf buf)
    {
        buf.writeInt(entityId);
        buf.writeByte(EntityAction.ordinalOf(action));
    }

    public final Entity resolve(World world)
    {
        // The id is looked up at call time, so the result depends on which world is passed.
        return world.getEntityById(entityId);
    }

    @Override
    public final void accept(PacketVisitor visitor)
    {
        ((LayerVisitor)visitor).visitIndexedRef(this);
    }

    public IndexedRef()
    {
    }

    public IndexedRef(Entity entity, EntityAction action)
    {
        entityId = entity.entityId;
        this.action = action;
    }

    public EntityAction action;
    private int entityId;
    private ValueResolver valueResolver;
}
