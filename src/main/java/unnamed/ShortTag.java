package unnamed;

public final class ShortTag extends Packet {
    private StatusMessage status;
    public TagCollection value;

    public ShortTag() {
    }

    @Override
    public final void accept(PacketVisitor visitor) {
        // the refusal of a login goes to the login listener, a disconnect in play to the play handler
        if (visitor instanceof ListenerCallbacks) {
            ((ListenerCallbacks) visitor).onBlockUpdate(this);
        } else {
            ((ElementVisitor) visitor).visit(this);
        }
    }

    @Override
    public final void read(ForwardingByteBuf buffer) {
        // Reads a JSON string of at most 32767 characters and parses it into the value.
        value = TextComponentSerializer.fromJson(buffer.readString(32767));
    }

    @Override
    public final boolean isAsync() {
        return true;
    }

    @Override
    public final void write(ForwardingByteBuf buffer) {
        buffer.writeString(TextComponentSerializer.toJson(value));
    }

    public ShortTag(TagCollection value) {
        this.value = value;
    }
}
