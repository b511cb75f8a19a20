/*
 * Packet carrying a label, a level, a chat visibility, a visible flag, a difficulty and a locked
 * flag. write and read walk the fields in the same order, so the bytes written on one side decode
 * into the same fields on the other. read and the full constructor also copy kind and locked into
 * chatVisibility and showCape, so those stay in step whichever way the packet is built.
 */
package unnamed;

public final class RecordEntry2 extends Packet
{
    private ExploderMob details;
    public ChatVisibility kind;
    public Difficulty mode;
    private MinecraftServer source;
    public int level;
    public String label;
    public boolean visible;
    public boolean locked;
    // kind and locked, under the names that the server's handler reads (describe names them chat and cape)
    public ChatVisibility chatVisibility;
    public boolean showCape;
    
    @Override
    public final void write(final ForwardingByteBuf buffer) {
        // The order is string, byte, byte, boolean, byte, boolean; any change here needs the same
        // change in read.
        buffer.writeString(this.label);
        buffer.writeByte(this.level);
        // Enums travel as their numeric id or value and are rebuilt with fromId on read.
        buffer.writeByte(this.kind.id);
        buffer.writeBoolean(this.visible);
        buffer.writeByte(this.mode.value);
        buffer.writeBoolean(this.locked);
    }
    
    /**
     * Used before read fills the fields; until then chatVisibility and showCape keep their default
     * values.
     */
    public RecordEntry2() {
    }
    
    public RecordEntry2(final String label, final int level, final ChatVisibility kind, final boolean visible, final Difficulty mode, final boolean locked) {
        this.label = label;
        this.level = level;
        this.kind = kind;
        this.visible = visible;
        this.mode = mode;
        this.locked = locked;
        this.chatVisibility = kind;
        this.showCape = locked;
    }
    
    @Override
    public final void read(final ForwardingByteBuf buffer) {
        this.label = buffer.readString(7);
        this.level = buffer.readByte();
        this.kind = ChatVisibility.fromId(buffer.readByte());
        this.visible = buffer.readBoolean();
        this.mode = Difficulty.fromId(buffer.readByte());
        this.locked = buffer.readBoolean();
        this.chatVisibility = this.kind;
        this.showCape = this.locked;
    }
    
    @Override
    public final void accept(final PacketVisitor visitor) {
        ((LayerVisitor)visitor).visit(this);
    }
    
    @Override
    public final String describe() {
        // Passes the six core fields in the same order in which write sends them.
        return String.format(StringConstants.strings[498], this.label, this.level, this.kind, this.visible, this.mode, this.locked);
    }
}
