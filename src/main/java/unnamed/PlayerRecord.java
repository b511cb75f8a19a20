/*
 * Carries a name, a display name, a timestamp and a flag as a packet. The buffer handle writes
 * them in that order and process reads them back the same way, while the other handle passes the
 * record to NetworkClient.
 */
package unnamed;

public class PlayerRecord extends Packet2 {
    public long timestamp;

    public boolean enabled;

    public String displayName;

    public String name;

    public PlayerRecord() {
    }

    /**
     * The record is always created enabled; the last argument is not used.
     */
    public PlayerRecord(String name, String displayName, long timestamp, boolean enabled) {
        this.name = name;
        this.displayName = displayName;
        this.timestamp = timestamp;
        this.enabled = true;
    }

    @Override
    public final void handle(NetworkClient handler) {
        NetworkClient.registerItem(this);
    }

    /**
     * Reads the packet.
     */
    @Override
    public final void process(ForwardingByteBuf buffer) {
        // The read order must match the writes in handle(ForwardingByteBuf); the two string reads
        // pass different limits, 52 and 32.
        this.name = buffer.readString(52);
        this.displayName = buffer.readString(32);
        this.timestamp = buffer.readLong();
        this.enabled = buffer.readBoolean();
    }

    /**
     * Writes the packet.
     */
    @Override
    public final void handle(ForwardingByteBuf buffer) {
        buffer.writeString(this.name);
        buffer.writeString(this.displayName);
        buffer.writeLong(this.timestamp);
        buffer.writeBoolean(this.enabled);
    }
}
