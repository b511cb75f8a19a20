package unnamed;

/**
 * A statistic tied to one item, under the name that the item statistics list uses for its rows.
 */
public abstract class Container extends RegistryEntry3 {
    public final Item kind;

    public Container(String name, TagCollection tags, Item kind) {
        super(name, tags);
        this.kind = kind;
    }
}
