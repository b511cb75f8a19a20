package unnamed;

/**
 * An entry of the radial button menu, shown by its icon.
 */
public class NamedValue {
    public ResourceLocation holder;

    public NamedValue(ResourceLocation holder) {
        this.holder = holder;
    }
}
