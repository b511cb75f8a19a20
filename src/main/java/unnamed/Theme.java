package unnamed;

/**
 * The colours that the client's lists draw with; the code pins no value, so they stay unset.
 */
public class Theme {
    public int backgroundColor;

    public int getBackgroundColor() {
        return this.backgroundColor;
    }
}
