package unnamed;

/**
 * A statistic that counts something done with one item or block, such as crafting, using or
 * mining it.
 */
public final class RegistryEntryBuilder extends Container {
    public final Item item;

    public RegistryEntryBuilder(String name, TagCollection tags, Item item) {
        super(name, tags, item);
        this.item = item;
    }
}
