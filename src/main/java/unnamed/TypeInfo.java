package unnamed;

/**
 * A village piece kind in the weighted draw: its class, its weight (flags), how many may be
 * placed (sortIndex, 0 for no limit) and how many are (placed).
 */
public final class TypeInfo {
    public Class type;
    public int flags;
    public int sortIndex;
    public int placed;

    public TypeInfo(Class type, int weight, int limit) {
        this.type = type;
        this.flags = weight;
        this.sortIndex = limit;
    }
}
