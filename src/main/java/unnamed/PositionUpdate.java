/*
 * Carries a rotation pair and two flags. read and write use the same order, two floats and then
 * two booleans, so the wire layout matches both ways, and accept hands the packet to a layer
 * visitor.
 */
package unnamed;

public final class PositionUpdate extends Packet
{

	private Packet2		bus;
	private ExperienceOrb		flag;
	private AbstractEntityContext		codec;
	public float		rotationX;
	public float		rotationY;
	public boolean	hasPosition;
	public boolean	flying;

	public PositionUpdate(float rotationX, float rotationY, boolean hasPosition, boolean flying)
	{
		super();
		this.rotationX = rotationX;
		this.rotationY = rotationY;
		this.hasPosition = hasPosition;
		this.flying = flying;
	}

	@Override
	public final void read(ForwardingByteBuf i)
	{
		rotationX = i.readFloat();
		rotationY = i.readFloat();
		hasPosition = i.readBoolean();
		flying = i.readBoolean();
	}

	@Override
	public final void write(ForwardingByteBuf i)
	{
		i.writeFloat(rotationX);
		i.writeFloat(rotationY);
		i.writeBoolean(hasPosition);
		i.writeBoolean(flying);
	}

	@Override
	public final void accept(PacketVisitor handler)
	{
		((LayerVisitor)handler).visit(this);
	}

	/**
	 * Leaves the fields at their defaults until read fills them.
	 */
	public PositionUpdate()
	{
		super();
	}
}
