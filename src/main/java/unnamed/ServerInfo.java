package unnamed;

public final class ServerInfo {
    public String name;
    public String category;
    public long timestamp;
    public String description;
    public boolean enabled;
    public ServerKind kind;
    public String owner;

    @Override
    public final String toString() {
        return ConfigHolder2.strings[653] + this.name + StringTable2.strings[825] + this.owner + ConfigHolder2.strings[654] + this.category + ConfigHolder2.strings[655] + this.description + ConfigHolder2.strings[656] + this.enabled + ConfigHolder2.strings[657] + this.timestamp + ConfigHolder2.strings[658] + this.kind + LiteralStrings.strings[56];
    }

    public final ListingEntry toSnapshot() {
        // Arguments follow ListingEntry's constructor order, which differs from this class's field
        // order.
        return new ListingEntry(this.name, this.owner, this.category, this.description, this.enabled, this.timestamp, this.kind);
    }
}
