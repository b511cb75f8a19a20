package unnamed;

public class LabelPoint
{
    public float x;
    public float y;


    /**
     * The label.
     */
    private String label;

    public final float getY() { return y; }
    /**
     * Returns x. The constructor stores its second number in y and its third in x.
     */
    public final float getZ() { return x; }
    public String getDisplayText() { return getLabelText(); }
    public final String getLabelTitle() {
        return ConstantStrings.stringPool[660] + label;
    }

    public String getLabelText() {
        return ConstantStrings.stringPool[659] + label;
    }

    /**
     * Example: new LabelPoint("a", 1f, 2f) gives getY() 1 and getZ() 2.
     */
    public LabelPoint(final String label, final float n, final float n2) {
        this.label = label;
        this.y = n;
        this.x = n2;
    }
}
