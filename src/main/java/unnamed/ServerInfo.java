/*
 * Mutable record of a server entry's descriptive fields. toString joins every field with labels
 * from string tables. toSnapshot copies the fields into a ListingEntry.
 */
package unnamed;

public final class ServerInfo {
    public String name;
    public String category;
    public long timestamp;
    public String description;
    public boolean enabled;
    public ServerStatus kind;
    public String owner;

    @Override
    public final String toString() {
        return StringTable10.strings[653] + this.name + LangStrings.strings[825] + this.owner + StringTable10.strings[654] + this.category + StringTable10.strings[655] + this.description + StringTable10.strings[656] + this.enabled + StringTable10.strings[657] + this.timestamp + StringTable10.strings[658] + this.kind + LiteralStrings.strings[56];
    }

    /**
     * Arguments are passed in ListingEntry's order (name, owner, category, description, enabled,
     * timestamp, kind), which differs from the field declaration order. This call must be kept in
     * step with that constructor.
     */
    public final ListingEntry toSnapshot() {
        return new ListingEntry(this.name, this.owner, this.category, this.description, this.enabled, this.timestamp, this.kind);
    }
}
