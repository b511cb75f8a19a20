package unnamed;

import io.netty.buffer.Unpooled;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.java_websocket.handshake.ServerHandshake;

/**
 * The assets link: a websocket to the address ClientMain.connectNetwork gives, opened with its
 * headers. A packet goes out as its id, a VarInt as in Packet3, then the bytes its
 * handle(ForwardingByteBuf) writes; one that comes in is read back by its id and handled.
 */
public class NetworkClient extends SocketClientBase {

    /** The link's packets; the code gives them no ids, so each one's id is its place here. */
    public static final List<Class<? extends Packet2>> PACKETS = Arrays.asList(NoOpListener.class, BytePacket.class,
            EncryptionResponse.class, EncryptionResponse2.class, BooleanFlagPayload.class, StringDataPacket.class,
            StringListPacket.class, EntryListPacket.class, IntDoublePacket.class, DataPacket.class, PlayerRecord.class,
            StringValue.class, NamedFlagPacket.class, NameValuePacket.class, NamedTextTag.class, NamedStringPacket.class,
            TextPair.class, StringPairTag.class, StringTag2.class, JsonSettings.class, UuidIntPair.class,
            ProfileCapeHolder.class, ListenerStub.class, VisitorAdapter.class);

    public GameClient clientState = GameClient.getInstance();

    public NetworkClient(URI uri, Map<String, String> headers) {
        super(uri, headers);
    }

    public final void sendPacket(Packet2 packet) {
        ForwardingByteBuf buf = new ForwardingByteBuf(Unpooled.buffer());
        buf.writeVarInt(PACKETS.indexOf(packet.getClass()));
        packet.handle(buf);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        this.send(bytes);
    }

    /**
     * The status that ClientMain.verifyChecksum sends on each frame's render event; while the link
     * is down it is dropped, so the event's other listeners still run.
     */
    @Override
    public void send(String text) {
        if (this.isOpen()) {
            super.send(text);
        }
    }

    /**
     * Sends the encrypted shared secret that EncryptionResponse2 makes from the server's key.
     */
    public final void handle(BytePacket packet) {
        this.sendPacket(packet);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        ForwardingByteBuf buf = new ForwardingByteBuf(Unpooled.wrappedBuffer(bytes));
        try {
            Packet2 packet = PACKETS.get(buf.readVarInt()).newInstance();
            packet.process(buf);
            packet.handle(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A lost link is opened again after a wait, on DelayedBrowserThread. */
    @Override
    public void onClose(int code, String reason, boolean remote) {
        new DelayedBrowserThread().start();
    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }

    /**
     * The handlers that the link's packets call. The friends manager (ClientMain.logScheduler)
     * keeps the friends by name, their unread lines and the requests; the overlay's lists are
     * changed on the game thread. The code gives the others no handling, so they do nothing here.
     */
    public static void recordEntry(StringPairTag packet) {
    }

    public static void sendHandshake() {
    }

    public static void saveIndexFile() {
    }

    public static void handle1(StringTag2 packet) {
    }

    public static void loadEntries(JsonSettings packet) {
    }

    /** A friend request: one the player sent is enabled, one sent to the player waits for an answer. */
    public static void writePacket(NamedFlagPacket packet) {
        LabeledValue request = new LabeledValue(packet.name, packet.name);
        request.enabled = packet.flag;
        GameClient.getInstance().submitTask(() -> {
            // A request sent again (the link opened again) takes the place of the one shown.
            MenuScreen4.getInstance().filterList.children.removeIf(row -> row.owner.name.equals(request.name));
            MenuScreen4.getInstance().setLabeledValue(request, true);
            return null;
        });
    }

    /** A friend added: online or not, and since when. */
    public static void registerItem(PlayerRecord packet) {
        addFriend(new ListingEntry(packet.name, packet.displayName, null, null, packet.enabled, packet.timestamp,
                ServerStatus.UNKNOWN));
    }

    /**
     * The friends list: those online with their version, status and server, the others with their
     * version and the time since they were seen.
     */
    public static void handle(DataPacket packet) {
        packet.headers.forEach((name, values) -> addFriend(new ListingEntry(name, values.get(0), null, values.get(2), true, 0L,
                ServerStatus.values()[Integer.parseInt(values.get(1))])));
        packet.entries.forEach((name, values) -> addFriend(new ListingEntry(name, values.get(0), null, null, false,
                Long.parseLong(values.get(1)), ServerStatus.UNKNOWN)));
    }

    private static void addFriend(ListingEntry entry) {
        ListingEntry old = ClientMain.getInstance().logScheduler.entriesByName.put(entry.playerName, entry);
        GameClient.getInstance().submitTask(() -> {
            if (old != null) {
                MenuScreen4.getInstance().setListingEntry(old, false);
            }
            MenuScreen4.getInstance().setListingEntry(entry, true);
            return null;
        });
    }

    /** A friend removed. */
    public static void handle(StringValue packet) {
        ListingEntry entry = ClientMain.getInstance().logScheduler.entriesByName.remove(packet.value);
        if (entry != null) {
            GameClient.getInstance().submitTask(() -> {
                MenuScreen4.getInstance().setListingEntry(entry, false);
                return null;
            });
        }
    }

    /** A notice, shown as a toast of the overlay. */
    public static void handle(TextPair packet) {
        GameClient.getInstance().submitTask(() -> {
            MenuScreen4.getInstance().showToast(packet.first, packet.second);
            return null;
        });
    }

    public static void handle(UuidIntPair packet) {
    }

    /** A line from a friend, unread until the player opens the chat with them. */
    public static void handle(NamedStringPacket packet) {
        ClientMain.getInstance().logScheduler.pendingEntries.computeIfAbsent(packet.first, name -> new ArrayList<>())
                .add(packet.second);
    }

    /** A friend's server, as they join one (online) or leave the game. */
    public static void sendPacket(NameValuePacket packet, boolean flag) {
        setServer(packet.name, packet.value, flag);
    }

    public static void sendPacket(NamedTextTag packet, boolean flag) {
        setServer(packet.name, packet.value, flag);
    }

    private static void setServer(String name, String server, boolean online) {
        ListingEntry entry = ClientMain.getInstance().logScheduler.findByName(name);
        if (entry != null) {
            entry.serverName = server;
            entry.online = online;
        }
    }
}
