/*
 * Carries a name and an on/off flag; write and read handle the name before the boolean, so both
 * sides must keep that order, and handle passes the packet to a ParticleVisitor.
 */
package unnamed;

public class ConfigPacket extends Packet3 {
    public boolean enabled; // Disabled by default
    private ConfigEntry entry;
    public String name;

    @Override
    public final void write(ForwardingByteBuf packetbuffer) {
        packetbuffer.writeString(this.name);
        packetbuffer.buf.writeBoolean(this.enabled);
    }

    @Override
    public final void read(ForwardingByteBuf packetbuffer) {
        this.name = packetbuffer.readString();
        this.enabled = packetbuffer.buf.readBoolean();
    }

    @Override
    public final void handle(ExplosionListener advancements) {
        ((ParticleVisitor) advancements).visit(this);
    }
}
