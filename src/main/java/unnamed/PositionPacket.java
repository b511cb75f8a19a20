package unnamed;

/**
 * Carries the four doubles x, y, z, w plus onGround. Both constructors set absolute.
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
	 * Any listener that is not a Messages throws ClassCastException.
	 */
	@Override
	public final void accept(PacketVisitor packetlistener)
	{
		((Messages)packetlistener).handle(this);
	}

	public PositionPacket(double d, double d1, double d2, double d3, boolean flag)
	{
		x = d;
		y = d1;
		z = d2;
		w = d3;
		onGround = flag;
		absolute = true;
	}

    public PositionPacket()
    {
        absolute = true;
    }

    @Override
    public final void write(ForwardingByteBuf packetbuffer)
    {
        // The order must mirror readData: four doubles, then the superclass fields.
        packetbuffer.writeDouble(x);
        packetbuffer.writeDouble(y);
        packetbuffer.writeDouble(z);
        packetbuffer.writeDouble(w);
        super.write(packetbuffer);
    }

    @Override
    public final void read(ForwardingByteBuf packetbuffer)
    {
        x = packetbuffer.readDouble();
        y = packetbuffer.readDouble();
        z = packetbuffer.readDouble();
        w = packetbuffer.readDouble();
        super.read(packetbuffer);
    }
}
