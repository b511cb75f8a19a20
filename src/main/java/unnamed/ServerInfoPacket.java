/*
 * Carries an entity id, a GameType dimension, a hardcore flag, an int difficulty, a Difficulty
 * mode, a player limit and a NamedEnumRegistry icon, and moves them to and from a
 * ForwardingByteBuf. write and read use the same order: an int, a combined flag byte, a signed
 * byte, a mode byte, a player byte, then a name string of at most 16 characters. A packet built
 * with the empty constructor holds only defaults until read fills it, and accept hands it to an
 * ElementVisitor.
 */
package unnamed;

public final class ServerInfoPacket extends Packet
{
    public boolean hardcore;

    public int entityId;

    public int difficulty;

    public Difficulty mode;

    public GameType dimension;

    private HudBarModule profile;

    public NamedEnumRegistry icon;

    private ScatterFeature serverInfo;
    

    public int maxPlayers;


    private ParallelIntSorter tracker;
    
    public ServerInfoPacket(int entityId, GameType dimension, boolean hardcore, int difficulty, Difficulty mode, int maxPlayers, NamedEnumRegistry icon)
    {
        this.entityId = entityId;
        this.difficulty = difficulty;
        this.mode = mode;
        this.dimension = dimension;
        this.maxPlayers = maxPlayers;
        this.hardcore = hardcore;
        this.icon = icon;
    }
    
    @Override
    public final void read(ForwardingByteBuf byteBuf)
    {
        this.entityId = byteBuf.readInt();
        short limiter = byteBuf.readUnsignedByte();
        // bit 3 carries the hardcore flag, the remaining bits the id
        this.hardcore = (limiter & 8) == 8;
        // -9 clears only bit 3, so a byte of 9 gives hardcore true and GameType id 1.
        this.dimension = GameType.getByID(limiter & -9);
        this.difficulty = byteBuf.readByte();
        this.mode = Difficulty.byId(byteBuf.readUnsignedByte());
        this.maxPlayers = byteBuf.readUnsignedByte();
        this.icon = NamedEnumRegistry.byName(byteBuf.readString(16));

        // An icon name that byName can't match falls back to primary, so icon is non-null after
        // read.
        if (this.icon == null)
        {
            this.icon = NamedEnumRegistry.primary;
        }
    }

    @Override
    public final void write(ForwardingByteBuf byteBuf)
    {
        byteBuf.writeInt(this.entityId);
        int flags = this.dimension.id;

        if (this.hardcore)
        {
            flags |= 8;
        }

        byteBuf.writeByte(flags);
        byteBuf.writeByte(this.difficulty);
        byteBuf.writeByte(this.mode.id);
        byteBuf.writeByte(this.maxPlayers);
        byteBuf.writeString(this.icon.name);
    }

    public ServerInfoPacket() {}

    @Override
    public final String describe()
    {
        return String.format(StringTable8.strings[1022],
        	this.entityId, this.dimension.id,
    		this.hardcore, this.difficulty, this.mode, this.maxPlayers);
    }

    @Override
    public final void accept(PacketVisitor handler)
    {
        ((ElementVisitor) handler).handleServerInfo(this);
    }
}
