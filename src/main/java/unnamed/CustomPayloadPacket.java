/*
 * Packet holding a channel string, an action code and, unless the action is 1, a data string and
 * an int version. read and write use the same order (channel, action byte, then the two optional
 * fields), so both ends must treat action 1 as the short form. accept passes the packet to the
 * visitor after casting it to ElementVisitor.
 */
package unnamed;

public final class CustomPayloadPacket extends Packet
{
    public String channel;
    public int action;
    private SliderButton3 sliderButton;
    private TextListScreen textListScreen;
    private SettingsDefaults settingsDefaults;
    public String data;
    public int version;
    
    /**
     * Channel and data first get the string-table default; the channel is then replaced by the
     * argument and action is set to 1, so write sends only the channel and the action.
     */
    public CustomPayloadPacket(final String channel) {
        super();
        this.channel = LiteralStrings.strings[139];
        this.data = LiteralStrings.strings[139];
        this.channel = channel;
        this.data = LiteralStrings.strings[139];
        this.version = 0;
        this.action = 1;
    }
    
    @Override
    public final void accept(final PacketVisitor packetVisitor) {
        ((ElementVisitor)packetVisitor).visit(this);
    }
    
    @Override
    public final void read(final ForwardingByteBuf forwardingByteBuf) {
        this.channel = forwardingByteBuf.readString(16);
        this.action = forwardingByteBuf.readByte();
        // With action 1 nothing more is read, so data and version keep the values the constructor
        // gave them.
        if (this.action != 1) {
            this.data = forwardingByteBuf.readString(16);
            this.version = forwardingByteBuf.readInt();
        }
    }
    
    public CustomPayloadPacket() {
        super();
        this.channel = LiteralStrings.strings[139];
        this.data = LiteralStrings.strings[139];
    }
    
    public CustomPayloadPacket(final ObservableCounter observableCounter, final int action) {
        super();
        this.channel = LiteralStrings.strings[139];
        this.data = LiteralStrings.strings[139];
        this.channel = observableCounter.label;
        this.data = observableCounter.holder.key;
        this.version = observableCounter.value;
        this.action = action;
    }
    
    @Override
    public final void write(final ForwardingByteBuf forwardingByteBuf) {
        forwardingByteBuf.writeString(this.channel);
        forwardingByteBuf.writeByte(this.action);
        if (this.action != 1) {
            forwardingByteBuf.writeString(this.data);
            forwardingByteBuf.writeInt(this.version);
        }
    }
}
