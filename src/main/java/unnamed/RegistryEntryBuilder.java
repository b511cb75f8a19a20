package unnamed;

/**
 * A statistic that counts something done with one item or block, such as crafting, using or
 * mining it.
 */
public final class RegistryEntryBuilder extends Container {
    public final Item item;
    // the item, under the name that the stats list's sorter reads
    public final Item key;

    public RegistryEntryBuilder(String name, TagCollection tags, Item item) {
        super(name, tags, item);
        this.item = item;
        this.key = item;
    }
}
