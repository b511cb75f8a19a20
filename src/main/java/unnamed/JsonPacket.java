package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * A packet whose payload is serialized as a single JSON string.
 */
public final class JsonPacket extends Packet {

    /** The JSON payload, or {@code null} before {@link #readFrom} populates it
     * or a sender assigns it directly. */
    public RegistryEntry4 payload;

    private PacketHeader header;

    private static Gson gson = new GsonBuilder()
            .registerTypeAdapter(NamedValue3.class, new StateJsonAdapter())
            .registerTypeAdapter(ProfileGrid.class, new ProfileArrayAdapter())
            .registerTypeAdapter(RegistryEntry4.class, new SettingsJsonAdapter())
            .registerTypeAdapter(RegistryEntry4.class, new ModelJsonAdapter())
            .registerTypeHierarchyAdapter(TagCollection.class, new TextComponentSerializer())
            .registerTypeHierarchyAdapter(TextStyle.class, new SettingsJsonAdapter3())
            .registerTypeAdapterFactory(new LowerCaseEnumAdapterFactory()).create();

    @Override
    public final boolean isAsync() {
        return true;
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        // Gson writes a null payload as the JSON literal "null", so a packet with no payload still
        // sends a string.
        buf.writeString(JsonPacket.gson.toJson(this.payload));
    }

    /** Creates an empty packet to be populated via {@link #readFrom}. */
    public JsonPacket() {
    }

    /**
     * The handler must also implement Visitor; any other PacketVisitor makes this cast throw
     * ClassCastException.
     */
    @Override
    public final void accept(final PacketVisitor handler) {
        ((Visitor) handler).visitNode(this);
    }

    /**
     * @param payload the JSON payload to write to the wire
     */
    public JsonPacket(final RegistryEntry4 payload) {
        this.payload = payload;
    }

    @Override
    public final void read(final ForwardingByteBuf buf) {
        // Short.MAX_VALUE (32767) is the limit passed to readString. A wire string of JSON "null"
        // leaves payload null.
        this.payload = JsonPacket.gson.fromJson(buf.readString(Short.MAX_VALUE), RegistryEntry4.class);
    }
}
