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

    // The names the placing callers and the subclasses use: getSoundName and getPrefix are the
    // place sound, which defaults to the break sound; getSoundPath, getSuffix and getDescription
    // are the break sound.
    public String getSoundName() {
        return this.getPrefix();
    }

    public String getPrefix() {
        return this.getSoundPath();
    }

    public String getSoundPath() {
        return this.getSuffix();
    }

    public String getSuffix() {
        return this.getDescription();
    }

    public String getDescription() {
        return this.getLabelText();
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
