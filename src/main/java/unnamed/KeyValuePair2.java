/*
 * A mutable key and value pair whose toString joins them with a separator from a shared string
 * table.
 */
package unnamed;

public final class KeyValuePair2 {
    public String value;
    private Tag ownerTag;
    private ItemPlacementRule ownerId;
    private Version extraData;
    public String key;

    public final String toString() {
        return String.valueOf(String.valueOf(new StringBuilder().append(this.key).append(LiteralStrings.strings[828]).append(this.value)));
    }
}
