package unnamed;

/**
 * Base of the named converter entries: a name and the label shown for it.
 */
public abstract class NamedEntryBase {
    public final String name;
    public final String label;

    protected NamedEntryBase() {
        this(null, null);
    }

    public NamedEntryBase(String name, String label) {
        this.name = name;
        this.label = label;
    }
}
