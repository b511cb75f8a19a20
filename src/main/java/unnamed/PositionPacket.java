/*
 * Serializes a position as x, y, z and velocity as doubles in that order, followed by whatever the
 * superclass writes. read must consume the fields in exactly the order write produces them, or
 * every later value is misread.
 */
package unnamed;

/**
 * Carries the four doubles x, y, z, velocity plus onGround. Both constructors set moving.
 */
public final class PositionPacket extends MultiValueTag
{

	private UnicodeFontRenderer2 font;
    private MathHelper math;
    private EventBus2 eventBus;
    private GameProfileList profiles;
	private NoiseChunkGenerator chunkGen;
    private HandshakeStatusMap statusMap;
	
	/**
	 * Any listener that is not a LayerVisitor throws ClassCastException.
	 */
	@Override
	public final void accept(PacketVisitor packetlistener)
	{
		((LayerVisitor)packetlistener).visit(this);
	}

	public PositionPacket(double d, double d1, double d2, double d3, boolean flag)
	{
		x = d;
		y = d1;
		z = d2;
		velocity = d3;
		onGround = flag;
		moving = true;
	}

    /**
     * Used when the packet is filled by read rather than built from known values.
     */
    public PositionPacket()
    {
        moving = true;
    }

    @Override
    public final void write(ForwardingByteBuf packetbuffer)
    {
        packetbuffer.writeDouble(x);
        packetbuffer.writeDouble(y);
        packetbuffer.writeDouble(z);
        packetbuffer.writeDouble(velocity);
        // The superclass data comes after the four doubles, and read mirrors this.
        super.write(packetbuffer);
    }

    @Override
    public final void read(ForwardingByteBuf packetbuffer)
    {
        x = packetbuffer.readDouble();
        y = packetbuffer.readDouble();
        z = packetbuffer.readDouble();
        velocity = packetbuffer.readDouble();
        super.read(packetbuffer);
    }
}
