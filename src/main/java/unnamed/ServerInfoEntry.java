/*
 * Holds one entry's fields and converts to and from a CompoundTag. read builds an entry from two
 * string keys, plus an optional icon string and an optional boolean that maps onto a three-valued
 * ResourceType. toTag writes the same keys back. Each constructor starts from the two-string one,
 * which sets the defaults.
 */
package unnamed;

public class ServerInfoEntry {
    public long lastPlayed;
    public ResourceType type;
    public String address;
    public String description;
    public boolean verified;
    public int status;
    public String motd;
    public String label;
    public boolean online;
    public boolean favorite;
    public boolean deleted;
    public boolean lanServer;
    public String versionName;
    public String resourceUrl;
    public String iconBase64;
    public int version;
    public String customTag;
    private BeamRenderer beamRenderer;
    public String statusText;
    public String tooltip;
    public boolean pinged;
    public boolean hidden;
    public boolean waveVisible;
    public boolean hasType;
    public boolean nameKnown;
    public String serverAddress;
    public int port;
    public boolean resolved;

    public static ServerInfoEntry read(CompoundTag tag) {
        ServerInfoEntry entry = new ServerInfoEntry(tag.getString(LiteralStrings.strings[813]), tag.getString(ConstantStrings.stringPool[442]));
        // The icon is read only when the key holds the checked tag type; otherwise iconBase64
        // stays null.
        if (tag.hasKeyOfType(StringTable6.strings[952], 8)) {
            entry.iconBase64 = tag.getString(StringTable6.strings[952]);
        }

        // A stored flag selects LOCAL (true) or REMOTE (false), and no flag means DEFAULT. toTag
        // writes no flag for DEFAULT, so all three states survive a round trip.
        if (tag.hasKeyOfType(StringTable6.strings[953], 1)) {
            if (tag.getBoolean(StringTable6.strings[953])) {
                entry.type = ResourceType.LOCAL;
            } else {
                entry.type = ResourceType.REMOTE;
            }
        } else {
            entry.type = ResourceType.DEFAULT;
        }

        return entry;
    }

    public final boolean isHidden() {
        // True only for this exact status value; the constructors set status to 5, so a new entry
        // is not hidden.
        return this.status == -1332;
    }

    public final CompoundTag toTag() {
        CompoundTag tag = new CompoundTag();
        tag.put(LiteralStrings.strings[813], this.address);
        tag.put(ConstantStrings.stringPool[442], this.description);
        // When iconBase64 is null the key is left out, which read turns back into a null icon.
        if (this.iconBase64 != null) {
            tag.put(StringTable6.strings[952], this.iconBase64);
        }

        if (this.type == ResourceType.LOCAL) {
            tag.put(StringTable6.strings[953], true);
        } else if (this.type == ResourceType.REMOTE) {
            tag.put(StringTable6.strings[953], false);
        }

        return tag;
    }

    public ServerInfoEntry(String address, String description) {
        this.label = StringConstants3.stringTable[134];
        this.status = 5;
        this.type = ResourceType.DEFAULT;
        this.verified = false;
        this.online = false;
        this.deleted = false;
        this.address = address;
        this.description = description;
    }

    public ServerInfoEntry(String address, String description, boolean lanServer) {
        this(address, description);
        this.lanServer = lanServer;
    }

    /**
     * Copies only the four fields that toTag stores; status, label and the boolean flags keep
     * their current values.
     */
    public final void copyFrom(ServerInfoEntry entry) {
        this.description = entry.description;
        this.address = entry.address;
        this.type = entry.type;
        this.iconBase64 = entry.iconBase64;
    }

    public ServerInfoEntry(boolean verified, String address, String description) {
        this(address, description);
        this.verified = verified;
    }
}
