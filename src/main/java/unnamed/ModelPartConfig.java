/*
 * Holds the settings for one entry of an item list: its index and count, the part registry, the
 * layout element, and the scale and anchor copied from that element.
 */
package unnamed;

public final class ModelPartConfig {
    public int index;
    public int count;
    private HttpClient client;
    private ItemListScreen screen;
    private float originX;
    private float offsetY;
    public PartRegistry registry;
    private FrameTimer timer;
    private IndexedEntry entry;
    private TowerPiece piece;
    public LayoutElement element;
    private float originY;
    private float baseWidth;
    public Anchor anchor;
    public float scale;

    public ModelPartConfig(ItemListScreen screen, LayoutElement element, PartRegistry registry, int count, int index) {
        this.element = element;
        element.getLabelScale();
        element.getLabelScale();
        this.count = count;
        this.index = index;
        this.registry = registry;
        // The element's value must be a Float here. Any other type makes the cast throw
        // ClassCastException, and null makes unboxing throw NullPointerException.
        this.scale = (Float) element.valueElement.getValue();
        this.anchor = element.alignment;
    }
}
