package unnamed;

/**
 * The colours that the client's lists draw with; the code pins no value, so they stay unset.
 */
public class Theme {
    public int backgroundColor;
    /** The theme that the entry lists draw by; it picks the dark panel colour by the client option that the profile list reads. */
    public static Theme current = new Theme();

    public boolean hasChildNamed() {
        return OptionRegistry.selectedIndex.isEnabled();
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }
}
