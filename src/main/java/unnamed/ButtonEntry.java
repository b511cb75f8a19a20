package unnamed;

public class ButtonEntry
{
    private ShovelItem tool;
    private StringPairTag pairTag;
    public TextureCache textureCache;
    /** The widget under the name that the pages add it to their button list by; set beside textureCache. */
    public TextureCache button;
    private RepeatingGoal goal;
    
    /**
     * These are empty by default. Subclasses override press, scroll and release to react.
     */
    public void onPress() {
    }
    
    /**
     * Position, size and label live in textureCache, which also receives a reference back to this
     * entry.
     */
    public ButtonEntry(final int x, final int y, final int width, final String displayString) {
        this.textureCache = new TextureCache(this, x, y, width, displayString);
        this.button = this.textureCache;
    }
    
    public int getHoverState(final boolean b) {
        return this.textureCache.getHoverState(b);
    }
    
    public ButtonEntry(final int x, final int y, final int width, final int height, final int xTexStart, final String displayString) {
        this.textureCache = new TextureCache(this, x, y, width, displayString, height, xTexStart);
        this.button = this.textureCache;
    }
    
    public static void drawPanel(final int n, final int n2, final int n3, final int n4, final int n5, final int n6) {
        ScreenDrawer.drawTexturedRect(n, n2, n3, 66.0f, 4, 20);
    }

    // the same, under the name that the slider draws its knob by
    public static void drawTexturedRect(final int x, final int y, final int u, final int v, final int width, final int height) {
        drawPanel(x, y, u, v, width, height);
    }
    
    public void onScroll(final int n) {
    }
    
    public void onRelease(final int n) {
    }

    // the press, drag and release under the names the widget calls, handed on to the names a
    // slider overrides
    public void removeEntryWithId(final int x) {
        this.setValueFromMouse(x);
    }

    public void setValueFromMouse(final int x) {
        this.onPress();
    }

    public void refreshEntry(final int x) {
        this.renderSlider(x);
    }

    public void renderSlider(final int x) {
        this.onScroll(x);
    }

    public void resetEntries() {
        this.mouseReleased();
    }

    public void mouseReleased() {
    }
}
