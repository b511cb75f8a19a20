package unnamed;

import java.util.List;

/**
 * Sends an entity's watched values to a client: all of them when the tracker first shows the
 * entity, otherwise only those changed since the last send. The client applies them with
 * ValueStore.updateEntries.
 */
public class PackedRecordLike extends Packet {
    public int entityId;
    public List entries;

    public PackedRecordLike() {
    }

    public PackedRecordLike(int entityId, ValueStore store, boolean all) {
        this.entityId = entityId;
        this.entries = all ? store.getAllEntries() : store.getChangedEntries();
    }

    @Override
    public final void read(ForwardingByteBuf buf) {
        this.entityId = buf.readInt();
        this.entries = ValueStore.readEntries(buf);
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeInt(this.entityId);
        ValueStore.writeEntries(this.entries, buf);
    }

    @Override
    public final void accept(PacketVisitor visitor) {
        ((ElementVisitor) visitor).visit(this);
    }
}
