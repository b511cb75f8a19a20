/*
 * Holder of integer edge fields. The constructor sets top, left and bottom from its second to
 * fourth arguments. All other fields keep their default values.
 */
package unnamed;

public final class Rect4 {
    private ListTag2 tags;
    public int top;
    public int left;
    public int right;
    private int padding;
    public int bottom;
    private ItemListContainer container;
    public int margin;

    public Rect4(int n, int n2, int n3, int n4) {
        this.top = n2;
        this.left = n3;
        this.bottom = n4;
    }
}
