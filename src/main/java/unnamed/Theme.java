package unnamed;

/**
 * The colours that the client's lists draw with; the code pins no value, so they stay unset.
 */
public class Theme {
    public int backgroundColor;
    /** The theme that the entry lists draw by, and which of the two panel colours it picks; the code sets neither. */
    public static Theme current = new Theme();
    public boolean enabled;

    public boolean hasChildNamed() {
        return this.enabled;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }
}
