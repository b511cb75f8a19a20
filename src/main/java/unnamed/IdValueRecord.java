/*
 * Carries an entity's id and a one-byte status as a packet: the entity constructor fills both from
 * an entity, write sends the int and then the byte, read takes them back in that order, and accept
 * hands the packet to the handler as an ElementVisitor.
 */
package unnamed;

public final class IdValueRecord extends Packet {
    /**
     * The entity id.
     */
    public int value;

    /**
     * The entity status.
     */
    public byte flag;

    private RayTraceResult recipe;

    public IdValueRecord() {
    }

    public IdValueRecord(Entity entity, byte entityStatus) {
        this.value = entity.entityId;
        this.flag = entityStatus;
    }

    @Override
    public final void accept(PacketVisitor handler) {
        ((ElementVisitor) handler).visit(this);
    }

    @Override
    public final void read(ForwardingByteBuf buffer) {
        // This must mirror write, with the four-byte int first and the single byte second.
        this.value = buffer.readInt();
        this.flag = buffer.readByte();
    }

    @Override
    public final void write(ForwardingByteBuf buffer) {
        buffer.writeInt(this.value);
        buffer.writeByte(this.flag);
    }

    @Override
    public final String describe() {
        return String.format(StringTable9.strings[538], Integer.valueOf(this.value), Byte.valueOf(this.flag));
    }
}
