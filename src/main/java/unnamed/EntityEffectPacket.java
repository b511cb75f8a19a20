package unnamed;

/**
 * Tells a client that one of its entities has a status effect: the effect's id, amplifier and
 * remaining duration.
 */
public final class EntityEffectPacket extends Packet {
    public int entityId;
    public int effectId;
    public int amplifier;
    public int duration;

    public EntityEffectPacket() {
    }

    public EntityEffectPacket(int entityId, PotionEffect effect) {
        this.entityId = entityId;
        this.effectId = effect.potionId;
        this.amplifier = effect.amplifier;
        this.duration = effect.duration;
    }

    @Override
    public final void read(ForwardingByteBuf buf) {
        this.entityId = buf.readInt();
        this.effectId = buf.readInt();
        this.amplifier = buf.readInt();
        this.duration = buf.readInt();
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeInt(this.entityId);
        buf.writeInt(this.effectId);
        buf.writeInt(this.amplifier);
        buf.writeInt(this.duration);
    }

    @Override
    public final void accept(PacketVisitor visitor) {
        ((ElementVisitor) visitor).visit(this);
    }
}
